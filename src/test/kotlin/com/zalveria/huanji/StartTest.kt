/*
 * Checks that the launcher screen shows the three tab labels, and that selecting each tab puts its
 * own fragment, visible, into tab_content.
 */
package com.zalveria.huanji

import com.zalveria.huanji.filemodule.FileTransferFragment
import com.zalveria.huanji.home.HomeTabFragment
import com.zalveria.huanji.main.MainActivity
import com.zalveria.huanji.mine.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherShowsThreeTabsAndEachTabItsFragment() {
        val activity = startApp().get() as MainActivity
        val tabHost = activity.mViewBinding.tabhost
        assertTrue(shownTexts(tabHost).containsAll(listOf("首页", "文件传输", "我的")))
        val expected = listOf(HomeTabFragment::class.java, FileTransferFragment::class.java, MineFragment::class.java)
        // Tabs are visited in the order 1, 2, 0, so every step really switches tab and the return
        // to the first tab is checked too. expected is indexed by tab number, not by visit order.
        for (index in listOf(1, 2, 0)) {
            tabHost.currentTab = index
            idle()
            val shown = activity.supportFragmentManager.findFragmentById(R.id.tab_content)!!
            assertEquals(expected[index], shown.javaClass)
            assertTrue(shown.isVisible)
        }
    }
}
