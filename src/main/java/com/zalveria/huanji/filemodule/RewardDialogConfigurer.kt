/*
 * Configures a CommonBindDialog for the advisity layout: once its views bind, the know button gets
 * a confirm listener carrying flag and the fragment, and the cancel button gets a cancel listener.
 */
package com.zalveria.huanji.filemodule

import com.rainy.dialog.CommonBindDialog
import com.zalveria.huanji.R
import com.zalveria.huanji.databinding.DialogAdvisityBinding

/**
 * flag comes from the caller (1 send: file selection, 2 receive: new-phone screen) and is passed
 * unchanged to the confirm listener.
 */
class RewardDialogConfigurer(private val fragment: FileTransferFragment, private val flag: Int) :
    Function1<CommonBindDialog<DialogAdvisityBinding>, Unit> {
    override fun invoke(bindDialog: CommonBindDialog<DialogAdvisityBinding>) {
        bindDialog.layoutId = R.layout.dialog_advisity
        // The lambda is only stored here; listeners are attached when onBind is called with the
        // binding and the live dialog.
        bindDialog.onBind = { dialogAdvBinding, dialog ->
            dialogAdvBinding.rewaKnow.setOnClickListener(
                RewardConfirmClickListener(
                    dialog,
                    bindDialog,
                    flag,
                    fragment
                )
            )
            dialogAdvBinding.rewaCal.setOnClickListener(
                RewardCancelClickListener(
                    bindDialog,
                    dialog
                )
            )
        }
    }
}
