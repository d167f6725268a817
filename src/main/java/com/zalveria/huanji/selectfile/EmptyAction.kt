/*
 * A shared no-op function object for places that need a () -> Unit but should do nothing.
 */
package com.zalveria.huanji.selectfile

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
