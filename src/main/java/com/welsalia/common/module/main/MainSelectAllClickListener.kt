/*
 * Other kinds do nothing, and the cast throws for an activity of another type. toggleSelectAll
 * gets the shared audio list together with the music row to redraw.
 */
package com.welsalia.common.module.main

import android.app.Activity
import android.view.View
import com.zalveria.huanji.selectfile.SelectFileActivity
import repository.FileRepository

/** kind 2: SelectFileActivity selects or clears all music. */
class MainSelectAllClickListener(val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val act = activity as SelectFileActivity
                act.toggleSelectAll(FileRepository.audios, act.mViewBinding.musicItem)
            }
        }
    }
}
