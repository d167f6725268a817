// Stands in for the data-binding compiler's generated binding of layout permission_activity.
package com.zalveria.huanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveria.huanji.R;

public abstract class PermissionActivityBinding extends ViewDataBinding {
    protected PermissionActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component goes in, where the generated inflate passes
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.inflateInternal(inflater, R.layout.permission_activity, root, attachToRoot, null);
    }
}
