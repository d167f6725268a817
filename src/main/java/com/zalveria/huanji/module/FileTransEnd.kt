/*
 * Serializable value with a single Long time, compared and hashed by it.
 */
package com.zalveria.huanji.module

import java.io.Serializable

data class FileTransEnd(val time:Long) : Serializable
