/*
 * Serializable value holding one file info string, compared by that string.
 */
package com.zalveria.huanji.module

import java.io.Serializable

data class FileDirectory(val fileInfo: String) : Serializable
