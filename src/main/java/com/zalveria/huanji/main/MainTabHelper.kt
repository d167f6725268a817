/*
 * Supplies the main screen's tab configuration: three fragment classes with matching normal icons,
 * checked icons and title strings, plus the content container id and a white text color. Index i
 * of each array belongs to the same tab, so adding or reordering a tab means changing all four
 * arrays together. MainActivity.defaultTab is an index into these same arrays.
 */
package com.zalveria.huanji.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.zalveria.huanji.R
import com.zalveria.huanji.filemodule.FileTransferFragment
import com.zalveria.huanji.home.HomeTabFragment
import com.zalveria.huanji.mine.MineFragment
import tab.TabHelper

class MainTabHelper(tabHost: StableFragmentTabHost, fragmentManager: FragmentManager, context: Context) :
    TabHelper(tabHost, fragmentManager, context, MainActivity.defaultTab) {
    override val tabContainerId: Int = R.id.tab_content
    override val tabTextColor = context.getColor(R.color.white)
    override val tabFragments = mutableListOf(
        HomeTabFragment::class.java,
        FileTransferFragment::class.java,
        MineFragment::class.java,
    ).toTypedArray()
    override val tabIcons = arrayOf(R.drawable.ic_tab_home_normal, R.drawable.ic_tab_transfer_normal,R.drawable.ic_tab_mine_normal)
    override val tabIconsChecked =
        arrayOf(R.drawable.ic_tab_home_checked,R.drawable.ic_tab_transfer_checked, R.drawable.ic_tab_mine_checked)
    override val tabTitles =
        arrayOf(
            R.string.tab_home,
            R.string.tab_file_transfer,
            R.string.tab_mine
        )
}
