/*
 * Handles the picture picker's return. Only RESULT_OK redraws the picture row from
 * FileRepository.images and then calls reloadViewModel(); any other result leaves the screen as it
 * was.
 */
package com.zalveria.huanji.selectfile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import repository.FileRepository

/** The picture picker's result: on RESULT_OK the picture row shows the selection. */
class ImageResultCallback(val activity: SelectFileActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            SelectFileActivity.showSelection(FileRepository.images, activity.mViewBinding.imgItem)
            // Runs only on RESULT_OK and after the row is redrawn.
            activity.reloadViewModel()
        }
    }
}
