/*
 * Writes each observed count into the app row's scan text on both sides of the slash, so a value
 * of 12 shows as 12/12.
 */
package com.zalveria.huanji.selectfile

import androidx.lifecycle.Observer

class AppCountObserver(val activity: SelectFileActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val count = value as Int?
        activity.mViewBinding.appItem.tvScan.text = count.toString() + "/" + count
    }
}
