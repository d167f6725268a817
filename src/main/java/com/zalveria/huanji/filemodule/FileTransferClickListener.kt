package com.zalveria.huanji.filemodule

import android.app.Activity
import android.content.Intent
import android.view.View
import com.rainy.dialog.Dialogs
import com.welsalia.common.util.PreferenceUtil
import com.zalveria.huanji.selectfile.SelectFileActivity
import com.zalveria.huanji.selectfile.SelectImageActivity
import repository.FileRepository

/**
 * type=0: FileTransferFragment - show the reward dialog if the flag is set, else open SelectFileActivity
 * type=1: SelectFile - toggleSelectAll on the video list
 * else: SelectImage - return result
 */
class FileTransferClickListener(
    val target: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as FileTransferFragment
                // When "reward_dialog_is_show_1" is set, this click opens the dialog and
                // SelectFileActivity is started only after the reward.
                if (PreferenceUtil.getBoolean("reward_dialog_is_show_1")) {
                    // Same dialog as ConnectClickListener; flag 1 makes a granted reward open file
                    // selection.
                    Dialogs.build(RewardDialogConfigurer(fragment, 1)).show(fragment)
                } else {
                    SelectFileActivity.launch(fragment)
                }
            }
            1 -> {
                val act = target as SelectFileActivity
                // Toggles the videos with videoItem, matching the images and apps versions
                // elsewhere.
                act.toggleSelectAll(FileRepository.videos, act.mViewBinding.videoItem)
            }
            else -> {
                (target as SelectImageActivity).run {
                    // The result Intent is empty, so the caller gets only RESULT_OK.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }
}
