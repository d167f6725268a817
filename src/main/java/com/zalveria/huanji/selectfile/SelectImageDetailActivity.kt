/*
 * Shows the pictures of one folder, named by the DIR extra, in a three-column grid taken from
 * FileRepository.images. Taps flip select on the shared FileTransfer objects, so
 * SelectImageActivity sees the change when this screen returns. The back arrow and back key use
 * ActivityClickHandler code 3, and checkv uses SecondaryActivityClickHandler code 2.
 */
package com.zalveria.huanji.selectfile

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.zalveria.huanji.FileSizeFormatter
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.databinding.SelectImageDetailActivityBinding
import com.zalveria.huanji.filemodule.ActivityClickHandler
import com.zalveria.huanji.filemodule.ImageAdapter
import com.zalveria.huanji.filemodule.SecondaryActivityClickHandler
import org.koin.android.viewmodel.ext.android.viewModel
import repository.FileRepository
import statusbar.StatusBarHelper
import java.io.File

/**
 * The pictures of the folder named by the extra DIR; a tap flips one picture.
 */
class SelectImageDetailActivity :
    MYBaseActivity<SelectImageDetailActivityBinding, SelectImageViewModel>() {
    override fun isSupportToolbar(): Boolean = false
    override val mViewModel: SelectImageViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        // A missing extra gives the empty string, and File.parent is null rather than empty for a
        // path with no folder, so no picture matches it.
        val dir = intent.getStringExtra("DIR") ?: ""
        // filter builds a new list, but it holds the same item objects, so flips change the
        // entries in FileRepository.images.
        val list = FileRepository.images.filter { File(it.oldFilePath).parent == dir }
        mViewBinding.recycleView.layoutManager = GridLayoutManager(this, 3)
        val adapter = ImageAdapter(this, list)
        mViewBinding.recycleView.adapter = adapter
        adapter.onItemClick = {
            list[it].select = !list[it].select
            adapter.notifyItemChanged(it)
            FileSizeFormatter.updateEnsureView(list, mViewBinding.ensure, adapter)
        }
        // Here the ensure view counts only this folder's pictures.
        FileSizeFormatter.updateEnsureView(list, mViewBinding.ensure, adapter)
        mViewBinding.imgBack.setOnClickListener(ActivityClickHandler(this, 3))
        mViewBinding.checkv.setOnClickListener(SecondaryActivityClickHandler(this, 2))
        mViewBinding.title.text = File(dir).name
    }

    override fun isNeedListenBackKey(): Boolean = true

    override fun onBackKeyPress() {
        ActivityClickHandler(this, 3).onClick(null)
    }
}
