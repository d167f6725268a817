/*
 * Subclasses name their binding and view model types. onCreate inflates the binding by reflection
 * on those type arguments, makes it the content view and gives it this activity as lifecycle
 * owner. Only then does it call onActivityCreated, so mViewBinding is ready there. Coroutines
 * started on the screen are cancelled in onDestroy.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of every screen: inflates the screen's binding VB, shows it and hands over to
 * onActivityCreated; `launch {}` runs on the main thread until the screen is destroyed.
 */
abstract class BaseVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : FragmentActivity(),
    CoroutineScope by MainScope() {
    abstract val mViewModel: VM
    lateinit var mViewBinding: VB
    /**
     * The runtime subclass's simple name, not this base class's.
     */
    val tag: String = javaClass.simpleName

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    open fun isSupportToolbar(): Boolean = true

    open fun isNeedListenBackKey(): Boolean = false

    open fun onBackKeyPress() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = inflateBinding(this, layoutInflater, null)
        setContentView(mViewBinding.root)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        mViewBinding.lifecycleOwner = this
        onActivityCreated(savedInstanceState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and routed to onBackKeyPress only when isNeedListenBackKey
        // returns true. Otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isNeedListenBackKey()) {
            onBackKeyPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
