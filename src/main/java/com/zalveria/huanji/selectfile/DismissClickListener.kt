/*
 * On click, closes the dialog if there is one, then asks SelectFileActivity to start the
 * permission request for the given activity.
 */
package com.zalveria.huanji.selectfile

import android.app.Dialog
import android.view.View

class DismissClickListener(val dialog: Dialog?, val activity: SelectFileActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        SelectFileActivity.triggerPermissionRequest(activity)
    }
}
