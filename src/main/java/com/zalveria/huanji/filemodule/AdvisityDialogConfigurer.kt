package com.zalveria.huanji.filemodule

import com.rainy.dialog.CommonBindDialog
import com.zalveria.huanji.R
import com.zalveria.huanji.databinding.DialogAdvisityBinding

/**
 * Configurer for the advisity dialog.
 *
 * Sets the dialog layout and the AdvisityDialogBinder.
 */
class AdvisityDialogConfigurer(
    private val activity: FileManagerActivity
) : Function1<CommonBindDialog<DialogAdvisityBinding>, Unit> {

    override fun invoke(dialogBind: CommonBindDialog<DialogAdvisityBinding>) {
        dialogBind.layoutId = R.layout.dialog_advisity
        // The binder receives dialogBind itself so that the confirm button can pass it on.
        dialogBind.onBind = AdvisityDialogBinder(dialogBind, activity)
    }
}
