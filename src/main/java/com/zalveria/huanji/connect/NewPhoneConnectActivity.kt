package com.zalveria.huanji.connect

import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Bundle
import com.welsalia.base.util.ActivityStarter
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.databinding.NewPhoneConnectActivityBinding
import com.zalveria.huanji.transmission.ReceiveService
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper

/**
 * The receiving phone: announces itself on the network (NSD, named after the package) and opens
 * ReceiveActivity once the old phone is connected.
 */
class NewPhoneConnectActivity :
    MYBaseActivity<NewPhoneConnectActivityBinding, OldPhoneConnectViewModel>() {

    companion object ConnectLauncher {
        fun launch(any: Any) {
            ActivityStarter(any).startActivity(NewPhoneConnectActivity::class.java, null)
        }
    }

    override val mViewModel: OldPhoneConnectViewModel by viewModel()

    private lateinit var nsdManager: NsdManager
    private val registrationListener = NewPhoneRegistrationListener(this)

    override fun isSupportToolbar() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        mViewBinding.imgBack.setOnClickListener(NewPhoneReturnClickListener(this))
        mViewModel.connectedState.observe(this, ActivityObserver(this, 0))
        nsdManager = getSystemService(Context.NSD_SERVICE) as NsdManager
        val serviceInfo = NsdServiceInfo()
        serviceInfo.serviceName = packageName
        serviceInfo.serviceType = ReceiveService.SERVICE_TYPE
        serviceInfo.port = ReceiveService.PORT
        nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            nsdManager.unregisterService(registrationListener)
        } catch (ignore: IllegalArgumentException) {
            // the registration had failed: nothing to withdraw
        }
        stopService(Intent(this, ReceiveService::class.java))
    }
}
