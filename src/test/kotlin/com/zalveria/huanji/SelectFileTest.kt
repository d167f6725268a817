/*
 * Drives the file-selection screen from the app's start under Robolectric. Before each test, a
 * fake content provider serves MediaStore and contact rows, one user app is installed and the
 * permissions are granted. Each test opens the screen through the main activity's send button and
 * waits until loading ends. It then clicks rows, select-all buttons and pickers, and checks the
 * count, size and time texts and what lands in FileRepository.transfers. Robolectric only records
 * started pickers and permission prompts, so helpers build each one from its recorded intent and
 * hand its result back by hand.
 */
package com.zalveria.huanji

import android.Manifest.permission.*
import android.app.Activity
import android.content.*
import android.content.pm.*
import android.database.MatrixCursor
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Environment
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.MediaStore
import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.util.PreferenceUtil
import com.welsalia.permission.PermissionDialogHolder
import com.zalveria.huanji.connect.OldPhoneConnectActivity
import com.zalveria.huanji.databinding.SelectItemMergeBinding
import com.zalveria.huanji.main.MainActivity
import com.zalveria.huanji.module.FileTransfer
import com.zalveria.huanji.selectfile.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import permissions.PermissionFragment
import repository.FileRepository
import java.io.*

@RunWith(RobolectricTestRunner::class)
class SelectFileTest {
    /** MediaStore and contacts: answers each uri with the rows the test put in [tables]. */
    class Provider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Projection, selection and sort are ignored: every query returns all rows stored for the
         * uri, in insertion order. getValue throws NoSuchElementException for a uri that setUp
         * never filled.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            tables.getValue(uri).let { (columns, rows) -> MatrixCursor(columns).apply { rows.forEach { addRow(it) } } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            /**
             * Kept in the companion so the two Provider instances, registered under the media and
             * contacts authorities, read one shared map. setUp overwrites each entry before every
             * test.
             */
            val tables = HashMap<Uri, Pair<Array<String>, List<Array<Any>>>>()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val basic = arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, READ_EXTERNAL_STORAGE,
        WRITE_EXTERNAL_STORAGE, READ_CONTACTS, WRITE_CONTACTS)
    // Only the two location permissions, the first two entries of basic; the send path requests
    // exactly these with code 1103.
    private val location = basic.copyOfRange(0, 2)

    /** A (sparse) file of [size] bytes under external storage, as its MediaStore row. */
    private fun media(path: String, size: Long): Array<Any> {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        // setLength makes the empty file size bytes long without writing its contents, so the
        // file's real length matches the row's _size.
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        // Row order follows the columns set in setUp: _data, _size, _display_name. The path is
        // absolute, yet the transfer is expected to hold it relative to external storage, e.g.
        // /DCIM/Camera/a.jpg.
        return arrayOf(file.path, size, file.name)
    }

