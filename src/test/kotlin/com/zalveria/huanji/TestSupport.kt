/*
 * Shared helpers that start the launcher activity as the platform would, collect the texts a view
 * tree shows, and run the main looper's pending work.
 */
package com.zalveria.huanji

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app as Android does: the manifest's launcher activity, created, started and resumed. */
fun startApp(): ActivityController<Activity> {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    // The launcher activity is resolved from the manifest through the package manager; the !!
    // fails when none is declared.
    val launcher = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
    intent.setClassName(app, launcher)
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, intent).setup()
}

/** The texts of the shown TextViews under view, in layout order. */
fun shownTexts(view: View): List<String> = when {
    // A hidden view hides its whole subtree, so the subtree is skipped. Empty texts are dropped,
    // and children are read by index, depth first.
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Runs every main-looper task due now; delayed tasks need idleFor.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()
