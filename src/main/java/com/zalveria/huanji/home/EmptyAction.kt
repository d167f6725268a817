/*
 * Holds a shared no-argument lambda that does nothing and returns Unit.
 */
package com.zalveria.huanji.home

val emptyAction = {}
