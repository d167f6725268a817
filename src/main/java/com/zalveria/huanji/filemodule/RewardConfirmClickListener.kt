package com.zalveria.huanji.filemodule

import android.app.Dialog
import android.view.View
import com.google.gson.internal.e_2
import com.rainy.dialog.CommonBindDialog

/**
 * Confirm button in the reward dialog.
 *
 * Clicking it dismisses the outer dialog, then calls e_2.g()
 * with a FileTransferRewardHandler callback.
 */
class RewardConfirmClickListener(
    val dialog: Dialog?,
    val bindDialog: CommonBindDialog<*>,
    val flag: Int,
    val fragment: FileTransferFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog is dismissed before e_2.g, the reverse of the order in ConfirmClickListener.
        // A null dialog is skipped.
        dialog?.dismiss()
        // bindDialog goes both to e_2.g and into the handler.
        e_2.g(bindDialog, FileTransferRewardHandler(flag, bindDialog, fragment))
    }
}
