package com.zalveria.huanji.filemodule

import com.rainy.dialog.CommonBindDialog
import com.zalveria.huanji.R
import com.zalveria.huanji.databinding.DialogAdvisityBinding

class RewardDialogConfigurer(private val fragment: FileTransferFragment) :
    Function1<CommonBindDialog<DialogAdvisityBinding>, Unit> {
    /**
     * Always 1 here; it is passed unchanged to the confirm listener.
     */
    private val flag: Int = 1
    override fun invoke(bindDialog: CommonBindDialog<DialogAdvisityBinding>) {
        bindDialog.E = R.layout.dialog_advisity
        // Both buttons use bindDialog and the dialog handed to this callback, so either one can
        // act on it.
        bindDialog.D = { dialogAdvBinding, dialog ->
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
