/*
 * Shows the progress of an outgoing transfer using ReceiveViewModel's LiveData. On creation it
 * keeps the screen on, binds total size, sent size and progress to views, runs initData, and
 * starts a Handler loop that calls scanAll every second. A completion observer swaps in the
 * finished state once, and SendStatusObserver watches the failure flag. onDestroy stops the loop
 * and posts SendStopEvent with the current time.
 */
package com.zalveria.huanji.transmission

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.util.ActivityStarter
import com.fphoenixcorneae.progressbar.SmartProgressBar
import com.zalveria.huanji.R
import com.zalveria.huanji.databinding.SendActivityBinding
import com.zalveria.huanji.filemodule.SendStatusObserver
import com.zalveria.huanji.module.FileTransfer
import event.SendStopEvent
import org.koin.android.viewmodel.ext.android.viewModel
import org.greenrobot.eventbus.EventBus
import statusbar.StatusBarHelper
import util.ToastUtil

class SendActivity() : BaseVMActivity<SendActivityBinding, ReceiveViewModel>() {
    override val mViewModel: ReceiveViewModel by viewModel()

    companion object {
        // Launches through ActivityStarter with no extras bundle.
        fun start(caller: Any) {
            ActivityStarter(caller).startActivity(SendActivity::class.java, null)
        }

        /** transferFailedLiveData: true when the connection broke. */
        fun showFailure(activity: SendActivity, failed: Boolean) {
            // A false value leaves every view untouched. A true value shows the failure image and
            // text and hides the progress bar and the dataIsshow view.
            if (failed) {
                ToastUtil.show(activity, "传输失败")
                activity.mViewBinding.sendPicState.setImageResource(R.mipmap.send_fail)
                activity.mViewBinding.fileTextState1.text = "文件传输失败"
                activity.mViewBinding.fileTextState2.text = ""
                activity.mViewBinding.progressBar.visibility = View.GONE
                activity.mViewBinding.dataIsshow.visibility = View.GONE
            }
        }
    }

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Stops the display from sleeping while this screen is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarHelper.setup(this)
        SmartProgressBar.d(mViewBinding.progressBar, 0f)
        mViewModel.allFileSizeLiveData.observe(this) { size: String? ->
            mViewBinding.allFileSize.text = size
        }
        mViewModel.sendFileSizeLiveData.observe(this) { size: String? ->
            mViewBinding.sendFileSize.text = size
        }
        mViewModel.progressLiveData.observe(this) { p: Float ->
            SmartProgressBar.d(
                mViewBinding.progressBar, p
            )
        }

        // Although posted before initData, the first scan runs a second later, so allFileSize is
        // already set when progress is first computed.
        handler.postDelayed(runnable, 1000)
        mViewModel.initData()
        // scanAll re-posts allOver every second, so this flag limits the completion toast and view
        // changes to the first true value. Sent apps are installed on the new phone, not here.
        var over = false
        mViewModel.allOver.observe(
            this
        ) { allDone: Boolean ->
            if (allDone && !over) {
                over = true
                ToastUtil.show(this, "传输完成")
                mViewBinding.sendPicState.setImageResource(R.mipmap.send_ok)
                mViewBinding.fileTextState1.text = "文件传输完成"
                mViewBinding.fileTextState2.text = ""
                mViewBinding.progressBar.visibility = View.GONE
                mViewBinding.dataIsshow.visibility = View.GONE
            }
        }
        mViewModel.transferFailedLiveData.observe(this, SendStatusObserver(this, 2))

        mViewBinding.imgBack.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this removal, the self-reposting runnable would keep polling and keep a
        // reference to the destroyed activity.
        handler.removeCallbacks(runnable)
        EventBus.getDefault().post(SendStopEvent(System.currentTimeMillis()))
    }

    var pause = false
    /**
     * Writes the list size over the selected count, e.g. 5 entries with 3 selected shows "5/3".
     */
    private fun selectNum(instanceList: List<FileTransfer>, numTxt: TextView) {
        var num = 0
        for (transfer in instanceList) if (transfer.select) num++
        val total = instanceList.size.toString() + "/" + num
        numTxt.text = total
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, here the
     * main thread, so scanAll's LiveData writes happen there.
     */
    val handler = Handler()

    // Polls the transfer state every second
    val runnable = object : Runnable {
        override fun run() {
            mViewModel.scanAll()
            // Re-posting itself keeps the poll going until onDestroy removes it.
            handler.postDelayed(this, 1000)
        }

    }
}
