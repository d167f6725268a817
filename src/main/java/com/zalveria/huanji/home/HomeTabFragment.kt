package com.zalveria.huanji.home

import android.os.Bundle
import com.welsalia.base.arch.BaseViewModel
import com.google.gson.internal.e_2
import com.zalveria.huanji.base.MYBaseFragment
import com.zalveria.huanji.databinding.HomeFragmentBinding
import org.koin.android.viewmodel.ext.android.viewModel

class HomeTabFragment : MYBaseFragment() {

    /**
     * Koin supplies this lazily; createViewModel hands the same instance to the base class.
     */
    private val homeViewModel by viewModel<HomeViewModel>()

    override fun isAdShown(): Boolean {
        return false
    }

    override fun createViewModel(): BaseViewModel {
        return homeViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Binding fields are set after super, then the banner container from that same binding is
        // passed on.
        super.onActivityCreated(savedInstanceState)
        (mViewBinding as HomeFragmentBinding).lifecycleOwner = this
        (mViewBinding as HomeFragmentBinding).viewModel = homeViewModel
        (mViewBinding as HomeFragmentBinding).page = this
        e_2.f(this,"home_bottom_banner_ad", (mViewBinding as HomeFragmentBinding).adContainer)
    }
}