    @Before
    fun setUp() {
        // FileRepository's lists and the dialog holder are global, so they are emptied first;
        // otherwise items or transfers left by an earlier test would change every count.
        FileRepository.run { listOf(images, videos, audios, calls, apps, transfers) }.forEach { it.clear() }
        PermissionDialogHolder.dialog = null
        val columns = arrayOf("_data", "_size", "_display_name")
        // The images total 1024 + 2048 + 3072 = 6144 bytes, shown as 6KB in the image picker. Two
        // of them share DCIM/Camera, so one folder holds two images and the other holds one.
        Provider.tables[MediaStore.Images.Media.EXTERNAL_CONTENT_URI] = columns to listOf(
            media("DCIM/Camera/a.jpg", 1024), media("DCIM/Camera/b.jpg", 2048), media("Pictures/c.png", 3072))
        // 630L shl 20 is 630 × 1,048,576 = 660,602,880 bytes, shown as 630MB; it dominates every
        // total where the video is chosen.
        Provider.tables[MediaStore.Video.Media.EXTERNAL_CONTENT_URI] = columns to listOf(media("Movies/v.mp4", 630L shl 20))
        Provider.tables[MediaStore.Audio.Media.EXTERNAL_CONTENT_URI] = columns to listOf(media("Music/s.mp3", 5120))
        // There are three phone rows but only two contact_ids. Rows are grouped per contact, so
        // Anna carries both 111 and 112 and the contact row counts 2.
        Provider.tables[Phone.CONTENT_URI] = arrayOf("contact_id", "display_name", "data1") to listOf(
            arrayOf(1L, "Anna", "111"), arrayOf(1L, "Anna", "112"), arrayOf(2L, "Bob", "222"))
        // One Provider class serves both authorities: MediaStore's content uris use media, and
        // Phone.CONTENT_URI uses com.android.contacts.
        Robolectric.setupContentProvider(Provider::class.java, "media")
        Robolectric.setupContentProvider(Provider::class.java, "com.android.contacts")
        // The apk's 6144 bytes are what the app row reports as its length, as asserted for Notes
        // after sending.
        val apk = File(app.filesDir, "notes.apk").apply { writeBytes(ByteArray(6144)) }
        val info = ApplicationInfo().apply { packageName = "com.example.notes"; sourceDir = apk.path; nonLocalizedLabel = "Notes" }
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = info.packageName; applicationInfo = info })
        // The app under test runs from the host's resource file: keep it out of the user apps.
        packages.getInternalMutablePackageInfo(app.packageName).applicationInfo!!.run { flags = flags or ApplicationInfo.FLAG_SYSTEM }
        // GET_PACKAGE_SIZE is granted at install on a phone; the runtime ones are held unless a test says otherwise.
        shadowOf(app).grantPermissions(GET_PACKAGE_SIZE, *basic)
        // Sending checks Wi-Fi; it starts on here, so only the send test turns it off.
        wifi().setWifiEnabled(true)
    }

    // stopKoin clears the global Koin context, so the application started by the next test can set
    // up its own.
    @After
    fun tearDown() = stopKoin()

    @Suppress("DEPRECATION")
    private fun wifi() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** From the app's start: tab 文件传输 → send → the selection screen, once its loading is over. */
    private fun openSelectFile(): SelectFileActivity {
        val main = startApp().get() as MainActivity
        // Tab 1 is the file-transfer tab, whose fileSend button starts the selection screen.
        main.mViewBinding.tabhost.currentTab = 1
        idle()
        main.findViewById<View>(R.id.fileSend).performClick()
        idle()
        // Robolectric records started activities without launching them, so the recorded intent is
        // taken and the screen is built from it with the same extras.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(SelectFileActivity::class.java, intent).setup().get().also { awaitLoaded(it) }
    }

    // Polls up to 500 rounds, each draining the main looper and then sleeping 10 ms, about 5 s in
    // all.
    private fun awaitLoaded(screen: SelectFileActivity): Unit = repeat(500) {
        idle()
        // repeat is inline, so this return leaves awaitLoaded itself after a last idle and skips
        // the fail below. Only exhausting all 500 rounds reaches the fail.
        if (screen.mViewModel.activityStatus.value == false) return idle()
        Thread.sleep(10)
    }.also { fail("loading did not end") }

    // Checks a row's count text, that the count is visible and the no-permission view is gone, and
    // the tick's visibility. The text reads total/selected, e.g. 3/2. The tests expect the tick
    // VISIBLE when all are selected, INVISIBLE when some are and GONE when none are.
    private fun SelectItemMergeBinding.shows(text: String, marked: Int) {
        assertEquals(listOf(text, View.VISIBLE, View.GONE, marked),
            listOf(tvScan.text.toString(), tvScan.visibility, noPremiss.visibility, imgSelect.visibility))
    }

    // Returns the total size, the selected size (which carries a leading space) and the
    // estimated-time text, in that order.
    private fun SelectFileActivity.totals() = mViewBinding.run { listOf(tvFilesSize, tvSelectFileSize, tvTime).map { it.text.toString() } }

    // Takes the next recorded start, checks that it targets cls, and returns it so the caller can
    // build that activity.
    private fun assertStarted(cls: Class<*>) = shadowOf(app).nextStartedActivity.also { assertEquals(cls.name, it?.component?.className) }

    /** Opens the picker [open] starts, lets [use] act in it, and hands its result back to [from]. */
    private fun <A : Activity> pick(from: Activity, open: View, cls: Class<A>, use: (A) -> Unit) {
        open.performClick()
        idle()
        val intent = assertStarted(cls)
        // Built from the recorded intent, as openSelectFile does, so the picker sees the extras it
        // was started with.
        val picker = Robolectric.buildActivity(cls, intent).setup().get()
        use(picker)
        idle()
        // The picker must finish with RESULT_OK however it was left: confirm, back image or back
        // key. receiveResult then calls from's onActivityResult with the request code of the
        // matching start, so pickers can nest.
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(from).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    // A view holder exists only for a laid-out, bound position; the !! fails the test when the
    // list has not bound that row.
    private fun row(picker: Activity, position: Int): View =
        picker.findViewById<RecyclerView>(R.id.recycleView).findViewHolderForAdapterPosition(position)!!.itemView

    private fun ensure(picker: Activity) = picker.findViewById<TextView>(R.id.ensure).text.toString()

    /** Taps one item of a picker; returns what its ensure view then shows. */
    private fun tap(picker: Activity, position: Int) = row(picker, position).performClick().let { idle(); ensure(picker) }

    @Test
    fun choosesAndSendsTheChosenItems() {
        val screen = openSelectFile()
        val dialogs = ShadowDialog.getShownDialogs()
        // All permissions are granted in setUp, so no tip with tvKnow appears. The progress dialog
        // shown while loading exists but is already hidden.
        assertTrue(dialogs.none { it.findViewById<View>(R.id.tvKnow) != null })
        assertFalse(dialogs.single { it.window!!.decorView.findViewWithTag<View>("layout/dialog_progress_layout_0") != null }.isShowing)
        val b = screen.mViewBinding
        // Everything starts selected: 3 images, 1 video, 1 audio, 2 contacts and 1 app. The app is
        // Notes, because the app's own package is flagged as a system app.
        b.imgItem.shows("3/3", View.VISIBLE)
        b.videoItem.shows("1/1", View.VISIBLE)
        b.musicItem.shows("1/1", View.VISIBLE)
        b.callItem.shows("2/2", View.VISIBLE)
        b.appItem.shows("1/1", View.VISIBLE)
        // The selected bytes, 660,602,880 + 6144 + 5120 + 6144 = 660,620,288, still show as 630MB;
        // contacts add no size.
        assertEquals(listOf("630MB", " 630MB", "预计耗时1分3秒"), screen.totals())

        // Select-all on a fully selected kind clears it, so only the video is left out of the
        // transfer.
        b.videoItem.selectAll.performClick()
        b.tvSend.performClick()
        idle()
        assertStarted(OldPhoneConnectActivity::class.java)
        // Sending records one transfer holding every kind's list, with unchosen items kept but
        // marked unselected.
        val transfer = FileRepository.transfers.single()
        val chosen = { list: List<FileTransfer> -> list.filter { it.select } }
        assertEquals(listOf("/DCIM/Camera/a.jpg" to 1024L, "/DCIM/Camera/b.jpg" to 2048L, "/Pictures/c.png" to 3072L),
            chosen(transfer.imageSource).map { it.newFilePath to it.fileLength })
        assertEquals(listOf(false), transfer.videoSource.map { it.select })
        assertEquals(listOf("/Music/s.mp3"), chosen(transfer.audioSource).map { it.newFilePath })
        assertEquals(listOf("Anna" to listOf("111", "112"), "Bob" to listOf("222")), chosen(transfer.callSource).map { it.name to it.phone })
        assertEquals(listOf("Notes" to 6144L), chosen(transfer.appSource).map { it.appName to it.fileLength })
    }

    @Test
    fun selectAllTogglesEachKindAndTheTotalsFollow() {
        val screen = openSelectFile()
        val b = screen.mViewBinding
        // Each kind starts fully selected, so one click clears it: the count becomes size/0 and
        // the tick is GONE.
        FileRepository.run { listOf(b.imgItem to images, b.videoItem to videos, b.musicItem to audios, b.callItem to calls, b.appItem to apps) }
            .forEach { (item, list) ->
                item.selectAll.performClick()
                idle()
                item.shows("${list.size}/0", View.GONE)
                assertTrue(list.none { it.select })
            }
        assertEquals(listOf("0B", " 0B", "预计耗时0分0秒"), screen.totals())
        // A second click selects the whole kind again. Video plus audio is 660,602,880 + 5120
        // bytes, still shown as 630MB.
        b.videoItem.selectAll.performClick()
        b.musicItem.selectAll.performClick()
        idle()
        b.videoItem.shows("1/1", View.VISIBLE)
        assertTrue(FileRepository.audios.all { it.select })
        assertEquals(listOf("630MB", " 630MB", "预计耗时1分3秒"), screen.totals())
        // Dropping the video leaves only the 5120-byte song, 5KB, with an estimate under one
        // second.
        b.videoItem.selectAll.performClick()
        idle()
        assertEquals(listOf("5KB", " 5KB", "预计耗时0分0秒"), screen.totals())
    }

    @Test
    fun eachPickerFlipsItsItemsAndTheRowShowsThemOnReturn() {
        val screen = openSelectFile()
        val b = screen.mViewBinding
        // The image picker lists folders and opens at 3/3 selected, 6144 bytes = 6KB.
        pick(screen, b.imgItem.cardItem, SelectImageActivity::class.java) { dirs ->
            assertEquals("已选 3/3 (6KB)", ensure(dirs))
            // Folder row 0 holds two images. Tapping the first clears the 1024-byte one, leaving
            // 1/2 and 2048 bytes = 2KB, and checkv confirms.
            pick(dirs, row(dirs, 0), SelectImageDetailActivity::class.java) { detail ->
                assertEquals("已选 1/2 (2KB)", tap(detail, 0))
                detail.findViewById<View>(R.id.checkv).performClick()
            }
            // The folder screen now sums 2048 + 3072 = 5120 bytes: 2/3, 5KB.
            assertEquals("已选 2/3 (5KB)", ensure(dirs))
            dirs.findViewById<View>(R.id.checkv).performClick()
        }
        // Partly selected: 3 in total, 2 chosen, tick INVISIBLE.
        b.imgItem.shows("3/2", View.INVISIBLE)
        // The video and audio pickers are left by the back image and the back key rather than
        // checkv, and they still hand back their changes.
        pick(screen, b.videoItem.cardItem, SelectVideoActivity::class.java) {
            assertEquals("已选 0/1 (0B)", tap(it, 0))
            it.findViewById<View>(R.id.imgBack).performClick()
        }
        b.videoItem.shows("1/0", View.INVISIBLE)
        pick(screen, b.musicItem.cardItem, SelectAudioActivity::class.java) {
            assertEquals("已选 0/1 (0B)", tap(it, 0))
            it.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        }
        b.musicItem.shows("1/0", View.INVISIBLE)
        pick(screen, b.callItem.cardItem, SelectCallActivity::class.java) {
            // Clearing row 1 leaves one of the two contacts; contacts carry no size, so 0B.
            assertEquals("已选 1/2 (0B)", tap(it, 1))
            it.findViewById<View>(R.id.checkv).performClick()
        }
        b.callItem.shows("2/1", View.INVISIBLE)
        pick(screen, b.appItem.cardItem, SelectAppActivity::class.java) {
            assertEquals("已选 0/1 (0B)", tap(it, 0))
            it.findViewById<View>(R.id.checkv).performClick()
        }
        b.appItem.shows("1/0", View.INVISIBLE)
        // Only b.jpg and c.png remain, 2048 + 3072 = 5120 bytes = 5KB; the video, audio and app
        // were all cleared.
        assertEquals(listOf("5KB", " 5KB", "预计耗时0分0秒"), screen.totals())
    }

    /** The system's permission request that [screen] started: the permissions asked and the request code. */
    private fun requested(screen: Activity): Pair<Array<String>, Int> {
        // A permission request is recorded twice: as a started activity with the platform's
        // REQUEST_PERMISSIONS action and names extra, and on the for-result queue with its request
        // code. Both queues are consumed here.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.action)
        val code = shadowOf(screen).nextStartedActivityForResult.requestCode
        return started.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!! to code
    }

    /** The tip's button: the explanation shows and the system is asked; then it answers. */
    private fun askAndAnswer(screen: SelectFileActivity, grant: Boolean) {
        // Expects the permission tip to be the latest dialog. Its tvKnow button closes it and
        // opens the explanation dialog while the request goes out.
        val tip = ShadowDialog.getLatestDialog()
        tip.findViewById<View>(R.id.tvKnow).performClick()
        idle()
        assertFalse(tip.isShowing)
        val explanation = ShadowDialog.getLatestDialog()
        assertTrue(explanation.isShowing && "权限说明" in shownTexts(explanation.window!!.decorView))
        // The request runs through a PermissionFragment added under its TAG, so the answer is
        // delivered to that fragment rather than to the activity.
        val fragment = screen.fragmentManager.findFragmentByTag(PermissionFragment.TAG) as PermissionFragment
        val asked = requested(screen).first
        assertEquals(basic.toList(), asked.toList())
        // Grants are set on the shadow before the callback, so any later permission check also
        // sees them. The results use 0 for granted and -1 for denied, the PackageManager values.
        if (grant) shadowOf(app).grantPermissions(*basic)
        fragment.onRequestPermissionsResult(PermissionFragment.REQUEST_CODE, asked, IntArray(asked.size) { if (grant) 0 else -1 })
        idle()
        // Either answer closes the explanation and clears the holder's dialog.
        assertFalse(explanation.isShowing)
        assertNull(PermissionDialogHolder.dialog)
    }

    @Test
    fun permissionTipAsksAndGrantLoadsWhileRefusalForGoodOnlyToasts() {
        // With every runtime permission denied, opening the screen shows the tip instead of
        // loading.
        shadowOf(app).denyPermissions(*basic)
        val refused = openSelectFile()
        askAndAnswer(refused, grant = false)
        // A refusal ends with this toast, no images loaded, and the no-permission view shown on
        // the image row.
        assertEquals("已永久拒绝相关权限，请手动授予权限", ShadowToast.getTextOfLatestToast())
        assertTrue(FileRepository.images.isEmpty())
        assertEquals(View.VISIBLE, refused.mViewBinding.imgItem.noPremiss.visibility)

        // A second screen opened after the refusal asks again, and granting makes it load.
        val granted = openSelectFile()
        askAndAnswer(granted, grant = true)
        awaitLoaded(granted)
        granted.mViewBinding.imgItem.shows("3/3", View.VISIBLE)
        granted.mViewBinding.appItem.shows("1/1", View.VISIBLE)
    }

    @Test
    fun sendAsksForLocationThenWifiThenTheRewardDialog() {
        val screen = openSelectFile()
        val send = { screen.mViewBinding.tvSend.performClick(); idle() }
        // Only location is withdrawn, so send must ask for it with code 1103 and start nothing
        // until the answer comes.
        shadowOf(app).denyPermissions(*location)
        send()
        val (asked, code) = requested(screen)
        assertEquals(location.toList() to 1103, asked.toList() to code)
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(app).grantPermissions(*location)
        // This request's answer goes to the screen's own onRequestPermissionsResult rather than a
        // PermissionFragment; a grant continues the send.
        screen.onRequestPermissionsResult(1103, asked, intArrayOf(0, 0))
        idle()
        assertStarted(OldPhoneConnectActivity::class.java)
        assertEquals(1, FileRepository.transfers.size)

        // With Wi-Fi off, send only toasts and opens nothing.
        wifi().setWifiEnabled(false)
        send()
        assertEquals("需要打开设备wifi", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // With this preference set to true, send first shows the reward dialog. It starts the
        // connect screen only after rewaKnow is clicked, which adds a second transfer.
        app.getSharedPreferences(PreferenceUtil.NAME, Context.MODE_PRIVATE).edit().putBoolean("reward_dialog_is_show_2", true).commit()
        send()
        assertNull(shadowOf(app).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.rewaKnow).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertStarted(OldPhoneConnectActivity::class.java)
        assertEquals(2, FileRepository.transfers.size)
    }
}
