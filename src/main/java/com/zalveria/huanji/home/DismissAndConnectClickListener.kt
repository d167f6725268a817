package com.zalveria.huanji.home

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.whenResumed
import com.google.gson.internal.e_2
import com.rainy.dialog.CommonBindDialog
import com.welsalia.base.util.ActivityStarter
import com.zalveria.huanji.connect.NewPhoneConnectActivity
import com.zalveria.huanji.databinding.DialogAdvisityBinding
import com.zalveria.huanji.selectfile.SelectFileActivity
import kotlinx.coroutines.launch

/**
 * selectFile false 连接设备(本机作为新手机接收)  true 选择文件
 */
class DismissAndConnectClickListener(
    val dialog: Dialog?,
    val bindDialog: CommonBindDialog<DialogAdvisityBinding>,
    val fragment: HomeTabFragment,
    val selectFile: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Cancelled up front, before the result is known, so it closes whichever branch runs.
        dialog?.cancel()
        e_2.g(bindDialog) { rewarded ->
            if (rewarded) {
                // true opens file selection and false the receiving phone's connect screen, matching
                // the class note.
                if (selectFile) {
                    SelectFileActivity.SelectFileLauncher.launch(fragment)
                } else {
                    val starter = ActivityStarter(fragment)
                    // Clear-top with single-top reuses a NewPhoneConnectActivity already in the
                    // back stack instead of stacking a new one.
                    starter.intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    starter.startActivity(NewPhoneConnectActivity::class.java, null)
                }
                dialog?.dismiss()
            } else {
                // Waits for the resumed state so the call runs only while the fragment is in
                // front.
                fragment.launch {
                    fragment.lifecycle.whenResumed {
                        e_2.b(bindDialog, "new_reward_ad_cancel") {}
                    }
                }
            }
        }
    }

}
