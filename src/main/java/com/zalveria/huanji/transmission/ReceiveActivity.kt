/*
 * Shows progress while files are received and then shows the finished or failed state. The
 * activity binds the ViewModel's size and progress LiveData to the view. A Handler calls scanAll
 * once a second from one second after creation until onDestroy. Completion and failure are
 * observed through ViewObserver and SelectFileObserver. The companion helpers change the same
 * binding views: completion either opens ApkManagerActivity when any app is selected or swaps in
 * the done icon and texts. Failure swaps in the failed icon. Destroying the activity stops polling
 * and posts a SendStopEvent.
 */
package com.zalveria.huanji.transmission

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.welsalia.base.arch.BaseVMActivity
import com.fphoenixcorneae.progressbar.SmartProgressBar
import com.welsalia.base.util.ActivityStarter
import com.zalveria.huanji.R
import com.zalveria.huanji.connect.ViewObserver
import com.zalveria.huanji.databinding.SendActivityBinding
import com.zalveria.huanji.module.FileTransfer
import com.zalveria.huanji.selectfile.SelectFileObserver
import repository.FileRepository
import util.ToastUtil
import event.SendStopEvent
import org.koin.android.viewmodel.ext.android.viewModel
import org.greenrobot.eventbus.EventBus
import statusbar.StatusBarHelper

@SuppressLint("SetTextI18n")
class ReceiveActivity :
    BaseVMActivity<SendActivityBinding, ReceiveViewModel>() {

    companion object {
        fun start(caller: Any) {
            ActivityStarter(caller).startActivity(ReceiveActivity::class.java, null)
        }

        /** allOver: the done state (or, with apps received, ApkManagerActivity) once. */
        fun showTransferComplete(activity: ReceiveActivity, over: Boolean) {
            // allOver is set again every second: only its first true value counts.
            if (over && !activity.isOver) {
                activity.isOver = true
                // If even one app in FileRepository.apps is selected, the completion screen is
                // skipped and ApkManagerActivity opens instead.
                if (FileRepository.apps.firstOrNull { file -> file.select } != null) {
                    ApkManagerActivity.start(activity)
                } else {
                    ToastUtil.show(activity, "传输完成")
                    activity.mViewBinding.sendPicState.setImageResource(R.drawable.ic_transfer_done)
                    activity.mViewBinding.fileTextState1.text = "文件传输完成"
                    activity.mViewBinding.fileTextState2.text = ""
                    activity.mViewBinding.progressBar.visibility = View.GONE
                    activity.mViewBinding.dataIsshow.visibility = View.GONE
                }
            }
        }

        /** transferFailedLiveData: true when the connection broke. */
        fun showTransferFailed(activity: ReceiveActivity, failed: Boolean) {
            // A false value changes nothing, and with no isOver-style guard a repeated true
            // redraws the failed state each time.
            if (failed) {
                activity.mViewBinding.sendPicState.setImageResource(R.drawable.ic_transfer_failed)
                activity.mViewBinding.fileTextState1.text = "文件传输失败"
                activity.mViewBinding.fileTextState2.text = ""
                activity.mViewBinding.progressBar.visibility = View.GONE
                activity.mViewBinding.dataIsshow.visibility = View.GONE
            }
        }
    }

    /**
     * Set once by showTransferComplete and never reset, so later completion signals are ignored
     * for this activity's lifetime.
     */
    var isOver = false

    override val mViewModel: ReceiveViewModel by viewModel()

    val handler = Handler()

    /**
     * Reposts itself after every run, so scanAll keeps running once a second until the callback is
     * removed.
     */
    val runnable = object : Runnable {
        override fun run() {
            mViewModel.scanAll()
            handler.postDelayed(this, 1000)
        }

    }

    override fun isSupportToolbar() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarHelper.fullScreenWithLightMode(this)
        StatusBarHelper.fullScreenWithLightMode(this)
        SmartProgressBar.d(mViewBinding.progressBar, 0f)

        mViewModel.allFileSizeLiveData.observe(this) {
            mViewBinding.allFileSize.text = it
        }

        mViewModel.sendFileSizeLiveData.observe(this) {
            mViewBinding.sendFileSize.text = it
        }

        mViewModel.progressLiveData.observe(this) {
            SmartProgressBar.d(mViewBinding.progressBar, it)
        }

        // The first scan happens one second after creation, and initData is called straight after
        // scheduling it.
        handler.postDelayed(runnable, 1000)
        mViewModel.initData()
        // 传输完成
        mViewModel.allOver.observe(this, ViewObserver(this, 2))
        // 传输失败
        mViewModel.transferFailedLiveData.observe(this, SelectFileObserver(this, 1))
        mViewBinding.imgBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Counts entries whose select flag is set by walking the whole list.
     */
    private fun selectNum(source: MutableList<FileTransfer>, textView: TextView) {
        var num = 0
        source.forEach {
            if (it.select) {
                num += 1
            }
        }

        // Total comes first and the selected count second, so 5 files with 2 selected show as
        // "5/2".
        textView.text = "${source.size}/$num"
    }


    override fun onDestroy() {
        super.onDestroy()

        // Removing the pending runnable ends the polling loop; otherwise scanAll would keep
        // running and the handler would keep this activity referenced after it is destroyed.
        handler.removeCallbacks(runnable)

        // Posted on every destroy, including a plain back press through imgBack, with the current
        // time in milliseconds.
        EventBus.getDefault().post(SendStopEvent(System.currentTimeMillis()))
    }
}
