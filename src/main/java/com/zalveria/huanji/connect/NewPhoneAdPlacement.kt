/*
 * A stateless no-op callback. INSTANCE is a Java static field, so Java callers share one object.
 */
package com.zalveria.huanji.connect

/** Callback of the new phone's return ad: nothing follows the ad. */
class NewPhoneAdPlacement : () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE = NewPhoneAdPlacement()
    }
}
