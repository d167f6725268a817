/*
 * Reacts to a LiveData by kind. For kind 3 it keeps at most one loading dialog, created on the
 * first true value.
 */
package com.welsalia.base.arch

import android.app.Activity
import android.app.Dialog
import androidx.lifecycle.Observer
import com.zalveria.huanji.R

/**
 * kind 3: SelectFileActivity's page state; a loading dialog (dialog_progress_layout) shows while it
 * is true and goes when it turns false.
 */
class ActivityStatusObserver(val activity: Activity, val kind: Int) : Observer<Any?> {
    private var dialog: Dialog? = null

    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> if (value == true) {
                // Repeated true values keep the existing dialog instead of stacking a second one.
                if (dialog == null) {
                    val loading = Dialog(activity)
                    loading.setContentView(R.layout.dialog_progress_layout)
                    loading.setCancelable(false)
                    loading.show()
                    dialog = loading
                }
            } else {
                // Any value that is not true, whether false or null, hides the dialog, and the
                // next true builds a fresh one.
                dialog?.dismiss()
                dialog = null
            }
        }
    }
}
