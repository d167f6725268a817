/*
 * onActivityCreated checks both write permissions and asks for them with code 1104 if any is
 * missing. Once they are held, register announces ReceiveService's service type and port.
 * connectedState on the shared OldPhoneConnectViewModel is watched by ActivityObserver. onDestroy
 * withdraws the announcement and stops ReceiveService.
 */
package com.zalveria.huanji.connect

import android.Manifest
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
import pub.devrel.easypermissions.EasyPermissions
import statusbar.StatusBarHelper
import util.ToastUtil

/**
 * The receiving phone: once it may write files and contacts, announces itself on the network (NSD,
 * named after the package) and opens ReceiveActivity once the old phone is connected.
 */
class NewPhoneConnectActivity :
    MYBaseActivity<NewPhoneConnectActivityBinding, OldPhoneConnectViewModel>() {

    companion object ConnectLauncher {
        /**
         * caller may be an activity, a fragment or a context, as ActivityStarter accepts.
         */
        fun launch(caller: Any) {
            ActivityStarter(caller).startActivity(NewPhoneConnectActivity::class.java, null)
        }
    }

    override val mViewModel: OldPhoneConnectViewModel by viewModel()

    private lateinit var nsdManager: NsdManager
    /**
     * A single listener instance, so that unregisterService in onDestroy names the same
     * registration.
     */
    private val registrationListener = NewPhoneRegistrationListener(this)
    private val storePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CONTACTS)

    override fun isSupportToolbar() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        mViewBinding.imgBack.setOnClickListener(NewPhoneReturnClickListener(this))
        mViewModel.connectedState.observe(this, ActivityObserver(this, 0))
        nsdManager = getSystemService(Context.NSD_SERVICE) as NsdManager
        if (!EasyPermissions.hasPermissions(this, *storePermissions)) {
            EasyPermissions.requestPermissions(this, "需要存储接收的文件和联系人", 1104, *storePermissions)
        } else {
            register()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 1104 is handled here. Permissions are checked again instead of reading
        // grantResults, so a partial grant counts as a refusal and only shows the toast.
        if (requestCode == 1104) {
            if (EasyPermissions.hasPermissions(this, *storePermissions)) {
                register()
            } else {
                ToastUtil.show(this, "没有存储和通讯录权限，无法接收文件")
            }
        }
    }

    private fun register() {
        val serviceInfo = NsdServiceInfo()
        // NSD may rename the service if the name clashes on the network.
        serviceInfo.serviceName = packageName
        serviceInfo.serviceType = ReceiveService.SERVICE_TYPE
        serviceInfo.port = ReceiveService.PORT
        // Registration is asynchronous, and its outcome goes to registrationListener.
        nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            nsdManager.unregisterService(registrationListener)
        } catch (ignore: IllegalArgumentException) {
            // nothing was registered (permissions refused, or the registration failed)
        }
        // Runs whether or not the service was started; stopService simply returns false when it is
        // not running.
        stopService(Intent(this, ReceiveService::class.java))
    }
}
