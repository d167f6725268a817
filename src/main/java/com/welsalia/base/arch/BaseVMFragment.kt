/*
 * Mirrors BaseVMActivity for fragments. onCreateView inflates the binding through inflateBinding,
 * with the container as parent but not attached. Coroutines launched on the fragment are cancelled
 * in onDestroy, not when only its view is destroyed.
 */
package com.welsalia.base.arch

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of every fragment: inflates the fragment's binding VB as its view; `top` is the hosting
 * screen, whose title the fragment may set, and finish() closes that screen.
 */
abstract class BaseVMFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment(),
    CoroutineScope by MainScope() {
    lateinit var mViewBinding: VB

    /**
     * Null while the fragment is not attached to an activity.
     */
    val top: Activity? get() = activity

    abstract fun getViewModel(): BaseViewModel

    open fun isAdEnabled(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = inflateBinding(this, inflater, container)
        // The fragment itself, not its view lifecycle, drives the layout's LiveData bindings.
        mViewBinding.lifecycleOwner = this
        return mViewBinding.root
    }

    fun finish() {
        // Does nothing while detached.
        activity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
