/*
 * from may be an Activity, a Fragment or any Context. Anything else fails the cast in
 * startActivity with ClassCastException.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Starts a screen from an activity, a fragment or any other context, with intentFlags and the
 * extras given.
 */
class ActivityStarter(private val from: Any) {
    var intentFlags = 0

    fun startActivity(cls: Class<*>, extras: Bundle?) {
        // requireContext throws if the fragment is detached.
        val context = if (from is Fragment) from.requireContext() else from as Context
        val intent = Intent(context, cls).addFlags(intentFlags)
        if (extras != null) intent.putExtras(extras)
        // Only a plain context, such as the Application, gets a new task.
        if (from !is Activity && from !is Fragment) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (from is Fragment) from.startActivity(intent) else context.startActivity(intent)
    }
}
