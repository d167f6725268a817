/*
 * Handles the music picker's return. Only RESULT_OK redraws the music row from
 * FileRepository.audios and then calls reloadViewModel(); a cancelled picker leaves both
 * untouched.
 */
package com.zalveria.huanji.selectfile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import repository.FileRepository

/** The music picker's result: on RESULT_OK the music row shows the selection. */
class AudioResultCallback(val activity: SelectFileActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            SelectFileActivity.showSelection(FileRepository.audios, activity.mViewBinding.musicItem)
            // Runs after the row is redrawn, so the row never waits on the model.
            activity.reloadViewModel()
        }
    }
}
