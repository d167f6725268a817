package com.zalveria.huanji.filemodule

import com.rainy.dialog.CommonBindDialog
import com.zalveria.huanji.R
import com.zalveria.huanji.databinding.DialogPermissionBinding

/**
 * Configurer for the permission dialog.
 * Sets the dialog layout and the KnowButtonBinder bind action.
 */
class PermissionDialogBinder(
    private val activity: FileManagerActivity
) : Function1<CommonBindDialog<DialogPermissionBinding>, Unit> {

    override fun invoke(dialogBind: CommonBindDialog<DialogPermissionBinding>) {
        // Layout resource for this dialog. It has to be the layout that DialogPermissionBinding
        // was generated from.
        dialogBind.layoutId = R.layout.dialog_permission
        dialogBind.onBind = KnowButtonBinder(activity)
    }
}
