package com.zalveria.huanji.home

import com.rainy.dialog.CommonBindDialog
import com.zalveria.huanji.R
import com.zalveria.huanji.databinding.DialogAllFileManagerBinding
import com.zalveria.huanji.filemodule.DialogClickListener

/**
 * Uses the all-file-manager layout and wires only its ensure button, which dismisses the dialog.
 */
class AllFileManagerConfigurer: Function1<CommonBindDialog<DialogAllFileManagerBinding>, Unit> {
    override fun invoke(bindDialog: CommonBindDialog<DialogAllFileManagerBinding>) {
        bindDialog.layoutId = R.layout.dialog_all_file_manager
        bindDialog.onBind = { all_file_manager, dialog ->
            all_file_manager.ensure.setOnClickListener(DialogClickListener(dialog, 0))
        }
    }
}
