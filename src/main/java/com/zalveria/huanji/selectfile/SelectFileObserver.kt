package com.zalveria.huanji.selectfile

import androidx.lifecycle.Observer
import com.welsalia.base.arch.BaseVMActivity
import com.zalveria.huanji.transmission.ReceiveActivity

class SelectFileObserver(private val target: BaseVMActivity<*, *>, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Kind 0 updates the time text of SelectFileActivity; any other kind goes to ReceiveActivity
        when (kind) {
            // Either cast throws a ClassCastException if the target or value type does not match
            // the kind.
            0 -> (target as SelectFileActivity).mViewBinding.tvTime.text = value as String
            else -> ReceiveActivity.showTransferFailed(
                target as ReceiveActivity,
                value as Boolean
            )
        }
    }

}
