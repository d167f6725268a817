package com.zalveria.huanji.home

import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.c_2
import com.zalveria.huanji.R
import com.zalveria.huanji.databinding.DialogAllFileManagerBinding

/**
 * Uses the all-file-manager layout and wires only its ensure button, always passing 1.
 */
class AllFileManagerConfigurer: Function1<CommonBindDialog<DialogAllFileManagerBinding>, Unit> {
    override fun invoke(bindDialog: CommonBindDialog<DialogAllFileManagerBinding>) {
        bindDialog.E = R.layout.dialog_all_file_manager
        bindDialog.D = { all_file_manager, dialog ->
            all_file_manager.ensure.setOnClickListener(c_2(bindDialog, dialog, 1))
        }
    }
}
