/*
 * Handles the result of the video selection screen. On RESULT_OK it rescans FileRepository.videos
 * to decide whether the select-all mark shows, rewrites the video row's scan text, then calls
 * reloadViewModel. Any other result code leaves the row as it was.
 */
package com.zalveria.huanji.selectfile

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import repository.FileRepository

class VideoResultCallback(val activity: SelectFileActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The select-all mark shows only when no video is left unselected
            val first = FileRepository.videos.firstOrNull {
                !it.select
            }
            if (first != null) {
                activity.mViewBinding.videoItem.imgSelect.visibility = View.INVISIBLE
                var count = 0
                FileRepository.videos.forEach {
                    if (it.select) {
                        count++
                    }
                }
                // The text is total first, then selected, so 10 videos with 3 selected shows 10/3.
                activity.mViewBinding.videoItem.tvScan.text =
                    FileRepository.videos.size.toString() + "/" + count
            } else {
                activity.mViewBinding.videoItem.imgSelect.visibility = View.VISIBLE
                // No video is unselected on this branch, so both sides equal the list size; an
                // empty list shows 0/0 with the mark visible.
                activity.mViewBinding.videoItem.tvScan.text =
                    FileRepository.videos.size.toString() + "/" + FileRepository.videos.size
            }

            activity.reloadViewModel()
        }
    }
}
