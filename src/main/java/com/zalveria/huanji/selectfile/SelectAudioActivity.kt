/*
 * Shows the audio entries from FileRepository.audios in a vertical list and lets the user toggle
 * each entry's selection. The same list object goes to SelectAudioAdapter, so flipping an item's
 * select flag here is what the adapter reads when it rebinds that row. After each toggle, and once
 * at start-up, FileSizeFormatter.updateEnsureView is given the whole list, the ensure view and the
 * adapter.
 */
package com.zalveria.huanji.selectfile

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.internal.e_2
import com.zalveria.huanji.FileSizeFormatter
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.databinding.SelectVideoActivityBinding
import com.zalveria.huanji.filemodule.ActivityClickHandler
import repository.FileRepository
import listener.ActivityNavigationListener
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper

class SelectAudioActivity : MYBaseActivity<SelectVideoActivityBinding, SelectVideoViewModel>() {
    override fun isSupportToolbar(): Boolean = false
    override val mViewModel: SelectVideoViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        e_2.d(
            this,
            "app_detail_ad",
            {
            },
            6)
        // The adapter and the click callback below share this one list reference, so selection
        // changes travel through the FileTransfer objects themselves.
        val list = FileRepository.audios
        val adapter = SelectAudioAdapter(this, list)
        mViewBinding.recycleView.adapter = adapter
        // The index is the adapter position of the tapped row. Only that row is invalidated, so
        // its check icon is redrawn from the flipped flag while the other rows keep their bound
        // state.
        adapter.onItemClick = {
            list[it].select = !list[it].select
            adapter.notifyItemChanged(it)
            FileSizeFormatter.updateEnsureView(list, mViewBinding.ensure, adapter)
        }
        // This runs once before any tap so the ensure view already matches items that arrive with
        // select set.
        FileSizeFormatter.updateEnsureView(list, mViewBinding.ensure, adapter)
        mViewBinding.imgBack.setOnClickListener(ActivityNavigationListener(this, 3))
        mViewBinding.checkv.setOnClickListener(ActivityClickHandler(this, 1))
        mViewBinding.title.text = "音频选择"
    }

    override fun isNeedListenBackKey(): Boolean = true

    /**
     * Back always ends the screen with RESULT_OK and an empty Intent, so the selections stay in
     * the shared FileTransfer items rather than in the result.
     */
    override fun onBackKeyPress() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
