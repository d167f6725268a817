package com.zalveria.huanji.home

import android.os.Bundle
import android.view.View
import com.rainy.dialog.Dialogs
import com.welsalia.base.arch.BaseViewModel
import com.google.gson.internal.e_2
import com.welsalia.common.util.PreferenceUtil
import com.zalveria.huanji.base.MYBaseFragment
import com.zalveria.huanji.connect.NewPhoneConnectActivity
import com.zalveria.huanji.databinding.HomeFragmentBinding
import com.zalveria.huanji.selectfile.SelectFileActivity
import org.koin.android.viewmodel.ext.android.viewModel

class HomeTabFragment : MYBaseFragment<HomeFragmentBinding, HomeViewModel>() {

    /**
     * Koin supplies this lazily; getViewModel hands the same instance to the base class.
     */
    private val homeViewModel by viewModel<HomeViewModel>()

    override fun isAdEnabled(): Boolean {
        return false
    }

    override fun getViewModel(): BaseViewModel {
        return homeViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Binding fields are set after super, then the banner container from that same binding is
        // passed on.
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = homeViewModel
        mViewBinding.page = this
        e_2.f(this,"home_bottom_banner_ad", mViewBinding.adContainer)
    }

    /** home_fragment's select button: straight to file selection, or first the advisity dialog when it is on. */
    fun selectFile(view: View) {
        if (PreferenceUtil.getBoolean("reward_dialog_is_show_1")) {
            Dialogs.build(BindDialogAction(this, true)).show(this)
        } else {
            SelectFileActivity.launch(this)
        }
    }

    /** home_fragment's connect button: straight to the receiving phone's screen, or first the advisity dialog. */
    fun connectDevice(view: View) {
        if (PreferenceUtil.getBoolean("reward_dialog_is_show_1")) {
            Dialogs.build(BindDialogAction(this, false)).show(this)
        } else {
            NewPhoneConnectActivity.ConnectLauncher.launch(this)
        }
    }
}
