package com.zalveria.huanji.filemodule

import android.app.Dialog
import android.view.View
import com.google.gson.internal.e_2
import com.rainy.dialog.CommonBindDialog

/**
 * Confirm button inside the advisity dialog.
 *
 * Clicking it calls e_2.g() with a RewardResultHandler callback, then dismisses the outer dialog.
 */
class ConfirmClickListener(
    val bindDialog: CommonBindDialog<*>,
    val dialog: Dialog?,
    val activity: FileManagerActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The handler keeps only the activity, not the dialog, so it can still act after the
        // dismiss below.
        e_2.g(bindDialog, RewardResultHandler(activity))
        // Runs after e_2.g. A null dialog means nothing is dismissed.
        dialog?.dismiss()
    }
}
