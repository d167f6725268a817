/*
 * Reads the phone's pictures, videos, music, contacts and apps into the shared FileRepository
 * lists, and works out how many items are selected and how large they are. Each load call clears
 * its list, reads its source, gives every item the caller's select flag and posts the new size.
 * updateSelectCount() has to run before updateSelectSize(), because the time estimate reads
 * selectCount. postValue lets the loads run off the main thread.
 */
package com.zalveria.huanji.selectfile

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.zalveria.huanji.FileSizeFormatter
import com.zalveria.huanji.base.MYBaseViewModel
import com.zalveria.huanji.module.FileTransfer
import repository.FileRepository
import java.io.File

/**
 * Fills FileRepository with this phone's pictures, videos, music, contacts and apps, and keeps the
 * counts and the selected size for the selection screens. The loads and reloadViewModel() run on a
 * background thread too, so every value is posted.
 */
class SelectFileViewModel(application: Application) : MYBaseViewModel(application) {
    /** Number of pictures loaded. */
    val imageCount = MutableLiveData<Int>()
    /**
     * Number of videos loaded.
     */
    val videoCount = MutableLiveData<Int>()
    /** Number of songs loaded. */
    val audioCount = MutableLiveData<Int>()
    /** Number of contacts loaded. */
    val callCount = MutableLiveData<Int>()
    /**
     * Number of apps loaded, leaving out those with FLAG_SYSTEM.
     */
    val appCount = MutableLiveData<Int>()
    /** Size of the selection, e.g. "1.5MB". */
    val selectSizeText = MutableLiveData<String>()
    /** Estimated time to send the selection. */
    val selectTimeText = MutableLiveData<String>()

    /**
     * Entries with select set in FileRepository.select; it changes only through
     * updateSelectCount().
     */
    var selectCount = 0
    /**
     * Total fileSize in bytes of those entries; it changes only through updateSelectSize().
     */
    var selectSize = 0L

    /** Starts from an empty selection. */
    fun initData() {
        // Only the lists are emptied here; the count LiveData keep whatever the last load posted.
        FileRepository.images.clear()
        FileRepository.videos.clear()
        FileRepository.audios.clear()
        FileRepository.calls.clear()
        FileRepository.apps.clear()
        // Count first, since the time text built in updateSelectSize uses selectCount.
        updateSelectCount()
        updateSelectSize()
    }

    fun loadImages(context: Context, select: Boolean) {
        // The size is posted only after loadMedia has filled the list, so the count matches its
        // contents.
        loadMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, FileRepository.images, select)
        imageCount.postValue(FileRepository.images.size)
    }

    fun loadVideos(context: Context, select: Boolean) {
        loadMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, FileRepository.videos, select)
        videoCount.postValue(FileRepository.videos.size)
    }

    fun loadAudios(context: Context, select: Boolean) {
        loadMedia(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, FileRepository.audios, select)
        audioCount.postValue(FileRepository.audios.size)
    }

    /** One item per file: its path (DATA), SIZE and DISPLAY_NAME. */
    @Suppress("DEPRECATION")
    private fun loadMedia(context: Context, uri: Uri, list: ArrayList<FileTransfer>, select: Boolean) {
        // Cleared first, so loading twice does not duplicate items.
        list.clear()
        val projection = arrayOf(
            MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DISPLAY_NAME
        )
        // A null cursor leaves the list empty, and use closes the cursor even if a row throws.
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val file = FileTransfer()
                // A row with no DATA path is skipped entirely, because nothing could be read or
                // sent for it.
                file.oldFilePath = cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) ?: continue
                file.fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(projection[1]))
                // A null DISPLAY_NAME falls back to the last path segment, e.g. /sdcard/DCIM/a.jpg
                // gives a.jpg.
                file.name = cursor.getString(cursor.getColumnIndexOrThrow(projection[2])) ?: File(file.oldFilePath).name
                // Every item starts with the caller's flag, so one call selects all items or none.
                file.select = select
                list.add(file)
            }
        }
    }

    /** One item per contact (CONTACT_ID), with its DISPLAY_NAME and every NUMBER it has. */
    fun loadContacts(context: Context, select: Boolean) {
        // Cleared first, like the media lists.
        FileRepository.calls.clear()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        // Keyed by CONTACT_ID and kept in insertion order, so each contact appears once, placed
        // where its first number appeared.
        val contacts = LinkedHashMap<Long, FileTransfer>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A row without a number is skipped before any entry is made, so a contact that
                // has no numbers never enters the map.
                val number = cursor.getString(cursor.getColumnIndexOrThrow(projection[2])) ?: continue
                // The entry is built only on a contact's first row; later rows just add their
                // number. For example, rows (7, Ann, 111) and (7, Ann, 222) give one item, Ann,
                // with phone [111, 222].
                val contact = contacts.getOrPut(cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]))) {
                    val file = FileTransfer()
                    val name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]))
                    // A contact saved without a name is shown by its number.
                    file.name = if (name.isNullOrEmpty()) number else name
                    // A fresh mutable list, so the cast below always succeeds for entries made
                    // here.
                    file.phone = ArrayList<String>()
                    file.select = select
                    file
                }
                (contact.phone as ArrayList<String>).add(number)
            }
        }
        // Map values are added in insertion order.
        FileRepository.calls.addAll(contacts.values)
        callCount.postValue(FileRepository.calls.size)
    }

    /** The apps the user installed (no FLAG_SYSTEM): label, installed APK path and its size. */
    fun loadApps(context: Context, select: Boolean) {
        FileRepository.apps.clear()
        val packageManager = context.packageManager
        // Flags 0 asks for no extra metadata.
        for (info in packageManager.getInstalledApplications(0)) {
            // Any app whose flags include FLAG_SYSTEM is skipped.
            if (info.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue
            val file = FileTransfer()
            file.appName = info.loadLabel(packageManager).toString()
            file.appPath = info.sourceDir
            // The base APK's length in bytes; File.length() gives 0 when the file cannot be read.
            file.fileSize = File(info.sourceDir).length()
            file.select = select
            FileRepository.apps.add(file)
        }
        appCount.postValue(FileRepository.apps.size)
    }

    /** Number of items selected, all kinds together. */
    fun updateSelectCount() {
        // Counts entries, not bytes or numbers: a contact with three numbers counts once.
        selectCount = FileRepository.select.count { it.select }
    }

    /**
     * Size of the selection and the time to send it, reckoned at 10 MB a second over the local
     * Wi-Fi plus a second for every 20 items (each goes with its own messages).
     */
    fun updateSelectSize() {
        // Bytes of the selected entries only; an entry whose size was never set adds 0.
        selectSize = FileRepository.select.filter { it.select }.sumOf { it.fileSize }
        selectSizeText.postValue(FileSizeFormatter.format(selectSize))
        // Integer division at 10485760 bytes a second, plus one second per full 20 items. For
        // example, 52428800 bytes and 45 items give 5 + 2 = 7 seconds.
        val seconds = selectSize / (10 * 1024 * 1024) + selectCount / 20
        // Split into whole minutes and the remaining seconds, so 125 seconds shows as 2 and 5.
        selectTimeText.postValue("预计耗时${seconds / 60}分${seconds % 60}秒")
    }
}
