// Stands in for the data-binding compiler's generated binding of layout old_phone_connect_activity.
package com.zalveria.huanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveria.huanji.R;

public abstract class OldPhoneConnectActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    protected OldPhoneConnectActivityBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgBack) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.imgBack = imgBack;
    }

    @NonNull
    public static OldPhoneConnectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component goes in, where the generated inflate passes
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.inflateInternal(inflater, R.layout.old_phone_connect_activity, root, attachToRoot, null);
    }
}
