/*
 * Configures a CommonBindDialog with the dialog_permission layout and, once bound, makes its
 * tvKnow button close the dialog and start the permission request through DismissClickListener.
 */
package com.zalveria.huanji.selectfile

import com.rainy.dialog.CommonBindDialog
import com.zalveria.huanji.R
import com.zalveria.huanji.databinding.DialogPermissionBinding

class PermissionDialogSetup(private val activity: SelectFileActivity) :
    (CommonBindDialog<DialogPermissionBinding>) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog<DialogPermissionBinding>) {
        bindDialog.layoutId = R.layout.dialog_permission
        bindDialog.onBind = { binding, dialog ->
            binding.tvKnow.setOnClickListener(
                DismissClickListener(dialog, activity)
            )
        }
    }
}
