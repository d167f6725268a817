/*
 * Walks up from the page's class to the first generic superclass whose first type argument is a
 * ViewDataBinding class, then calls its static inflate. For NewPhoneConnectActivity, the
 * superclass MYBaseActivity<NewPhoneConnectActivityBinding, OldPhoneConnectViewModel> yields
 * NewPhoneConnectActivityBinding.
 */
package com.welsalia.base.arch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the first type argument of a page's base class, through the
 * binding's own static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewDataBinding> inflateBinding(page: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type: Class<*>? = page.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            // A type argument that is a type variable or is itself generic is not a Class, so it
            // is skipped and the search moves up.
            val binding = superType.actualTypeArguments.firstOrNull() as? Class<*>
            if (binding != null && ViewDataBinding::class.java.isAssignableFrom(binding)) {
                val inflate = binding.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )
                // Passing false leaves attaching to the caller, either setContentView or the
                // fragment manager.
                return inflate.invoke(null, inflater, parent, false) as VB
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("${page.javaClass.name} names no binding")
}
