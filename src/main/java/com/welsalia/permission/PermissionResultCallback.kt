/*
 * Each callback dismisses and clears the held dialog before checking the screen, so a finishing
 * activity still loses its dialog.
 */
package com.welsalia.permission

import android.app.Activity

/**
 * Gets the answer to a permission request. It first closes the explanation dialog held in
 * PermissionDialogHolder, then, while [activity] is still on screen, runs one of:
 * [granted] when every permission was granted; [forwardToSettings] when one was refused for good
 * (it returns true when it has dealt with that, false sends the answer on to [denied]); [denied]
 * otherwise.
 */
class PermissionResultCallback(
    private val denied: () -> Unit,
    private val activity: Activity,
    private val granted: () -> Unit,
    private val forwardToSettings: () -> Boolean,
) {

    fun onGranted(permissions: List<String>, all: Boolean) {
        dismissExplanation()
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // all is false when only some permissions were granted, and that partial grant is treated
        // as a denial.
        if (all) {
            granted()
        } else {
            denied()
        }
    }

    fun onDenied(permissions: List<String>, never: Boolean) {
        dismissExplanation()
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // If never is false, denied runs without asking forwardToSettings, because of
        // short-circuiting. If never is true, denied runs only when forwardToSettings returns
        // false.
        if (!never || !forwardToSettings()) {
            denied()
        }
    }

    private fun dismissExplanation() {
        PermissionDialogHolder.dialog?.dismiss()
        PermissionDialogHolder.dialog = null
    }
}
