/*
 * Writes each observed count into the video row's scan text on both sides of the slash, so a value
 * of 12 shows as 12/12.
 */
package com.zalveria.huanji.selectfile

import androidx.lifecycle.Observer

class VideoCountObserver(val activity: SelectFileActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val count = value as Int?
        activity.mViewBinding.videoItem.tvScan.text = count.toString() + "/" + count
    }
}
