/*
 * Runs the receiving end of one transfer off the main thread. onStartCommand opens the listener
 * only while server is null; accept() takes one peer and closes the listener; transfer() reads a
 * name and a catalog, replaces each FileRepository list, posts SocketConnectedEvent and then
 * stores items until FileTransEnd. The catalog and each stored item get one FileReplay in turn.
 * The outcome goes to SendService.postClosed, and then the service stops itself.
 */
package com.zalveria.huanji.transmission

import android.app.Service
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import android.provider.ContactsContract
import com.zalveria.huanji.module.FileDirectory
import com.zalveria.huanji.module.FileReplay
import com.zalveria.huanji.module.FileTransEnd
import com.zalveria.huanji.module.FileTransfer
import event.SocketConnectedEvent
import org.greenrobot.eventbus.EventBus
import repository.FileRepository
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket

/**
 * The new phone's side: with CONNECT it listens on PORT, takes one connection from SendService
 * (see there for the protocol), fills FileRepository and stores every item: files under external
 * storage at newFilePath, apps as cacheDir/<transfer name>/<appName>.apk, contacts in the
 * contacts provider.
 */
class ReceiveService : Service() {

    companion object {
        const val CONNECT = "CONNECT"
        /**
         * The listener binds this port on every interface.
         */
        const val PORT = 38211
        const val SERVICE_TYPE = "_huanji._tcp."
    }

    /**
     * Set once when listening starts and never reset; onDestroy closes it, which also ends a
     * blocked accept() with an IOException.
     */
    private var server: ServerSocket? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The CONNECT extra has to be true; a null intent or a second start while server is set
        // does nothing.
        if (intent?.getBooleanExtra(CONNECT, false) == true && server == null) {
            val server = ServerSocket()
            // Set before bind, so a listener on PORT that closed recently does not stop the bind.
            server.reuseAddress = true
            server.bind(InetSocketAddress(PORT))
            this.server = server
            // accept blocks, so it runs on its own thread.
            Thread { accept(server) }.start()
        }
        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        server?.close()
    }

    private fun accept(server: ServerSocket) {
        val socket = try {
            server.accept()
        } catch (e: IOException) {
            return // closed while waiting: no phone came
        }
        // The listener closes right after the first peer, so no second phone can connect.
        server.close()
        // Any exception, such as a dropped link or an object of the wrong type, counts as failure,
        // and use closes the socket either way.
        val done = try {
            socket.use { transfer(it) }
            true
        } catch (e: Exception) {
            false
        }
        SendService.postClosed(done)
        stopSelf()
    }

    private fun transfer(socket: Socket) {
        // The output header is flushed before the input is opened: each ObjectInputStream blocks
        // until it reads the other side's header, so without this both ends would wait.
        val output = ObjectOutputStream(BufferedOutputStream(socket.getOutputStream()))
        output.flush()
        val input = ObjectInputStream(BufferedInputStream(socket.getInputStream()))
        // The first object is a FileDirectory whose fileInfo names the transfer; apps are stored
        // in a cacheDir folder of that name.
        FileRepository.transferFileName = (input.readObject() as FileDirectory).fileInfo
        // The second object is the catalog, whose Source lists hold every item that follows.
        val catalog = input.readObject() as FileTransfer
        // Each shared list is replaced, not merged, so the screens show only this transfer.
        FileRepository.images.run { clear(); addAll(catalog.imageSource) }
        FileRepository.videos.run { clear(); addAll(catalog.videoSource) }
        FileRepository.audios.run { clear(); addAll(catalog.audioSource) }
        FileRepository.calls.run { clear(); addAll(catalog.callSource) }
        FileRepository.apps.run { clear(); addAll(catalog.appSource) }
        // Newest transfer first.
        FileRepository.transfers.add(0, catalog)
        EventBus.getDefault().post(SocketConnectedEvent())
        // The first reply acknowledges the catalog before any item arrives.
        reply(output)

        while (true) {
            // Blocks until the next object; a closed socket throws and the transfer ends as
            // failed.
            val message = input.readObject()
            if (message is FileTransEnd) break
            // The same object as in the catalog, so this is the entry FileRepository holds.
            val item = message as FileTransfer
            // in uses equals, which for FileTransfer is identity. Contacts are checked before
            // apps, and anything else is saved as a file.
            when (item) {
                in catalog.callSource -> saveContact(item)
                in catalog.appSource -> save(item, input, File(File(cacheDir, FileRepository.transferFileName), item.appName + ".apk"))
                else -> save(item, input, File(Environment.getExternalStorageDirectory(), item.newFilePath))
            }
            // Set only after the save returns, so sended means the item is fully stored.
            item.sended = true
            // One reply per item, after it is stored.
            reply(output)
        }
    }

    private fun reply(output: ObjectOutputStream) {
        // Only a timestamp is sent; the reply carries no status.
        output.writeObject(FileReplay(System.currentTimeMillis()))
        output.flush()
    }

    private fun save(item: FileTransfer, input: ObjectInputStream, file: File) {
        // The result of mkdirs is ignored; if the folder is still missing, the FileOutputStream
        // below throws instead.
        file.parentFile?.mkdirs()
        // The item's bytes follow it on the same object stream, and SendService.copy writes them
        // to the file, given the item.
        FileOutputStream(file).use { SendService.copy(input, it, item) }
    }

    private fun saveContact(item: FileTransfer) {
        val rawContact = ContentValues()
        // A null account type and name make a local contact on the device, not tied to any sync
        // account.
        rawContact.putNull(ContactsContract.RawContacts.ACCOUNT_TYPE)
        rawContact.putNull(ContactsContract.RawContacts.ACCOUNT_NAME)
        // If the raw contact insert fails, the contact is skipped with no name or numbers.
        val uri = contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, rawContact) ?: return
        val rawContactId = ContentUris.parseId(uri)
        val name = ContentValues()
        // Every data row points at the raw contact through its id.
        name.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
        name.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
        name.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, item.name)
        contentResolver.insert(ContactsContract.Data.CONTENT_URI, name)
        // One phone row per number, each saved as TYPE_MOBILE whatever type it had on the sending
        // phone.
        for (number in item.phone) {
            val phone = ContentValues()
            phone.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            phone.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
            phone.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
            contentResolver.insert(ContactsContract.Data.CONTENT_URI, phone)
        }
    }
}
