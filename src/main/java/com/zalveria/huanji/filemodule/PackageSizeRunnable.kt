/*
 * When run, it applies a fixed set of visibility changes to SelectFileActivity's app row, chosen
 * by kind. It touches views, so it has to run on the main thread.
 */
package com.zalveria.huanji.filemodule

import android.view.View
import com.zalveria.huanji.selectfile.SelectFileActivity

/** kind 1: SelectFileActivity's app row in the granted state (count and check shown, no-permission text hidden). */
class PackageSizeRunnable(val activity: SelectFileActivity, val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 1 leaves every view as it was.
        when (kind) {
            1 -> {
                activity.mViewBinding.appItem.tvScan.visibility = View.VISIBLE
                activity.mViewBinding.appItem.noPremiss.visibility = View.GONE
                activity.mViewBinding.appItem.imgSelect.visibility = View.VISIBLE
            }
        }
    }
}
