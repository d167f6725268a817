/*
 * Routes LiveData updates to a screen chosen by caseId when the observer is built. Case 0 opens
 * the receive screen when the value is true, case 1 writes a count into the FileManagerActivity
 * scan label, and any other id writes it into the SelectFileActivity one. The activity must be the
 * type that its caseId expects, or the cast throws ClassCastException.
 */
package com.zalveria.huanji.connect

import androidx.lifecycle.Observer
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.filemodule.FileManagerActivity
import com.zalveria.huanji.selectfile.SelectFileActivity
import com.zalveria.huanji.transmission.ReceiveActivity

class ActivityObserver(val activity: MYBaseActivity<*, *>, val caseId: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val newPhoneActivity = activity as NewPhoneConnectActivity
                if (value as Boolean) {
                    ReceiveActivity.start(newPhoneActivity)
                }
            }
            1 -> {
                val fileManagerActivity = activity as FileManagerActivity
                // A null count is printed as text, so the label shows "null/0" here and
                // "null/null" in the else branch.
                val count = value as Int?
                fileManagerActivity.mViewBinding.callItem.tvScan.text =
                    "$count/0"
            }
            else -> {
                val selectFileActivity = activity as SelectFileActivity
                val count = value as Int?
                selectFileActivity.mViewBinding.callItem.tvScan.text =
                    "$count/$count"
            }
        }
    }

}
