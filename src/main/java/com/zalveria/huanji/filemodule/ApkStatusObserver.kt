package com.zalveria.huanji.filemodule

import androidx.lifecycle.Observer
import com.welsalia.base.arch.BaseVMActivity
import com.zalveria.huanji.selectfile.SelectFileActivity
import com.zalveria.huanji.transmission.ApkManagerActivity

/**
 * Observer shared by FileManagerActivity, SelectFileActivity and ApkManagerActivity.
 *
 * type=0: FileManagerActivity – binds Int count with "/0" suffix to musicItem
 * type=1: SelectFileActivity  – binds Int count with "/{count}" suffix to imgItem
 * else:   ApkManagerActivity  – passes the Boolean value to ApkManagerActivity.onStatusChanged
 */
class ApkStatusObserver(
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
                binding.musicItem.tvScan.setText("$count" + "/0")
            }
            1 -> {
                val act = activity as SelectFileActivity
                val count = value as Int?
                val binding = act.mViewBinding
                // The same count fills both sides, so 3 shows as "3/3".
                binding.imgItem.tvScan.setText("$count" + "/$count")
            }
            else -> {
                val success = value as Boolean
                // Non-null Boolean cast above, so a null or non-Boolean value throws before this
                // call.
                ApkManagerActivity.onStatusChanged(activity as ApkManagerActivity, success)
            }
        }
    }
}
