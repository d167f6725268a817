/*
 * Handles the contacts picker's return. Only RESULT_OK redraws the contacts row from
 * FileRepository.calls and then calls reloadViewModel(); any other result changes nothing.
 */
package com.zalveria.huanji.selectfile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import repository.FileRepository

/** The contacts picker's result: on RESULT_OK the contacts row shows the selection. */
class CallResultCallback(val activity: SelectFileActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            SelectFileActivity.showSelection(FileRepository.calls, activity.mViewBinding.callItem)
            // Comes after showSelection, so the row is already redrawn when the model reloads.
            activity.reloadViewModel()
        }
    }
}
