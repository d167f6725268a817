/*
 * Handles the result of the app selection screen. On RESULT_OK it rescans FileRepository.apps to
 * decide whether the select-all mark shows, rewrites the app row's scan text, then calls
 * reloadViewModel. Any other result code leaves the row as it was.
 */
package com.zalveria.huanji.selectfile

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import repository.FileRepository

class AppResultCallback(val activity: SelectFileActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The select-all mark shows only when no app is left unselected
            val first = FileRepository.apps.firstOrNull {
                !it.select
            }
            if (first != null) {
                activity.mViewBinding.appItem.imgSelect.visibility = View.INVISIBLE
                var count = 0
                FileRepository.apps.forEach {
                    if (it.select) {
                        count++
                    }
                }
                // The text is total first, then selected, so 10 apps with 3 selected shows 10/3.
                activity.mViewBinding.appItem.tvScan.text =
                    FileRepository.apps.size.toString() + "/" + count
            } else {
                activity.mViewBinding.appItem.imgSelect.visibility = View.VISIBLE
                activity.mViewBinding.appItem.tvScan.text =
                    FileRepository.apps.size.toString() + "/" + FileRepository.apps.size
            }
            activity.reloadViewModel()
        }
    }
}
