/*
 * A file-choosing fragment backed by a Koin-provided SelectImageViewModel, with its ad flag turned
 * off. After the activity is created, it reads the FILE_TYPE string from its arguments and, if
 * that string is present, matches it against the type names.
 */
package com.zalveria.huanji.filemodule

import android.os.Bundle
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.zalveria.huanji.databinding.SelectFileFragmentBinding
import com.zalveria.huanji.selectfile.SelectImageViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * @description: 选择文件界面
 */
class SelectFileFragment : BaseVMFragment<SelectFileFragmentBinding, SelectImageViewModel>() {
    private val selectViewModel: SelectImageViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return selectViewModel
    }

    override fun isAdEnabled(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // arguments is null when the fragment was created without a Bundle, and either that or a
        // missing key skips the match.
        val fileType = arguments?.getString("FILE_TYPE")
        if (fileType != null) {
            when (fileType) {
                "APP" ->{

                }

                "PIC"->{

                }
                "AUDIO" ->{

                }
                "VIDEO" ->{

                }

                "INFO" ->{

                }

                "DOCUMENT" ->{

                }

                else ->{

                }

            }
        }
    }
}
