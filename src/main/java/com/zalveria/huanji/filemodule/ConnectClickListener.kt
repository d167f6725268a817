package com.zalveria.huanji.filemodule

import android.app.Activity
import android.content.Intent
import android.view.View
import com.rainy.dialog.Dialogs
import com.welsalia.common.util.PreferenceUtil
import com.zalveria.huanji.connect.NewPhoneConnectActivity
import com.zalveria.huanji.selectfile.SelectAppActivity
import com.zalveria.huanji.selectfile.SelectFileActivity
import repository.FileRepository

/**
 * type=0: FileTransferFragment - show the reward dialog if the flag is set, else open NewPhoneConnectActivity
 * type=1: SelectApp - return result
 * else: SelectFile - toggleSelectAll on the app list
 */
class ConnectClickListener(
    val target: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as FileTransferFragment
                // Same flag check as FileTransferClickListener. When the flag is set,
                // NewPhoneConnectActivity is reached through the dialog (flag 2) instead.
                if (PreferenceUtil.getBoolean("reward_dialog_is_show_1")) {
                    Dialogs.build(RewardDialogConfigurer(fragment, 2)).show(fragment)
                } else {
                    NewPhoneConnectActivity.ConnectLauncher.launch(fragment)
                }
            }
            1 -> {
                (target as SelectAppActivity).run {
                    // The result Intent is empty, so the caller gets only RESULT_OK.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
            else -> {
                // Here the toggle is the else branch, so any type other than 0 or 1 is treated as
                // SelectFileActivity.
                val act = target as SelectFileActivity
                act.toggleSelectAll(FileRepository.apps, act.mViewBinding.appItem)
            }
        }
    }
}
