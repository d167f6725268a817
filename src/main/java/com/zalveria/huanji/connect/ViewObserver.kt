/*
 * Sends LiveData values to one of four targets chosen by caseId. Case 0 finishes the old-phone
 * connect activity when the value is true, and case 1 writes a size string into two
 * SelectFileActivity labels. Case 2 passes a Boolean to ReceiveActivity.showTransferComplete, and
 * any other id fills the VipFragment goods label. The activity parameter is typed Any, so each
 * branch casts it to the type it expects.
 */
package com.zalveria.huanji.connect

import androidx.lifecycle.Observer
import com.welsalia.common.data.bean.GoodInfo
import com.zalveria.huanji.selectfile.SelectFileActivity
import com.zalveria.huanji.transmission.ReceiveActivity
import com.zalveria.huanji.vip.VipFragment

class ViewObserver(val activity: Any, val caseId: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val oldPhoneActivity = activity as OldPhoneConnectActivity
                if (value as Boolean) {
                    oldPhoneActivity.finish()
                }
            }
            1 -> {
                val selectFileActivity = activity as SelectFileActivity
                val size = value as String?
                selectFileActivity.mViewBinding.tvFilesSize.text = size
                // This label gets a leading space before the size. A null size is shown here as "
                // null", while the label above receives null directly.
                selectFileActivity.mViewBinding.tvSelectFileSize.text = " $size"
            }
            2 -> {
                ReceiveActivity.showTransferComplete(activity as ReceiveActivity, value as Boolean)
            }
            else -> {
                val fragment = activity as VipFragment
                val info = value as GoodInfo?
                if (info != null) {
                    fragment.mViewBinding.tvGoods.text =
                        "${info.realPrice}\u89e3\u9501${info.name}"
                }
            }
        }
    }

}
