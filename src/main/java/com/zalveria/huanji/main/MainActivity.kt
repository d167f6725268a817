/*
 * Hosts the main screen: it binds itself and the view model into the layout and registers itself
 * as the view model's action callback. On the first onActivityCreated it builds the bottom tab
 * host from MainTabHelper, with one tab per fragment class. It then selects the default tab,
 * highlights that tab's icon, and attaches a MineTabChangeListener to the helper. Every
 * onActivityCreated call also schedules the delayed half-screen ad.
 */
package com.zalveria.huanji.main

import android.os.Bundle
import android.view.View
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.welsalia.common.module.main.AhzyMainActivity
import com.google.gson.internal.e_2
import com.zalveria.huanji.databinding.ActivityMainBinding
import com.zalveria.huanji.viewmodel.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainViewModel>(), MainViewModel.ViewModelAction {
    override val mViewModel: MainViewModel by viewModel()
    /**
     * Null until the first onActivityCreated finishes tab setup, so the null check keeps a repeat
     * call from adding the tabs twice.
     */
    var tabHelper: MainTabHelper? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        mViewBinding.setLifecycleOwner(this)
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        mViewModel.viewModelAction = this
        if (tabHelper == null) {
            val helper = MainTabHelper(mViewBinding.tabhost, supportFragmentManager, this)
            val tabHost = helper.mTabHost
            tabHost.setup(tabHost.context, helper.fragmentManager, helper.tabContainerId)
            val tabIcons = helper.tabIcons
            val tabTitles = helper.tabTitles
            for (index in helper.tabFragments.indices) {
                // Indicator choice is titles only, icons only, or both, and the last matching
                // check wins; with both arrays set, as in MainTabHelper, each tab gets its title
                // and its icon together.
                var indicator: View? = null
                if (tabTitles != null) {
                    indicator = helper.createTabView(tabTitles[index], null)
                }
                if (tabIcons != null) {
                    indicator = helper.createTabView(null, tabIcons[index])
                }
                if (tabTitles != null && tabIcons != null) {
                    indicator = helper.createTabView(tabTitles[index], tabIcons[index])
                }
                // The tag is the tab's index as a string, for example "2" for the third tab, and
                // the same tag is used to look up an existing fragment below.
                val tabSpec = tabHost.newTabSpec(index.toString()).setIndicator(indicator)!!
                val tabClass = helper.tabFragments[index]
                tabSpec.setContent(StableFragmentTabHost.DummyTabFactory(tabHost.mContext))
                val tag = tabSpec.tag
                val tabInfo = StableFragmentTabHost.TabInfo(tag, tabClass)
                if (tabHost.mAttached) {
                    // 已存在的同 tag Fragment 先分离
                    tabInfo.fragment = tabHost.mFragmentManager?.findFragmentByTag(tag)
                    val fragment = tabInfo.fragment
                    if (fragment != null && !fragment.isDetached) {
                        val transaction = tabHost.mFragmentManager!!.beginTransaction()
                        tabInfo.fragment!!.arguments = null
                        transaction.detach(tabInfo.fragment!!)
                        transaction.commit()
                    }
                }
                // mTabs and the TabHost's own tab list grow together, one TabInfo per spec.
                tabHost.mTabs!!.add(tabInfo)
                tabHost.addTab(tabSpec)
            }
            tabHost.tabWidget.showDividers = 0
            tabHost.setOnTabChangedListener(helper.tabChangedListener)
            val currentTab = helper.currentTab
            tabHost.currentTab = currentTab
            // Without checked icons the selected tab is tinted, and only when plain icons exist;
            // otherwise its icon is swapped for the checked version.
            if (helper.tabIconsChecked.isNullOrEmpty()) {
                if (!tabIcons.isNullOrEmpty()) {
                    helper.updateTabTint(currentTab, true)
                }
            } else {
                helper.updateTabIcon(currentTab, true)
            }
            tabHost.mIsSetup = true
            helper.onTabChangeListener = MineTabChangeListener(this)
            tabHelper = helper
        }
        showHalfInterstitialAd()
    }
    /**
     * Waits 1.5 seconds in a coroutine before calling e_2.d with the home ad key; this runs on
     * every onActivityCreated, not only the first.
     */
    override fun showHalfInterstitialAd() {
        launch {
            // 延迟弹广告
            delay(1500)
            e_2.d(this@MainActivity, "home_half_interstitial_ad", null, 14)
        }
    }

    /**
     * defaultTab 0 indexes tabFragments, so the home tab is selected first.
     */
    companion object {
        /**
         * 默认打开首页
         */

        const val defaultTab = 0
    }
}
