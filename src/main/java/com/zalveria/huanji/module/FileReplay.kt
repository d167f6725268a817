/*
 * Serializable value carrying one Long time; equal when the times match.
 */
package com.zalveria.huanji.module

import java.io.Serializable

data class FileReplay(val time: Long) : Serializable
