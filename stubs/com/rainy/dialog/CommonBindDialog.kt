// Stands in for com.rainy.dialog's CommonBindDialog (a dialog built from a data-binding layout),
// which no registry serves.
package com.rainy.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

class CommonBindDialog<VB : ViewDataBinding> {
    /** The dialog's layout; VB must be the binding of this layout. */
    var layoutId: Int = 0

    /** Wires the inflated binding; gets the dialog so its listeners can dismiss it. */
    var onBind: ((VB, Dialog) -> Unit)? = null

    /** Shows the dialog over [owner], a Fragment or an Activity. */
    fun show(owner: Any) {
        val activity: Activity = when (owner) {
            is Fragment -> owner.requireActivity()
            is Activity -> owner
            else -> throw IllegalArgumentException("A dialog is shown over a Fragment or an Activity, not $owner")
        }
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding: VB = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, null, false)
        onBind?.invoke(binding, dialog)
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
