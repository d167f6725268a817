/*
 * Takes a resolved service and checks that it has a host and the app's package name as its name.
 * It then stops discovery, clears all pending work on the activity's handler, and starts
 * SendService with the host address. The activity's sendServiceStarted flag is checked and set
 * before the start, so a later resolve that sees it set does not start the service again.
 */
package com.zalveria.huanji.connect

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.zalveria.huanji.transmission.SendService

class OldPhoneResolveListener(
    val activity: OldPhoneConnectActivity,
    val nsdManager: NsdManager
) : NsdManager.ResolveListener {

    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        val host = serviceInfo.host ?: return

        if (serviceInfo.serviceName == activity.packageName) {
            val hostAddress = host.hostAddress ?: return
            try {
                // Any exception from stopping discovery is ignored, so the send still goes ahead.
                nsdManager.stopServiceDiscovery(activity.discoveryListener)
            } catch (ignore: Exception) {

            }
            // Passing null removes every pending callback and message on the handler.
            activity.handler.removeCallbacksAndMessages(null)

            if (!activity.sendServiceStarted) {
                activity.sendServiceStarted = true
                activity.startService(Intent(activity, SendService::class.java).apply {
                    putExtra(SendService.ADDRESS, hostAddress)
                })
            }
        }


    }
}
