/*
 * Click listener that finishes the given SelectFileActivity, closing the screen.
 */
package com.zalveria.huanji.selectfile

import android.view.View

class FinishClickListener(val activity: SelectFileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
