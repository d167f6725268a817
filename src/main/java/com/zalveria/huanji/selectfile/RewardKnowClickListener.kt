/*
 * Handles the confirm tap on the advisory dialog: passes the dialog to e_2.g with a callback that
 * starts the transfer on true, and on false calls e_2.b once the activity is resumed. The dialog
 * is dismissed right after e_2.g is called.
 */
package com.zalveria.huanji.selectfile

import android.app.Dialog
import android.view.View
import androidx.lifecycle.whenResumed
import com.google.gson.internal.e_2
import com.rainy.dialog.CommonBindDialog
import com.zalveria.huanji.databinding.DialogAdvisityBinding
import kotlinx.coroutines.launch

class RewardKnowClickListener(
    private val bindDialog: CommonBindDialog<DialogAdvisityBinding>,
    private val dialog: Dialog?,
    private val activity: SelectFileActivity
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        e_2.g(bindDialog) {
            if (it) {
                activity.startTransfer()
            } else {
                activity.launch {
                    // whenResumed suspends until the lifecycle reaches RESUMED, so e_2.b does not
                    // run while the activity is paused or stopped.
                    activity.lifecycle.whenResumed {
                        e_2.b(bindDialog, "send_reward_ad_cancel", {}, 6)
                    }
                }
            }
        }
        dialog?.dismiss()
    }
}
