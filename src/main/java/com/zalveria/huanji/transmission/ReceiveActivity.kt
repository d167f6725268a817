package com.zalveria.huanji.transmission

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.welsalia.base.arch.BaseVMActivity
import com.fphoenixcorneae.progressbar.SmartProgressBar
import com.zalveria.huanji.databinding.SendActivityBinding
import com.zalveria.huanji.module.FileTransfer
import repository.FileRepository
import toast.ToastUtil
import model.SendStopEvent
import org.koin.android.viewmodel.ext.android.viewModel
import s7.c_2
import statusbar.StatusBarHelper

@SuppressLint("SetTextI18n")
class ReceiveActivity :
    BaseVMActivity<SendActivityBinding, ReceiveViewModel>() {

    companion object {
        fun start(any: Any) {
            com.welsalia.base.util.d(any).startActivity(ReceiveActivity::class.java, null)
        }
    }

    var isOver = false

    override val mViewModel: ReceiveViewModel by viewModel()

    val handler = Handler()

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
        val intent = Intent(this, ReceiveService::class.java)
        StatusBarHelper.fullScreenWithLightMode(this)
        SmartProgressBar.d(mViewBinding.progressBar, 0f)

        mViewModel.getAllFileSizeLiveData().observe(this) {
            mViewBinding.allFileSize.text = it
        }

        mViewModel.getSendFileSizeLiveData().observe(this) {
            mViewBinding.sendFileSize.text = it
        }

        mViewModel.getProgressLiveData().observe(this) {
            SmartProgressBar.d(mViewBinding.progressBar, it)
        }

        handler.postDelayed(runnable, 1000)
        mViewModel.initData()
        // 传输完成
        mViewModel.allOver.observe(this) {
            if (it) {
                if (FileRepository.fileList.firstOrNull { file -> file.select } != null) {
                    ApkManagerActivity.start(this)
                } else if (!isOver) {
                    ToastUtil.show(this, "传输完成")
                    mViewBinding.sendPicState.setImageResource(2131165692)
                    mViewBinding.fileTextState1.text = "文件传输完成"
                    mViewBinding.fileTextState2.text = ""
                    mViewBinding.progressBar.visibility = View.GONE
                    mViewBinding.dataIsshow.visibility = View.GONE
                    isOver = true
                }
            }
        }
        // 传输失败
        mViewModel.connectStateLiveData.observe(this) {
            if (it) {
                mViewBinding.sendPicState.setImageResource(2131165691)
                mViewBinding.fileTextState1.text = "文件传输失败"
                mViewBinding.fileTextState2.text = ""
                mViewBinding.progressBar.visibility = View.GONE
                mViewBinding.dataIsshow.visibility = View.GONE
            }
        }
        mViewBinding.imgBack.setOnClickListener {
            finish()
        }
    }

    private fun selectNum(source: MutableList<FileTransfer>, textView: TextView) {
        var num = 0
        source.forEach {
            if (it.select) {
                num += 1
            }
        }

        textView.text = "${source.size}/$num"
    }


    override fun onDestroy() {
        super.onDestroy()

        handler.removeCallbacks(runnable)

        c_2.b().e(SendStopEvent(System.currentTimeMillis()))
    }
}
