// Stands in for the data-binding compiler's generated binding of layout vip_fragment.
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

public abstract class VipFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvGoods;

    protected VipFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView tvGoods) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.tvGoods = tvGoods;
    }

    @NonNull
    public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Null component here, unlike generated code, which passes
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.inflateInternal(inflater, R.layout.vip_fragment, root, attachToRoot, null);
    }
}
