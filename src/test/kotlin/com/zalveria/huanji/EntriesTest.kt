package com.zalveria.huanji

import android.Manifest.permission.WRITE_CONTACTS
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.internal.e_2
import com.welsalia.base.arch.FragmentContainerActivity
import com.welsalia.common.billing.BillingService
import com.welsalia.common.module.mine.feedback.FeedbackServer
import com.welsalia.common.util.PreferenceUtil
import com.zalveria.huanji.connect.NewPhoneConnectActivity
import com.zalveria.huanji.main.MainActivity
import com.zalveria.huanji.mine.FeedBackFragment
import com.zalveria.huanji.selectfile.SelectFileActivity
import com.zalveria.huanji.vip.VipFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EntriesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        e_2.requested.clear()
        FeedbackServer.received.clear()
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, WRITE_CONTACTS) // the new phone may store what it receives
    }

    @After
    fun tearDown() = stopKoin()

    private fun rewardDialog(on: Boolean) {
        app.getSharedPreferences(PreferenceUtil.NAME, Context.MODE_PRIVATE).edit()
            .putBoolean("reward_dialog_is_show_1", on).commit()
    }

    private fun openTab(index: Int): MainActivity {
        val activity = startApp().get() as MainActivity
        activity.mViewBinding.tabhost.currentTab = index
        idle()
        return activity
    }

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    /** The started screen is the one expected and builds from its intent; nothing else was started. */
    private fun assertOpens(cls: Class<out Activity>) {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
        Robolectric.buildActivity(cls, intent).setup()
        idle()
    }

    /** Clicks an entry with the dialog on: it shows the advisity dialog first, nothing started. */
    private fun dialogOf(root: View, id: Int): View {
        click(root, id)
        assertNull(shadowOf(app).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return dialog.window!!.decorView
    }

    /** Confirm watches the (stand-in) reward, closes the dialog and goes on. */
    private fun confirm(root: View, id: Int, cls: Class<out Activity>) {
        click(dialogOf(root, id), R.id.rewaKnow)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertOpens(cls)
    }

    /** Cancel only closes the dialog. */
    private fun cancel(root: View, id: Int) {
        click(dialogOf(root, id), R.id.rewaCal)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun fileTransferTabSendsAndReceivesStraightOnOrThroughRewardDialog() {
        val root = openTab(1).window.decorView
        click(root, R.id.fileSend)
        assertOpens(SelectFileActivity::class.java)
        click(root, R.id.fileReceive)
        assertOpens(NewPhoneConnectActivity::class.java)

        rewardDialog(true)
        confirm(root, R.id.fileSend, SelectFileActivity::class.java)
        confirm(root, R.id.fileReceive, NewPhoneConnectActivity::class.java)
        cancel(root, R.id.fileReceive)
        assertTrue("sndandrec_reward_dialog_cancal" in e_2.requested)
    }

    @Test
    fun homeTabSelectsFilesAndConnectsStraightOnOrThroughAdvisityDialog() {
        val root = openTab(0).window.decorView
        click(root, R.id.tvSelectFile)
        assertOpens(SelectFileActivity::class.java)
        click(root, R.id.tvConnect)
        assertOpens(NewPhoneConnectActivity::class.java)

        rewardDialog(true)
        cancel(root, R.id.tvConnect)
        confirm(root, R.id.tvConnect, NewPhoneConnectActivity::class.java)
        confirm(root, R.id.tvSelectFile, SelectFileActivity::class.java)
    }

    @Test
    fun mineRowsShowWhatTheyAreAndFeedbackReachesTheServer() {
        val root = openTab(2).window.decorView
        val titles = mapOf(R.id.aboutUs to "联系我们", R.id.feed to "意见反馈", R.id.privacy to "隐私清单", R.id.version to "版本更新")
        for ((row, title) in titles) {
            val view = root.findViewById<View>(row)
            assertEquals(title, view.findViewById<TextView>(R.id.title).text.toString())
            assertTrue(view.findViewById<ImageView>(R.id.icon).drawable != null)
            if (row == R.id.feed) continue
            click(view, row)
            assertEquals(title, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        }

        click(root, R.id.feed)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FeedBackFragment::class.java.name, intent.getStringExtra(FragmentContainerActivity.FRAGMENT))
        val feedback = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        idle()
        assertEquals("意见反馈", feedback.title.toString())
        feedback.findViewById<EditText>(R.id.etContent).setText("传输很快")
        click(feedback.window.decorView, R.id.tvSubmit)
        assertEquals(listOf("传输很快"), FeedbackServer.received)
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun vipShowsPriceAndNameOfTheUnpaidGood() {
        val intent = Intent(app, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.FRAGMENT, VipFragment::class.java.name)
        val vip = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        idle()
        val good = BillingService.goods().first()
        assertEquals("${good.realPrice}\u89e3\u9501${good.name}", vip.findViewById<TextView>(R.id.tvGoods).text.toString())
    }

    @Test
    fun adsGoToTheStandIn() {
        val activity = startApp().get() as MainActivity
        idle()
        assertTrue("home_bottom_banner_ad" in e_2.requested)
        val looper = shadowOf(Looper.getMainLooper())
        // starting the screen itself moves the clock a few frames on
        looper.idleFor(Duration.ofMillis(1400))
        assertFalse("home_half_interstitial_ad" in e_2.requested)
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(1, e_2.requested.count { it == "home_half_interstitial_ad" })

        e_2.requested.clear()
        activity.mViewBinding.tabhost.currentTab = 1
        idle()
        assertEquals(1, e_2.requested.count { it == "mine_half_interstitial_ad" })
        assertTrue("filetransfer_bottom_banner_ad" in e_2.requested)
    }
}
