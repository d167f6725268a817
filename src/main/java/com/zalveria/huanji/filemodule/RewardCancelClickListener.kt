package com.zalveria.huanji.filemodule

import android.app.Dialog
import android.view.View
import com.google.gson.internal.e_2
import com.rainy.dialog.CommonBindDialog

/**
 * Cancel button in the reward dialog.
 *
 * Calls e_2.b() with "sndandrec_reward_dialog_cancal", then dismisses the dialog.
 */
class RewardCancelClickListener(
    val bindDialog: CommonBindDialog<*>,
    val dialog: Dialog?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The key is spelled "cancal", so any change to it changes the string that is passed.
        e_2.b(bindDialog, "sndandrec_reward_dialog_cancal", FileTransferNoOpAction.instance, 6)
        dialog?.dismiss()
    }
}
