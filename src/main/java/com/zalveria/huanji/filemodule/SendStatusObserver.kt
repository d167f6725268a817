package com.zalveria.huanji.filemodule

import androidx.lifecycle.Observer
import com.welsalia.base.arch.BaseVMActivity
import com.zalveria.huanji.selectfile.SelectFileActivity
import com.zalveria.huanji.transmission.SendActivity

/**
 * Observer shared by FileManagerActivity, SelectFileActivity and SendActivity.
 *
 * type=0: FileManagerActivity – binds Int count with "/0" suffix to videoItem
 * type=1: SelectFileActivity  – binds Int count with "/{count}" suffix to musicItem
 * else:   SendActivity        – passes the Boolean value to SendActivity.showFailure
 */
class SendStatusObserver(
    val activity: BaseVMActivity<*, *>,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val act = activity as FileManagerActivity
                // A null value is printed literally by the string template, so the text reads
                // "null/0".
                val count = value as Int?
                val binding = act.mViewBinding
                binding.videoItem.tvScan.setText("$count" + "/0")
            }
            1 -> {
                val act = activity as SelectFileActivity
                val count = value as Int?
                val binding = act.mViewBinding
                // The same count fills both sides, so 5 shows as "5/5".
                binding.musicItem.tvScan.setText("$count" + "/$count")
            }
            else -> {
                // Non-null cast, so a null or non-Boolean value throws here.
                val success = value as Boolean
                SendActivity.showFailure(activity as SendActivity, success)
            }
        }
    }
}
