/*
 * The Application entry point. It opens the shared preferences and then starts Koin with one
 * module that declares every screen's view model, each built with the Application. Screens get
 * them through by viewModel(), which resolves from this module. A view model type that is missing
 * here fails when it is first accessed.
 */
package com.zalveria.huanji

import android.app.Application
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.util.PreferenceUtil
import com.zalveria.huanji.connect.OldPhoneConnectViewModel
import com.zalveria.huanji.filemodule.FileTransferViewModel
import com.zalveria.huanji.home.HomeViewModel
import com.zalveria.huanji.mine.MineViewModel
import com.zalveria.huanji.selectfile.SelectFileViewModel
import com.zalveria.huanji.selectfile.SelectImageViewModel
import com.zalveria.huanji.selectfile.SelectVideoViewModel
import com.zalveria.huanji.transmission.ApkManagerViewModel
import com.zalveria.huanji.transmission.ReceiveViewModel
import com.zalveria.huanji.viewmodel.MainViewModel
import com.zalveria.huanji.vip.VipViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Runs before Koin, so anything that reads settings after startup finds the preferences
        // open.
        PreferenceUtil.init(this)
        // Koin can be started only once per process, and Application.onCreate runs once per
        // process.
        startKoin {
            androidContext(this@App)
            modules(module {
                // Each viewModel declaration is kept in its owner's ViewModelStore, so a screen
                // gets the same instance across configuration changes.
                viewModel { MainViewModel(androidApplication()) }
                viewModel { HomeViewModel(androidApplication()) }
                viewModel { FileTransferViewModel(androidApplication()) }
                viewModel { MineViewModel(androidApplication()) }
                viewModel { FeedbackViewModel(androidApplication()) }
                viewModel { SelectFileViewModel(androidApplication()) }
                viewModel { SelectImageViewModel(androidApplication()) }
                viewModel { SelectVideoViewModel(androidApplication()) }
                // NewPhoneConnectActivity resolves this same view model type as well.
                viewModel { OldPhoneConnectViewModel(androidApplication()) }
                viewModel { ReceiveViewModel(androidApplication()) }
                viewModel { ApkManagerViewModel(androidApplication()) }
                viewModel { VipViewModel(androidApplication()) }
            })
        }
    }
}
