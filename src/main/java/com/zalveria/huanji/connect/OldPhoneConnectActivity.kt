/*
 * Discovery starts in onActivityCreated and runs until it is stopped. readyState updates the
 * screen through ViewObserver. The public handler posts work to the main thread, which NSD
 * callbacks need because they arrive on another thread.
 */
package com.zalveria.huanji.connect

import android.content.Context
import android.net.nsd.NsdManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.databinding.OldPhoneConnectActivityBinding
import com.zalveria.huanji.transmission.ReceiveService
import com.zalveria.huanji.transmission.SendActivity
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper

/**
 * The sending phone: looks for the new phone's NSD service; OldPhoneResolveListener starts
 * SendService, a connection opens SendActivity, and the end of the send screen closes this one.
 */
class OldPhoneConnectActivity :
    MYBaseActivity<OldPhoneConnectActivityBinding, OldPhoneConnectViewModel>() {

    override val mViewModel: OldPhoneConnectViewModel by viewModel()

    lateinit var discoveryListener: OldPhoneDiscoveryListener
    val handler = Handler(Looper.getMainLooper())
    var sendServiceStarted = false
    private lateinit var nsdManager: NsdManager

    override fun isSupportToolbar() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        mViewBinding.imgBack.setOnClickListener(OldPhoneReturnClickListener(this))
        // Every true value starts SendActivity again, so one connection must set connectedState to
        // true only once.
        mViewModel.connectedState.observe(this) { connected: Boolean ->
            if (connected) SendActivity.start(this)
        }
        mViewModel.readyState.observe(this, ViewObserver(this, 0))
        nsdManager = getSystemService(Context.NSD_SERVICE) as NsdManager
        discoveryListener = OldPhoneDiscoveryListener(this, nsdManager)
        // Searches for the same service type that NewPhoneConnectActivity registers, so the two
        // phones find each other.
        nsdManager.discoverServices(
            ReceiveService.SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // stopServiceDiscovery throws IllegalArgumentException for a listener that is no
            // longer discovering.
            nsdManager.stopServiceDiscovery(discoveryListener)
        } catch (ignore: IllegalArgumentException) {
            // already stopped when the new phone was resolved
        }
    }
}
