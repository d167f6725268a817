/*
 * Lists FileRepository.apps for selection and keeps the ensure view in step. Each tap flips select
 * on one entry of the shared list, redraws that row and recomputes the ensure view with
 * FileSizeFormatter.updateEnsureView. The back arrow, checkv and the back key all go through
 * ConnectClickListener with code 1, so every way out takes the same path.
 */
package com.zalveria.huanji.selectfile

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalveria.huanji.FileSizeFormatter
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.databinding.SelectVideoActivityBinding
import com.zalveria.huanji.filemodule.ConnectClickListener
import org.koin.android.viewmodel.ext.android.viewModel
import repository.FileRepository
import statusbar.StatusBarHelper

/**
 * The installed apps, on the video screen's layout; a tap flips one app.
 */
class SelectAppActivity : MYBaseActivity<SelectVideoActivityBinding, SelectVideoViewModel>() {
    override fun isSupportToolbar(): Boolean = false
    override val mViewModel: SelectVideoViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        // Taps change the FileTransfer entries held in FileRepository.apps, so other screens
        // reading that list see the flips.
        val list = FileRepository.apps
        val adapter = SelectAppAdapter(this, list)
        mViewBinding.recycleView.adapter = adapter
        adapter.onItemClick = {
            list[it].select = !list[it].select
            adapter.notifyItemChanged(it)
            FileSizeFormatter.updateEnsureView(list, mViewBinding.ensure, adapter)
        }
        // Run once before any tap, so the ensure view shows the selection carried in from earlier
        // screens.
        FileSizeFormatter.updateEnsureView(list, mViewBinding.ensure, adapter)
        mViewBinding.imgBack.setOnClickListener(ConnectClickListener(this, 1))
        mViewBinding.checkv.setOnClickListener(ConnectClickListener(this, 1))
        mViewBinding.title.text = "应用选择"
    }

    override fun isNeedListenBackKey(): Boolean = true

    override fun onBackKeyPress() {
        // Same listener as the back arrow and checkv, called with a null view.
        ConnectClickListener(this, 1).onClick(null)
    }
}
