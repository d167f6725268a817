/*
 * Hosts the file transfer screen. Once the activity exists, it hands the ad container and two
 * named keys to e_2, then wires the send and receive buttons to click listeners of kind 0.
 */
package com.zalveria.huanji.filemodule

import android.os.Bundle
import com.welsalia.base.arch.BaseViewModel
import com.google.gson.internal.e_2
import com.zalveria.huanji.base.MYBaseFragment
import com.zalveria.huanji.databinding.FileTransferFragmentBinding
import org.koin.android.viewmodel.ext.android.viewModel

class FileTransferFragment : MYBaseFragment<FileTransferFragmentBinding, FileTransferViewModel>() {

    /**
     * Resolved lazily by Koin and returned from getViewModel.
     */
    private val mViewModel: FileTransferViewModel by viewModel()

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * A do-nothing function object, passed to e_2.b where a () -> Unit callback is expected.
     */
    object EmptyAction : () -> Unit {
        override fun invoke() {
        }
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun isAdEnabled(): Boolean {
        return false
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adContainer = mViewBinding.adContainer
        e_2.f(this, "filetransfer_bottom_banner_ad", adContainer)
        e_2.b(this, "file_half_interstitial_ad", EmptyAction, 6)

        mViewBinding.fileSend.setOnClickListener(FileTransferClickListener(this, 0))
        mViewBinding.fileReceive.setOnClickListener(ConnectClickListener(this, 0))
    }
}
