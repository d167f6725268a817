/*
 * Holds two LiveData flags for the old-phone connect screen, and EventBus events delivered on the
 * main thread change them. connectedState follows socket connect and disconnect events. readyState
 * becomes true on a SendStopEvent, and nothing here sets it back to false.
 */
package com.zalveria.huanji.connect

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import event.SendStopEvent
import event.SocketConnectedEvent
import event.SocketDisconnectEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OldPhoneConnectViewModel(application: Application) : BaseViewModel(application) {
    val connectedState = MutableLiveData(false) //是否连接成功
    val readyState = MutableLiveData(false)

    override fun isNeedEventBus(): Boolean {
        return true
    }

    //连接断开
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisconnected(event: SocketDisconnectEvent) {
        // MutableLiveData.setValue must run on the main thread, and ThreadMode.MAIN makes EventBus
        // deliver the event there.
        connectedState.value = false
    }

    //连接成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnected(event: SocketConnectedEvent) {
        connectedState.value = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendStopped(event: SendStopEvent) {
        readyState.value = true
    }
}
