/*
 * Shows the feedback screen. It binds the feedback view model to the layout, sets the title and
 * the status-bar spacing, and closes itself once the view model reports completion through its
 * listener.
 */
package com.zalveria.huanji.mine

import android.os.Bundle
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.zalveria.huanji.base.MYBaseFragment
import com.zalveria.huanji.databinding.FragmentFeedbackCustomBinding
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper
import statusbar.StatusBarUtils

/**
 * 反馈
 */
class FeedBackFragment : MYBaseFragment<FragmentFeedbackCustomBinding, FeedbackViewModel>(), FeedbackViewModel.Listener {

    val feedbackViewModel by viewModel<FeedbackViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(requireActivity())
        super.onActivityCreated(savedInstanceState)
        mViewBinding.apply {
            lifecycleOwner = this@FeedBackFragment
           // Registering this fragment as the listener is what lets the view model call
           // onFeedbackDone later.
           viewModel = feedbackViewModel.apply { listener = this@FeedBackFragment }
           this@FeedBackFragment.top?.setTitle("意见反馈")
            // The placeholder view is sized to the device status bar height so content starts
            // below the status bar.
            fakeStatusView.layoutParams = fakeStatusView.layoutParams.apply {
                height = StatusBarUtils.getStatusBarHeight(requireContext())
            }
        }
    }

    override fun onFeedbackDone() {
        finish()
    }

    override fun getViewModel(): BaseViewModel {
        return feedbackViewModel
    }

}
