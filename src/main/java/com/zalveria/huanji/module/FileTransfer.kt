/*
 * Serializable model that the selection screens fill and the socket transfer sends whole,
 * including its lists.
 */
package com.zalveria.huanji.module

import java.io.Serializable

/**
 * One item to move (a picture, video, song, contact or app) or, with the *Source lists filled, a
 * whole transfer. transFileLength and sended follow the item's progress on either phone.
 */
class FileTransfer : Serializable {
    var select = false
    /**
     * Path on the sending phone, read from MediaStore DATA; the receiver writes to newFilePath
     * instead.
     */
    var oldFilePath = ""
    var newFilePath = ""
    var fileLength = 0L
    var fileSize = 0L
    var transFileLength = 0L
    var sended = false
    var name = ""
    /**
     * loadContacts sets a fresh ArrayList here and casts it back to add every number the contact
     * has.
     */
    var phone: List<String> = ArrayList()
    var appName = ""
    var appPath = ""

    var fileName = ""
    val imageSource = ArrayList<FileTransfer>()
    val videoSource = ArrayList<FileTransfer>()
    val audioSource = ArrayList<FileTransfer>()
    val appSource = ArrayList<FileTransfer>()
    val callSource = ArrayList<FileTransfer>()
}
