// Stands in for the data-binding compiler's generated binding of layout dialog_permission.
package com.zalveria.huanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveria.huanji.R;

public abstract class DialogPermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvKnow;

    protected DialogPermissionBinding(Object bindingComponent, View root, int localFieldCount, TextView tvKnow) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.tvKnow = tvKnow;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, null);
    }
}
