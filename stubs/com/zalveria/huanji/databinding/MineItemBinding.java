// Stands in for the data-binding compiler's generated binding of layout mine_item.
package com.zalveria.huanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveria.huanji.R;

public abstract class MineItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    protected MineItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title, TextView subtitle) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static MineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_item, root, attachToRoot, null);
    }


    public static MineItemBinding bind(@NonNull View view) {
        // Passes a null component, where the generated bind(View) uses
        // DataBindingUtil.getDefaultComponent().
        return (MineItemBinding) ViewDataBinding.bind(null, view, R.layout.mine_item);
    }
}
