/*
 * Updates the music row of FileManagerActivity after a launched screen returns RESULT_OK, reading
 * selection state from the shared FileRepository.audios list. If every audio is selected, or the
 * list is empty, the row shows the check icon and total/total. Otherwise the icon is hidden and
 * the text reads total/selected, so 4 audios with 1 selected read 4/1. refresh() runs after the
 * row is updated in either case.
 */
package com.zalveria.huanji.filemodule

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import repository.FileRepository

class FileManagerResultCallback(val fileManagerActivity: FileManagerActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            var count = 0
            if (FileRepository.audios.find { !it.select } == null) {
                fileManagerActivity.mViewBinding.musicItem.imgSelect.visibility = View.VISIBLE
                fileManagerActivity.mViewBinding.musicItem.tvScan.text =
                    "${FileRepository.audios.size}/${FileRepository.audios.size}"
            } else {
                fileManagerActivity.mViewBinding.musicItem.imgSelect.visibility = View.INVISIBLE
                for (file in FileRepository.audios) {
                    if (file.select) count++
                }
                fileManagerActivity.mViewBinding.musicItem.tvScan.text = "${FileRepository.audios.size}/$count"
            }
            fileManagerActivity.refresh()
        }
    }
}
