/*
 * getBoolean answers false for a missing key, and also before init has run, because preferences
 * stays null until then.
 */
package com.welsalia.common.util

import android.content.Context
import android.content.SharedPreferences

/** The app's settings, opened once by the Application. */
object PreferenceUtil {
    const val NAME = "common_preferences"
    private var preferences: SharedPreferences? = null

    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String): Boolean = preferences?.getBoolean(key, false) ?: false
}
