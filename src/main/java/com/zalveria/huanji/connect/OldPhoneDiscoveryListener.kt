/*
 * Handles network service discovery for the old-phone screen. Each found service whose name equals
 * the app's package name is passed to NsdManager.resolveService with a new
 * OldPhoneResolveListener, which carries the same activity and manager.
 */
package com.zalveria.huanji.connect

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class OldPhoneDiscoveryListener(
    val activity: OldPhoneConnectActivity,
    val nsdManager: NsdManager
) :
    NsdManager.DiscoveryListener {

    /**
     * Failure and state callbacks do nothing; discovery is not retried here.
     */
    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
    }

    override fun onDiscoveryStarted(serviceType: String) {
    }

    override fun onDiscoveryStopped(serviceType: String) {
    }

    override fun onServiceLost(serviceInfo: NsdServiceInfo) {
    }


    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        // A service with no name is skipped. Comparing the name with packageName then lets through
        // only peers that advertise under this app's package name.
        if (serviceInfo.serviceName != null) {
            if (serviceInfo.serviceName == activity.packageName) {
                nsdManager.resolveService(
                    serviceInfo,
                    OldPhoneResolveListener(activity, nsdManager)
                )
            }
        }
    }
}
