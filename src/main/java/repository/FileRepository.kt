package repository

import com.zalveria.huanji.module.FileTransfer

/**
 * The items of each kind on this phone (chosen on the old phone, received on the new one) and the
 * transfers started, newest first.
 */
object FileRepository {
    val images = ArrayList<FileTransfer>()
    val videos = ArrayList<FileTransfer>()
    val audios = ArrayList<FileTransfer>()
    val calls = ArrayList<FileTransfer>()
    val apps = ArrayList<FileTransfer>()
    val transfers = ArrayList<FileTransfer>()
    var transferFileName = "FileTransfer"

    /** Every item of every kind. */
    val select: List<FileTransfer> get() = images + videos + audios + calls + apps
}
