// Stands in for the data-binding compiler's generated binding of layout login_activity.
package com.zalveria.huanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveria.huanji.R;

public abstract class LoginActivityBinding extends ViewDataBinding {
    protected LoginActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component goes in, where the generated inflate passes
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, null);
    }
}
