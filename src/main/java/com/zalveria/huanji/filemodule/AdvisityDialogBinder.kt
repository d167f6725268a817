package com.zalveria.huanji.filemodule

import android.app.Dialog
import com.rainy.dialog.CommonBindDialog
import com.zalveria.huanji.databinding.DialogAdvisityBinding

/**
 * Binder for the advisity dialog.
 *
 * Sets up:
 * - rewaKnow (confirm) button → ConfirmClickListener
 * - rewaCal (cancel) button → dismisses dialog only
 */
class AdvisityDialogBinder(
    private val bindDialog: CommonBindDialog<DialogAdvisityBinding>,
    private val activity: FileManagerActivity
) : Function2<DialogAdvisityBinding, Dialog?, Unit> {

    override fun invoke(binding: DialogAdvisityBinding, dialog: Dialog?) {
        // The confirm listener also gets bindDialog, which it passes to e_2.g.
        binding.rewaKnow.setOnClickListener(
            ConfirmClickListener(bindDialog, dialog, activity)
        )
        // Type 0 of DialogClickListener only dismisses, and does nothing if dialog is null.
        binding.rewaCal.setOnClickListener(
            DialogClickListener(dialog, 0)
        )
    }
}
