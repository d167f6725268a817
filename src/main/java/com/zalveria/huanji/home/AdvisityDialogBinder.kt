/*
 * Binds click handlers onto the advisity dialog's views as its onBind callback, keeping the
 * builder, the fragment and the selectFile flag for the listeners it creates.
 */
package com.zalveria.huanji.home

import android.app.Dialog
import com.rainy.dialog.CommonBindDialog
import com.zalveria.huanji.databinding.DialogAdvisityBinding
import com.zalveria.huanji.filemodule.DialogClickListener

class AdvisityDialogBinder(
    private val bindDialog: CommonBindDialog<DialogAdvisityBinding>,
    private val selectFile: Boolean,
    private val fragment: HomeTabFragment
) : (DialogAdvisityBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogAdvisityBinding, dialog: Dialog) {
        // rewaKnow gets a listener built from the dialog, its builder, the fragment and
        // selectFile, while rewaCal gets DialogClickListener with 0.
        binding.rewaKnow.setOnClickListener(DismissAndConnectClickListener(dialog, bindDialog, fragment, selectFile))
        binding.rewaCal.setOnClickListener(DialogClickListener(dialog, 0))
    }
}
