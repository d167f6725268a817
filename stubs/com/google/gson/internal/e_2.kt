// Stands in for the ad SDK's entry point (obfuscated as com.google.gson.internal.e_2), which no
// registry serves: shows no ad and calls each callback at once; a reward ad counts as watched.
package com.google.gson.internal

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment

object e_2 {
    /** The ad keys asked for, in order (the reward ad has no key). */
    val requested = mutableListOf<String>()

    /** Interstitial for a fragment or a dialog; [callback] runs when it is closed. */
    fun b(owner: Any, key: String, callback: () -> Unit = {}) {
        requested.add(key)
        callback()
    }

    fun b(owner: Any, key: String, callback: () -> Unit, flags: Int) {
        b(owner, key, callback)
    }

    /** Interstitial for a screen; [callback], if any, runs when it is closed. */
    fun d(context: Context, key: String, callback: (() -> Unit)?, flags: Int) {
        requested.add(key)
        callback?.invoke()
    }

    /** An ad shown before [callback] goes on with the screen's action. */
    fun e(activity: Activity, key: String, callback: () -> Unit) {
        requested.add(key)
        callback()
    }

    /** A banner put into [container]: nothing is shown, so the container stays as it is. */
    fun f(fragment: Fragment, key: String, container: ViewGroup) {
        requested.add(key)
    }

    /** Reward ad: [callback] gets true (watched to the end, rewarded). */
    fun g(owner: Any, callback: (Boolean) -> Unit) {
        callback(true)
    }
}
