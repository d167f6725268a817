package com.zalveria.huanji

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import com.google.gson.internal.e_2
import com.zalveria.huanji.connect.OldPhoneConnectActivity
import com.zalveria.huanji.filemodule.FileManagerActivity
import com.zalveria.huanji.selectfile.SelectCallActivity
import com.zalveria.huanji.selectfile.SelectImageActivity
import com.zalveria.huanji.selectfile.SelectVideoActivity
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.FileRepository
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileManagerTest {
    /** Answers each query with the rows put under its uri, in the asked columns. */
    class RowsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(projection).apply { rows[uri].orEmpty().forEach { row -> addRow(projection!!.map { row[it] }) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        companion object { val rows = HashMap<Uri, List<Map<String, Any?>>>() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

    private fun media(path: String, size: Int): Map<String, Any?> {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(size))
        return mapOf("_data" to file.path, "_size" to size.toLong(), "_display_name" to file.name)
    }

    @Before
    fun setUp() {
        FileRepository.transfers.clear()
        e_2.requested.clear()
        RowsProvider.rows.clear()
        RowsProvider.rows[MediaStore.Images.Media.EXTERNAL_CONTENT_URI] = listOf(media("DCIM/a.jpg", 10), media("DCIM/b.jpg", 20))
        RowsProvider.rows[MediaStore.Video.Media.EXTERNAL_CONTENT_URI] = listOf(media("Movies/v1.mp4", 300), media("Movies/v2.mp4", 400))
        RowsProvider.rows[MediaStore.Audio.Media.EXTERNAL_CONTENT_URI] = listOf(media("Music/s.mp3", 50))
        RowsProvider.rows[ContactsContract.CommonDataKinds.Phone.CONTENT_URI] = listOf(
            mapOf("contact_id" to 1L, "display_name" to "Ann", "data1" to "111"),
            mapOf("contact_id" to 1L, "display_name" to "Ann", "data1" to "222"),
            mapOf("contact_id" to 2L, "display_name" to "Bob", "data1" to "333"))
        Robolectric.setupContentProvider(RowsProvider::class.java, "media")
        Robolectric.setupContentProvider(RowsProvider::class.java, "com.android.contacts")
    }

    @After
    fun tearDown() = stopKoin()

    private fun open() = Robolectric.buildActivity(FileManagerActivity::class.java, Intent(app, FileManagerActivity::class.java)).setup().get()

    /** Lets the screen's background loads finish (bounded wait). */
    private fun settle(activity: FileManagerActivity) {
        val jobs = activity.coroutineContext[Job]!!
        for (i in 0 until 300) { idle(); if (jobs.children.none()) break; Thread.sleep(10) }
        idle()
    }

    private fun rows(activity: FileManagerActivity): List<List<String>> {
        settle(activity)
        val b = activity.mViewBinding
        return listOf(b.imgItem, b.musicItem, b.videoItem, b.callItem).map { shownTexts(it.root) }
    }

    @Test
    fun rowsShowProviderCountsAndAVideoPickedInItsPickerIsShownAndSent() {
        shadowOf(app).grantPermissions(*perms)
        val activity = open()
        val b = activity.mViewBinding
        assertEquals(listOf(listOf("图片", "2/0"), listOf("音乐", "1/0"), listOf("视频", "2/0"), listOf("通讯录", "2/0")), rows(activity))

        b.videoItem.cardItem.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectVideoActivity::class.java, started.intent).setup().get()
        picker.mViewBinding.recycleView.getChildAt(0).performClick()
        picker.mViewBinding.checkv.performClick()
        assertEquals(true, picker.isFinishing)
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        assertEquals(listOf(listOf("图片", "2/0"), listOf("音乐", "1/0"), listOf("视频", "2/1"), listOf("通讯录", "2/0")), rows(activity))

        b.imgItem.cardItem.performClick()
        assertEquals(SelectImageActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        b.callItem.cardItem.performClick()
        assertEquals(SelectCallActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)

        b.tvSend.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.rewaKnow).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(OldPhoneConnectActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val sent = FileRepository.transfers.single().videoSource.filter { it.select }.single()
        assertEquals("/Movies/v1.mp4" to 300L, sent.newFilePath to sent.fileLength)
    }

    /** Answers the permission request the activity made, as Android delivers it; gives the names asked. */
    private fun answerRequest(activity: FileManagerActivity, grant: Boolean): List<String> {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS to 1102, started.intent.action to started.requestCode)
        val names = started.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (grant) shadowOf(app).grantPermissions(*names)
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        settle(activity)
        return names.toList()
    }

    @Test
    fun withoutPermissionsTheDialogAndEachRowAskForThemAndRowsFollowTheAnswer() {
        val activity = open()
        val b = activity.mViewBinding
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvKnow).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(perms.toList(), answerRequest(activity, false))
        val storage = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        val contacts = listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        for ((row, asked) in listOf(b.imgItem to storage, b.videoItem to storage, b.callItem to contacts)) {
            row.cardItem.performClick()
            assertEquals(asked, answerRequest(activity, row == b.callItem))
            assertNull(shadowOf(activity).nextStartedActivityForResult)
        }
        assertEquals(listOf(listOf("图片", "未授权"), listOf("音乐", "未授权"), listOf("视频", "未授权"), listOf("通讯录", "2/0")), rows(activity))
    }
}
