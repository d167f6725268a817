/*
 * Reacts to the result of a network service registration made for NewPhoneConnectActivity. A
 * successful registration starts ReceiveService with the CONNECT extra set to true. The failure
 * and unregistration callbacks do nothing.
 */
package com.zalveria.huanji.connect

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.zalveria.huanji.transmission.ReceiveService

class NewPhoneRegistrationListener(val activity: NewPhoneConnectActivity) :
    NsdManager.RegistrationListener {

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }

    override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
        val intent = Intent(activity, ReceiveService::class.java)
        intent.putExtra(ReceiveService.CONNECT, true)
        activity.startService(intent)
    }


    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }
}
