// Stands in for the maker's feedback server (the network service the feedback form posts to):
// it keeps every text it receives in `received`, in order, for the app's run.
package com.welsalia.common.module.mine.feedback

object FeedbackServer {
    val received = mutableListOf<String>()

    fun send(content: String) {
        received.add(content)
    }
}
