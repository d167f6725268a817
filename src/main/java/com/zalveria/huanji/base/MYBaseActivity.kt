/*
 * An app-level layer that adds nothing to BaseVMActivity, so binding inflation and the coroutine
 * scope come from there.
 */
package com.zalveria.huanji.base

import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel

abstract class MYBaseActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>()
