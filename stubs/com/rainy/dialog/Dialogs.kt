// Stands in for com.rainy.dialog's builder of binding dialogs, which no registry serves.
package com.rainy.dialog

import androidx.databinding.ViewDataBinding

object Dialogs {
    /** A new dialog, configured by [cfg] (layout and onBind); show it with show(owner). */
    fun <VB : ViewDataBinding> build(cfg: (CommonBindDialog<VB>) -> Unit): CommonBindDialog<VB> {
        val dialog = CommonBindDialog<VB>()
        cfg(dialog)
        return dialog
    }
}
