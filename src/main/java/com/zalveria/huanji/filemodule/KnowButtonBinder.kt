package com.zalveria.huanji.filemodule

import android.app.Dialog
import com.zalveria.huanji.databinding.DialogPermissionBinding
import listener.DialogDismissClickListener

/**
 * Bind action for the permission dialog.
 *
 * Sets a DialogDismissClickListener with type=1 on the tvKnow button.
 */
class KnowButtonBinder(
    private val activity: FileManagerActivity
) : Function2<DialogPermissionBinding, Dialog?, Unit> {

    override fun invoke(binding: DialogPermissionBinding, dialog: Dialog?) {
        // dialog may be null and is handed to the listener unchanged, together with type 1 and the
        // activity.
        binding.tvKnow.setOnClickListener(
            DialogDismissClickListener(1, dialog, activity)
        )
    }
}
