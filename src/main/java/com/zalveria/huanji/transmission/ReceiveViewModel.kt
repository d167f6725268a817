/*
 * Totals the selected transfers in FileRepository and publishes the totals and completion flags as
 * LiveData for a progress screen. initData adds up the sizes of the selected entries once. scanAll
 * is meant to run repeatedly: it re-sums the bytes moved across images, audio, video and apps,
 * marks each category done, and derives the overall flag and percentage. Because progress divides
 * by allFileSize, it stays 0f until initData has run.
 */
package com.zalveria.huanji.transmission

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.zalveria.huanji.FileSizeFormatter
import com.zalveria.huanji.module.FileTransfer
import repository.FileRepository
import event.TransferFailedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers this view model for the event bus, so onTransferFailed below receives TransferFailedEvent.
 */
class ReceiveViewModel(application: Application) : BaseViewModel(application) {
    override fun isNeedEventBus(): Boolean {
        return true
    }

    val imageOver = MutableLiveData(false)
    val audioOver = MutableLiveData(false)
    val videoOver = MutableLiveData(false)
    val callOver = MutableLiveData(false)
    val appOver = MutableLiveData(false)
    val allOver = MutableLiveData(false)
    val allFileSizeLiveData = MutableLiveData("0MB")
    val sendFileSizeLiveData = MutableLiveData("0MB")
    val progressLiveData = MutableLiveData(0f)
    val transferFailedLiveData = MutableLiveData(false)

    var allFileSize: Long = 0
    var sendFileSize: Long = 0

    fun initData() {
        // Reset first: the view model outlives a recreated screen, which calls this again.
        allFileSize = 0
        // Entries in this list still count only if their own select flag is true.
        for (transfer in  FileRepository.select) {
            if (transfer.select) allFileSize += transfer.fileSize
        }
        allFileSizeLiveData.value = FileSizeFormatter.format(allFileSize)
    }

    /**
     * MAIN delivery keeps the setValue call below on the main thread, where LiveData requires it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransferFailed(event: TransferFailedEvent) {
        transferFailedLiveData.value = true
    }

    /**
     * Returns true only when no selected entry is unsent, so an empty or fully deselected list
     * counts as done. It also adds to the shared sendFileSize, so callers must zero that field
     * first.
     */
    private fun sendInfo(source: List<FileTransfer>, liveData: MutableLiveData<Boolean>): Boolean {
        var state = true
        for (transfer in source) {
            if (transfer.transFileLength != 0L && transfer.select) sendFileSize += transfer.transFileLength
            if (!transfer.sended && transfer.select) state = false
        }
        return state.also {
            liveData.value = it
        }
    }

    fun scanAll() {
        // Without this reset, each once-a-second scan would add the same bytes again and progress
        // would keep climbing.
        sendFileSize = 0
        val imgOver = sendInfo(FileRepository.images, imageOver)
        val audioOver = sendInfo(FileRepository.audios, audioOver)
        val videoOver = sendInfo(FileRepository.videos, videoOver)
        val appOver = sendInfo(FileRepository.apps, appOver)

        // Calls add no bytes and only affect completion; the first selected unsent call is enough
        // to settle false.
        var callOver = true
        for (transfer in FileRepository.calls) {
            if (!transfer.sended && transfer.select) {
                callOver = false
                break
            }
        }
        this.callOver.value = callOver
        allOver.value = imgOver && audioOver && videoOver && callOver && appOver
        sendFileSizeLiveData.value = FileSizeFormatter.format(sendFileSize)
        // Percent of selected bytes already sent, e.g. 50 MB of 200 MB gives 25f; 0f with nothing
        // to count.
        progressLiveData.value =
            if (allFileSize == 0L) 0f else (sendFileSize.toDouble() / allFileSize * 100).toFloat()
    }
}
