// Stands in for the data-binding compiler's generated binding of layout file_mamager_activity.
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
import com.zalveria.huanji.filemodule.FileManagerActivity;

public abstract class FileMamagerActivityBinding extends ViewDataBinding {
    @NonNull
    public final SelectItemMergeBinding imgItem;

    @NonNull
    public final SelectItemMergeBinding musicItem;

    @NonNull
    public final SelectItemMergeBinding videoItem;

    @NonNull
    public final SelectItemMergeBinding callItem;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvSend;

    @Nullable
    protected FileManagerActivity mPage;

    protected FileMamagerActivityBinding(Object bindingComponent, View root, int localFieldCount, SelectItemMergeBinding imgItem, SelectItemMergeBinding musicItem, SelectItemMergeBinding videoItem, SelectItemMergeBinding callItem, ImageView imgBack, TextView tvSend) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.imgItem = imgItem;
        this.musicItem = musicItem;
        this.videoItem = videoItem;
        this.callItem = callItem;
        this.imgBack = imgBack;
        this.tvSend = tvSend;
    }

    public abstract void setPage(@Nullable FileManagerActivity page);

    @Nullable
    public FileManagerActivity getPage() {
        return mPage;
    }

    @NonNull
    public static FileMamagerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, where the generated inflate passes
        // DataBindingUtil.getDefaultComponent(); the generated class also has bind and other
        // inflate overloads that this one lacks.
        return ViewDataBinding.inflateInternal(inflater, R.layout.file_mamager_activity, root, attachToRoot, null);
    }
}
