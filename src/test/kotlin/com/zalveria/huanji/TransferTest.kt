/*
 * Runs both ends of a phone-to-phone transfer inside one Robolectric process. The receiving and
 * sending services talk over the loopback address. The test plays network service discovery by
 * calling the listeners the connect screens gave the shadowed NsdManager. Both sides share
 * FileRepository, which each test fills the way the selection screen would. Started activities and
 * services are only recorded, so helpers build them from their intents and track them for
 * teardown. The tests wait until the services stop themselves before checking files, contacts,
 * screens and toasts.
 */
package com.zalveria.huanji

import android.Manifest.permission.WRITE_CONTACTS
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import android.widget.TextView
import com.zalveria.huanji.connect.NewPhoneConnectActivity
import com.zalveria.huanji.connect.OldPhoneConnectActivity
import com.zalveria.huanji.filemodule.FileTransferFragment
import com.zalveria.huanji.main.MainActivity
import com.zalveria.huanji.module.FileTransfer
import com.zalveria.huanji.transmission.ApkManagerActivity
import com.zalveria.huanji.transmission.ReceiveActivity
import com.zalveria.huanji.transmission.ReceiveService
import com.zalveria.huanji.transmission.SendActivity
import com.zalveria.huanji.transmission.SendService
import event.TransferFailedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNsdManager
import org.robolectric.shadows.ShadowToast
import repository.FileRepository
import java.io.File
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class TransferTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow lets the test read registrations and reach the discovery and resolve listeners
     * the screens hand to NsdManager.
     */
    private val nsd = Shadow.extract<ShadowNsdManager>(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
    private val storage = Environment.getExternalStorageDirectory()
    /**
     * Every built activity and started service is kept so that tearDown can shut down whatever a
     * test left running.
     */
    private val activities = mutableListOf<ActivityController<*>>()
    private val services = mutableListOf<ServiceController<*>>()
    /**
     * The permissions the new phone needs before it registers for discovery and starts receiving.
     */
    private val store = arrayOf(WRITE_EXTERNAL_STORAGE, WRITE_CONTACTS)

    @Before
    fun setUp() {
        FileRepository.run { listOf(images, videos, audios, calls, apps, transfers).forEach { it.clear() } }
        // Sets the folder name for received files; the received apk is expected under
        // cacheDir/FileTransfer.
        FileRepository.transferFileName = "FileTransfer"
    }

    @After
    fun tearDown() {
        // Shut down newest first, and only the activities still alive, since the first test
        // destroys its send screen itself.
        activities.reversed().filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        services.forEach { it.destroy() }
        stopKoin()
    }

    @Test
    fun twoPhonesFindEachOtherAndMovePicturesContactAndApp() {
        // New phone, allowed to store what it receives: 文件传输 → receive
        shadowOf(app).grantPermissions(*store)
        val main = startApp().also { activities += it }.get() as MainActivity
        main.mViewBinding.tabhost.currentTab = 1
        idle()
        (main.supportFragmentManager.findFragmentById(R.id.tab_content) as FileTransferFragment)
            .mViewBinding.fileReceive.performClick()
        // Building the receive screen makes it register a service named after the package on
        // ReceiveService.PORT and start ReceiveService.
        build<NewPhoneConnectActivity>(shadowOf(main).nextStartedActivity)
        val found = info(app.packageName)
        // The registration is found by an info carrying the same name and type.
        assertEquals(ReceiveService.PORT, nsd.getRegisteredServiceInfo(nsd.getRegistrationListener(found))!!.port)
        // The service is started here from the intent the screen recorded.
        val receiver = startService(ReceiveService::class.java, shadowOf(app).nextStartedService)

        // Old phone: the chosen items, then discovery of the new phone
        val pictures = listOf(picture("a.jpg", 200_000), picture("b.png", 3_000))
        val apk = File("target/resources.ap_") // a real apk: the app's own packaged resources
        val demo = chosen { appName = "Demo"; appPath = apk.path; fileLength = apk.length(); fileSize = fileLength }
        // One contact and the Demo app join the two pictures: 200,000 + 3,000 bytes plus the apk's
        // length.
        choose(pictures, listOf(chosen { name = "Alice"; phone = listOf("13800000000") }), listOf(demo))
        val oldPhone = build<OldPhoneConnectActivity>(Intent(app, OldPhoneConnectActivity::class.java))
        // Announces the new phone to every discovery listener, then resolves it to the loopback
        // host, which makes the old phone start SendService.
        nsd.getDiscoveryListeners(ReceiveService.SERVICE_TYPE)!!.forEach { it.onServiceFound(found) }
        nsd.getResolveListeners(found)!!.single().onServiceResolved(resolved(app.packageName))
        val sender = startService(SendService::class.java, shadowOf(app).nextStartedService)
        // Both services stop themselves when the transfer ends, so waiting for that means both
        // sides are done.
        awaitStopped(receiver, sender)

        // The receiving side holds the files, the apk and the contact
        for (p in pictures) assertTrue(File(storage, p.newFilePath).readBytes().contentEquals(File(p.oldFilePath).readBytes()))
        val received = File(app.cacheDir, "FileTransfer/Demo.apk")
        assertTrue(received.readBytes().contentEquals(apk.readBytes()))
        // The contact is written through the content resolver, and the recorded inserts must carry
        // both the name and the number.
        val inserted = shadowOf(app.contentResolver).insertStatements.map { it.contentValues }
        assertTrue(inserted.any { it?.getAsString(StructuredName.DISPLAY_NAME) == "Alice" } &&
            inserted.any { it?.getAsString(Phone.NUMBER) == "13800000000" })

        // Both connect screens opened their transfer screens; one second later both show the end
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val send = build<SendActivity>(opened.first { it.component?.className == SendActivity::class.java.name })
        val receive = build<ReceiveActivity>(opened.first { it.component?.className == ReceiveActivity::class.java.name })
        // The screens update on a delay, and one second of main-looper time lets both reach their
        // final state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val total = FileSizeFormatter.format(pictures.sumOf { it.fileSize } + demo.fileSize)
        // The finished send screen shows the full total twice, a full progress bar that is then
        // hidden, the done text and the send_ok image.
        with(send.mViewBinding) {
            assertEquals(listOf(total, total), listOf(allFileSize.text.toString(), sendFileSize.text.toString()))
            assertEquals(100f, progressBar.progress)
            assertEquals(View.GONE, progressBar.visibility)
            assertEquals("文件传输完成", fileTextState1.text.toString())
            assertEquals(R.mipmap.send_ok, shadowOf(sendPicState.drawable).createdFromResId)
        }
        assertEquals("传输完成", ShadowToast.getTextOfLatestToast())
        // Apps received: the new phone offers them for install instead of its done state
        val apkIntent = shadowOf(receive).nextStartedActivity
        val toasts = ShadowToast.shownToastCount()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertNull(shadowOf(receive).nextStartedActivity)

        val apkScreen = build<ApkManagerActivity>(apkIntent)
        val list = apkScreen.mViewBinding.recycleView
        // The list is filled after loading. Measuring it with unspecified specs and laying it out
        // at 1080×1920 makes the RecyclerView bind its rows, so row 0 exists.
        waitFor { list.adapter != null }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, list.adapter!!.itemCount)
        // The single row's tv_size text is expected to be the received apk's path.
        assertEquals(received.path, row.findViewById<TextView>(R.id.tv_size).text.toString())
        row.performClick()
        val install = shadowOf(apkScreen).nextStartedActivity
        // Tapping the row asks to view the apk with the package-archive type through the app's
        // FileProvider authority, granting read access to that uri.
        assertEquals(listOf(Intent.ACTION_VIEW, "application/vnd.android.package-archive", app.packageName + ".fileprovider"),
            listOf(install.action, install.type, install.data!!.authority))
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // Back on the send screen ends it, and the old phone's connect screen with it
        send.mViewBinding.imgBack.performClick()
        // Robolectric does not destroy a finishing activity on its own, so the send screen is
        // taken through pause, stop and destroy here. The old phone's connect screen must then be
        // finishing.
        activities.first { it.get() === send }.pause().stop().destroy()
        idle()
        assertTrue(oldPhone.isFinishing)
    }

    @Test
    fun newPhoneAnnouncesItselfOnlyOnceAllowedToStore() {
        // The new phone screen asks for storage and contacts write access with code 1104 as soon
        // as it is built.
        val screen = build<NewPhoneConnectActivity>(Intent(app, NewPhoneConnectActivity::class.java))
        val asked = shadowOf(app).nextStartedActivity.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertEquals(store.toList() to 1104, asked.toList() to shadowOf(screen).nextStartedActivityForResult.requestCode)
        // With both answers denied (-1), the screen toasts and neither registers nor starts
        // ReceiveService.
        screen.onRequestPermissionsResult(1104, asked, intArrayOf(-1, -1))
        idle()
        assertEquals("没有存储和通讯录权限，无法接收文件", ShadowToast.getTextOfLatestToast())
        assertNull(nsd.getRegistrationListener(info(app.packageName)))
        assertNull(shadowOf(app).nextStartedService)

        // After a grant, the same callback answered with 0s registers once and starts exactly one
        // ReceiveService.
        shadowOf(app).grantPermissions(*store)
        screen.onRequestPermissionsResult(1104, asked, intArrayOf(0, 0))
        idle()
        assertEquals(ReceiveService.PORT, nsd.getRegisteredServiceInfo(nsd.getRegistrationListener(info(app.packageName)))!!.port)
        assertEquals(ReceiveService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun peerGoneMidTransferShowsFailureOnBothScreens() {
        // A plain file named blocked sits where the second item needs a folder, so writing
        // blocked/d.jpg fails after the first picture is stored.
        File(storage, "blocked").apply { parentFile!!.mkdirs() }.writeText("a file where the receiver needs a folder")
        val first = picture("c.jpg", 5_000)
        val second = picture("d.jpg", 5_000).apply { newFilePath = "blocked/d.jpg" }
        choose(listOf(first, second))
        val send = build<SendActivity>(Intent(app, SendActivity::class.java))
        val receive = build<ReceiveActivity>(Intent(app, ReceiveActivity::class.java))
        // Counts every TransferFailedEvent posted on the default EventBus by either side.
        val failures = FailureCounter().also { EventBus.getDefault().register(it) }

        // The services are started directly, without connect screens or discovery: the receiver
        // with CONNECT set and the sender aimed at the loopback address.
        val receiver = startService(ReceiveService::class.java, Intent().putExtra(ReceiveService.CONNECT, true))
        val sender = startService(SendService::class.java, Intent().putExtra(SendService.ADDRESS, InetAddress.getLoopbackAddress().hostAddress))
        awaitStopped(receiver, sender)
        EventBus.getDefault().unregister(failures)

        assertTrue(File(storage, first.newFilePath).exists()) // the first item had arrived
        assertEquals(2, failures.count.get()) // each side saw the connection break
        // The send screen uses send_fail and the receive screen ic_transfer_failed. Both show the
        // same failure text and hide the progress bar.
        for ((screen, image) in listOf(send.mViewBinding to R.mipmap.send_fail, receive.mViewBinding to R.drawable.ic_transfer_failed)) {
            assertEquals("文件传输失败", screen.fileTextState1.text.toString())
            assertEquals(View.GONE, screen.progressBar.visibility)
            assertEquals(image, shadowOf(screen.sendPicState.drawable).createdFromResId)
        }
        assertEquals("传输失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun receiveScreenWithoutAppsShowsItsDoneStateOnce() {
        // One already-sent 2048-byte image and no apps: both sizes read 2KB.
        FileRepository.images += chosen { fileSize = 2048; transFileLength = 2048; sended = true }
        val receive = build<ReceiveActivity>(Intent(app, ReceiveActivity::class.java))
        // Three seconds of main-looper time run any delayed updates. The done state must still
        // come with exactly one toast, and nothing is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        with(receive.mViewBinding) {
            assertEquals(listOf("2KB", "2KB", "文件传输完成"), listOf(allFileSize, sendFileSize, fileTextState1).map { it.text.toString() })
            assertEquals(R.drawable.ic_transfer_done, shadowOf(sendPicState.drawable).createdFromResId)
        }
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("传输完成", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun oldPhoneResolvesOnlyTheAppsServiceAndStartsOneSendService() {
        // Building the old phone screen starts discovery; its listeners are looked up by service
        // type.
        build<OldPhoneConnectActivity>(Intent(app, OldPhoneConnectActivity::class.java))
        val (other, ours) = info("com.other.app") to info(app.packageName)
        // Another package's service is found once and this app's twice, so both filtering and
        // duplicates are checked.
        nsd.getDiscoveryListeners(ReceiveService.SERVICE_TYPE)!!.forEach {
            it.onServiceFound(other)
            it.onServiceFound(ours)
            it.onServiceFound(ours)
        }
        // A service named after another package is not resolved, while each find of this app's
        // service starts its own resolve.
        assertTrue(nsd.getResolveListeners(other).isNullOrEmpty())
        val resolvers = nsd.getResolveListeners(ours)!!
        assertEquals(2, resolvers.size)

        // A resolution that comes back under another name starts nothing.
        resolvers[0].onServiceResolved(resolved("com.other.app"))
        assertNull(shadowOf(app).nextStartedService)
        // Both resolutions succeed, but only one SendService is started, carrying the loopback
        // host address as ADDRESS.
        resolvers.forEach { it.onServiceResolved(resolved(app.packageName)) }
        val started = shadowOf(app).nextStartedService
        assertEquals(SendService::class.java.name, started.component!!.className)
        assertEquals(InetAddress.getLoopbackAddress().hostAddress, started.getStringExtra(SendService.ADDRESS))
        assertNull(shadowOf(app).nextStartedService)
    }

    /**
     * The counter is atomic because EventBus's default posting mode delivers on the posting
     * thread, which may be a service thread.
     */
    class FailureCounter {
        val count = AtomicInteger()
        @Subscribe fun on(event: TransferFailedEvent) { count.incrementAndGet() }
    }

    private inline fun <reified T : Activity> build(intent: Intent): T {
        // Fails fast when the recorded intent targets another activity, before anything is built.
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().also { activities += it }.get()
    }

    /**
     * Creates the service and delivers one start command with flags 0 and start id 1.
     */
    private fun <T : Service> startService(cls: Class<T>, intent: Intent): T =
        Robolectric.buildService(cls, intent).create().startCommand(0, 1).also { services += it }.get()

    /**
     * Polls for up to 5 s, sleeping 10 ms between rounds and draining the main looper so that work
     * posted from other threads runs. A timeout fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            idle()
        }
    }

    /**
     * isStoppedBySelf turns true once a service calls stopSelf, so this waits until every given
     * service has ended its work.
     */
    private fun awaitStopped(vararg running: Service) = waitFor { running.all { shadowOf(it).isStoppedBySelf } }
    /**
     * Discovery entries are told apart by service name, so the tests name them after packages.
     */
    private fun info(name: String) = NsdServiceInfo().apply { serviceName = name; serviceType = ReceiveService.SERVICE_TYPE }

    /**
     * A resolved entry points at this machine's loopback address and the receiver's port.
     */
    private fun resolved(name: String) = info(name).apply { host = InetAddress.getLoopbackAddress(); port = ReceiveService.PORT }

    /**
     * select is set before fill runs, so a caller may still clear it.
     */
    private fun chosen(fill: FileTransfer.() -> Unit) = FileTransfer().apply { select = true; fill() }

    /** A picture on the old phone, outside the storage root the receiver writes to. */
    private fun picture(name: String, size: Int) = chosen {
        // Bytes follow index × 7, so the content comparison checks more than the length. The
        // file's length then becomes both fileLength and fileSize.
        val file = File(app.filesDir, "old/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size) { (it * 7).toByte() }) }
        oldFilePath = file.path
        // newFilePath is relative to the receiver's storage root, unlike the absolute oldFilePath.
        newFilePath = "DCIM/$name"
        fileLength = file.length()
        fileSize = fileLength
    }

    /** The old phone's selection and its transfer, as SelectFileActivity.startTransfer leaves them. */
    private fun choose(images: List<FileTransfer>, calls: List<FileTransfer> = emptyList(), apps: List<FileTransfer> = emptyList()) {
        FileRepository.images.addAll(images)
        FileRepository.calls.addAll(calls)
        FileRepository.apps.addAll(apps)
        // The transfer holds the same objects as the kind lists, so a change made through either
        // one shows in both.
        FileRepository.transfers.add(0, FileTransfer().apply {
            select = true
            fileName = FileRepository.transferFileName
            imageSource.addAll(images)
            callSource.addAll(calls)
            appSource.addAll(apps)
        })
    }
}
