package com.zalveria.huanji.filemodule

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.zalveria.huanji.selectfile.SelectFileActivity
import com.zalveria.huanji.selectfile.SelectImageActivity
import repository.FileRepository

/**
 * Shared OnClickListener for dialog and selection screen buttons.
 *
 * type=0: Cancel action - dismiss the dialog (target = Dialog)
 * type=1: SelectFile - toggleSelectAll on the image list (target = SelectFileActivity)
 * else: SelectImage - return result (target = SelectImageActivity)
 */
class DialogClickListener(
    val target: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Only this branch tolerates a null target. The other branches cast to non-null and
            // throw on null.
            0 -> (target as Dialog?)?.dismiss()
            1 -> {
                val act = target as SelectFileActivity
                // Toggles the images with imgItem. The video and app versions of this toggle are
                // in FileTransferClickListener and ConnectClickListener.
                act.toggleSelectAll(FileRepository.images, act.mViewBinding.imgItem)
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
