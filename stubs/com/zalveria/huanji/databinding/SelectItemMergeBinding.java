// Stands in for the data-binding compiler's generated binding of layout select_item_merge.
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

public abstract class SelectItemMergeBinding extends ViewDataBinding {
    @NonNull
    public final View cardItem;

    @NonNull
    public final ImageView imgType;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final View selectAll;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView noPremiss;

    @NonNull
    public final ImageView imgSelect;

    protected SelectItemMergeBinding(Object bindingComponent, View root, int localFieldCount, View cardItem, ImageView imgType, TextView itemTitle, View selectAll, TextView tvScan, TextView noPremiss, ImageView imgSelect) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.cardItem = cardItem;
        this.imgType = imgType;
        this.itemTitle = itemTitle;
        this.selectAll = selectAll;
        this.tvScan = tvScan;
        this.noPremiss = noPremiss;
        this.imgSelect = imgSelect;
    }

    @NonNull
    public static SelectItemMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Null component; generated code passes DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.inflateInternal(inflater, R.layout.select_item_merge, root, attachToRoot, null);
    }


    public static SelectItemMergeBinding bind(@NonNull View view) {
        // Binds with a null component, where generated code uses
        // DataBindingUtil.getDefaultComponent().
        return (SelectItemMergeBinding) ViewDataBinding.bind(null, view, R.layout.select_item_merge);
    }
}
