/*
 * Handles results returned to an activity's launcher, and kind chooses which activity type to cast
 * to; both branches ignore any result code other than RESULT_OK. Kind 0 updates the call row of
 * FileManagerActivity from the shared FileRepository.calls list. Any other kind redraws the grid
 * in SelectImageActivity and updates its ensure view.
 */
package com.zalveria.huanji.filemodule

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zalveria.huanji.FileSizeFormatter
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.selectfile.SelectImageActivity
import repository.FileRepository

class ActivityResultHandler(
    val activity: MYBaseActivity<*, *>, val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val activity = activity as FileManagerActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    var count = 0
                    // find returns null only when no call is unselected, and that includes the
                    // empty list, which then shows the check icon and 0/0; for example, 5 calls
                    // all selected read 5/5.
                    if (FileRepository.calls.find { !it.select } == null) {
                        activity.mViewBinding.callItem.imgSelect.visibility = View.VISIBLE
                        activity.mViewBinding.callItem.tvScan.text =
                            "${FileRepository.calls.size}/${FileRepository.calls.size}"
                    } else {
                        activity.mViewBinding.callItem.imgSelect.visibility = View.INVISIBLE
                        for (file in FileRepository.calls) {
                            if (file.select) count++
                        }
                        activity.mViewBinding.callItem.tvScan.text = "${FileRepository.calls.size}/$count"
                    }
                }
            }

            else -> {
                val activity = activity as SelectImageActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only the last tapped cell is redrawn; -1 means no position was recorded, so
                    // nothing is notified.
                    val lastIndex = activity.selectedPosition
                    if (lastIndex != -1) {
                        activity.adapter?.notifyItemChanged(lastIndex)
                    }
                    FileSizeFormatter.updateEnsureView(
                        FileRepository.images,
                        activity.mViewBinding.ensure,
                        activity.adapter
                    )
                }
            }
        }
    }
}
