/*
 * Builds the mine tab on the shared mine fragment. It binds itself and its view model to the
 * layout, makes two keyed e_2 calls, and fills four reusable rows with an icon and a title.
 */
package com.zalveria.huanji.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.mine.AhzyMineFragment
import com.google.gson.internal.e_2
import com.zalveria.huanji.R
import com.zalveria.huanji.databinding.MineFragmentBinding
import org.koin.android.viewmodel.ext.android.viewModel

class MineFragment : AhzyMineFragment<MineFragmentBinding, MineViewModel>() {

    val mineViewModel by viewModel<MineViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.apply {
            lifecycleOwner = this@MineFragment
            page = this@MineFragment
            viewModel = mineViewModel
            // Only this keyed call also receives a view, adContainer; the next passes just the
            // fragment and a key.
            e_2.f(this@MineFragment,"mine_bottom_banner_ad",adContainer)
            e_2.b(this@MineFragment,"mine_half_interstitial_ad")
            aboutUs.run {
                icon.setImageResource(R.drawable.icon_mine_about)
                title.text = "联系我们"
                // Only the contact row forces its subtitle visible; the other rows keep whatever
                // the layout sets.
                subtitle.visibility = View.VISIBLE
            }
            feed.run {
                icon.setImageResource(R.drawable.icon_mine_feed)
                title.text = "意见反馈"
            }
            privacy.run {
                icon.setImageResource(R.drawable.icon_mine_statement)
                title.text = "隐私清单"
            }
            version.run {
                icon.setImageResource(R.drawable.icon_mine_version)
                title.text = "版本更新"
            }

        }
    }

    /**
     * Returns the same Koin-provided instance bound above, so the base class and the layout share
     * one view model.
     */
    override fun getViewModel(): BaseViewModel {
       return mineViewModel
    }

    /**
     * Builds a new TextView on each call, using the fragment's context.
     */
    override fun createTextView() = TextView(requireContext())

    /**
     * The 意见反馈 row opens this fragment as its own screen.
     */
    override fun feedbackFragment(): Class<out Fragment> = FeedBackFragment::class.java
}
