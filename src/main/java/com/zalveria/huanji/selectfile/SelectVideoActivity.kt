/*
 * Lists FileRepository.videos using the audio-row adapter. A tap flips select on that entry,
 * redraws its row and recomputes the ensure view with FileSizeFormatter.updateEnsureView. The same
 * call runs once at start for the carried-over selection. The back arrow, checkv and the back key
 * all go through NavigateClickListener code 3, so every way out takes the same path.
 */
package com.zalveria.huanji.selectfile

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalveria.huanji.FileSizeFormatter
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.databinding.SelectVideoActivityBinding
import com.zalveria.huanji.filemodule.NavigateClickListener
import org.koin.android.viewmodel.ext.android.viewModel
import repository.FileRepository
import statusbar.StatusBarHelper

/**
 * The videos, in the audio list's rows (name, size, check); a tap flips one video.
 */
class SelectVideoActivity : MYBaseActivity<SelectVideoActivityBinding, SelectVideoViewModel>() {
    override fun isSupportToolbar(): Boolean = false
    override val mViewModel: SelectVideoViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        // Taps change the FileTransfer entries of FileRepository.videos itself, which loadVideos
        // fills.
        val list = FileRepository.videos
        val adapter = SelectAudioAdapter(this, list)
        mViewBinding.recycleView.adapter = adapter
        adapter.onItemClick = {
            list[it].select = !list[it].select
            adapter.notifyItemChanged(it)
            FileSizeFormatter.updateEnsureView(list, mViewBinding.ensure, adapter)
        }
        // Runs before any tap, so earlier selections are counted from the start.
        FileSizeFormatter.updateEnsureView(list, mViewBinding.ensure, adapter)
        mViewBinding.imgBack.setOnClickListener(NavigateClickListener(this, 3))
        mViewBinding.checkv.setOnClickListener(NavigateClickListener(this, 3))
        mViewBinding.title.text = "视频选择"
    }

    override fun isNeedListenBackKey(): Boolean = true

    override fun onBackKeyPress() {
        // Called with a null view, the same as the two buttons.
        NavigateClickListener(this, 3).onClick(null)
    }
}
