package com.zalveria.huanji.vip

import android.os.Bundle
import com.welsalia.base.arch.BaseViewModel
import com.zalveria.huanji.base.MYBaseFragment
import com.zalveria.huanji.connect.ViewObserver
import com.zalveria.huanji.databinding.VipFragmentBinding
import org.koin.android.viewmodel.ext.android.viewModel

/** Shows the good's price and name as ViewObserver shows them (case 3). */
class VipFragment : MYBaseFragment<VipFragmentBinding, VipViewModel>() {

    private val vipViewModel by viewModel<VipViewModel>()

    override fun getViewModel(): BaseViewModel = vipViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        vipViewModel.goods.observe(viewLifecycleOwner, ViewObserver(this, 3))
        vipViewModel.loadGoods()
    }
}
