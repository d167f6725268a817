/*
 * submit sends the current text, empty when the value is null, and blank text is sent as is. The
 * listener is called right after send returns.
 */
package com.welsalia.common.module.mine.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel

/** The feedback form: content is bound two-way to the text field; submit sends it. */
class FeedbackViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Null means nobody is told that the feedback is done.
     */
    var listener: Listener? = null
    val content = MutableLiveData("")

    fun submit() {
        FeedbackServer.send(content.value.orEmpty())
        listener?.onFeedbackDone()
    }

    interface Listener {
        fun onFeedbackDone()
    }
}
