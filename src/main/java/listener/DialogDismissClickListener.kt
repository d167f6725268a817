package listener

import android.app.Dialog
import android.view.View
import com.zalveria.huanji.filemodule.FileManagerActivity

/**
 * kind 1: dismisses the dialog and asks for FileManagerActivity's permissions (target); kind 2:
 * only dismisses.
 */
class DialogDismissClickListener(val kind: Int, val dialog: Dialog?, val target: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        if (kind == 1) {
            (target as FileManagerActivity).requestFilePermissions()
        }
    }
}
