/*
 * An app-level layer that adds nothing to BaseVMFragment, so inflation and the coroutine scope
 * come from there.
 */
package com.zalveria.huanji.base

import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel

abstract class MYBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>()
