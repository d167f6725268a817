/*
 * Configures a CommonBindDialog to inflate the dialog_advisity layout and, once its views are
 * bound, wires the rewaKnow button to RewardKnowClickListener and the rewaCal button to
 * DialogDismissClickListener.
 */
package com.zalveria.huanji.selectfile

import com.rainy.dialog.CommonBindDialog
import com.zalveria.huanji.R
import com.zalveria.huanji.databinding.DialogAdvisityBinding
import listener.DialogDismissClickListener

class AdvisoryDialogSetup(private val activity: SelectFileActivity) :
    (CommonBindDialog<DialogAdvisityBinding>) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog<DialogAdvisityBinding>) {
        bindDialog.layoutId = R.layout.dialog_advisity
        // The listeners are attached inside onBind because the binding and the Dialog only exist
        // after the layout has been inflated.
        bindDialog.onBind = { binding, dialog ->
            binding.rewaKnow.setOnClickListener(
                RewardKnowClickListener(
                    bindDialog,
                    dialog,
                    activity
                )
            )
            binding.rewaCal.setOnClickListener(DialogDismissClickListener(2, dialog, bindDialog))
        }
    }
}
