/*
 * activityStatus starts false and is flipped by setStateLoading and setStateNormal. Both set value
 * directly, so they must be called on the main thread.
 */
package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus

/**
 * Base of every view model: the page state (true while loading) and, when isNeedEventBus() says so,
 * a place on the event bus for the view model's lifetime.
 */
abstract class BaseViewModel(app: Application) : AndroidViewModel(app) {
    val activityStatus = MutableLiveData(false)

    init {
        // This runs in the base class's init, before subclass properties are initialized, so an
        // override of isNeedEventBus must not read subclass state.
        if (isNeedEventBus()) EventBus.getDefault().register(this)
    }

    open fun isNeedEventBus(): Boolean = false

    fun setStateLoading() {
        activityStatus.value = true
    }

    fun setStateNormal() {
        activityStatus.value = false
    }

    override fun onCleared() {
        // Unregisters only if registered, so view models that never joined the bus clear without
        // error.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
