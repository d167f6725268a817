// Stands in for the data-binding compiler's generated binding of layout select_file_activity.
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
import com.zalveria.huanji.selectfile.SelectFileActivity;

public abstract class SelectFileActivityBinding extends ViewDataBinding {
    @NonNull
    public final SelectItemMergeBinding imgItem;

    @NonNull
    public final SelectItemMergeBinding appItem;

    @NonNull
    public final SelectItemMergeBinding videoItem;

    @NonNull
    public final SelectItemMergeBinding musicItem;

    @NonNull
    public final SelectItemMergeBinding smsItem;

    @NonNull
    public final SelectItemMergeBinding callItem;

    @NonNull
    public final TextView tvFilesSize;

    @NonNull
    public final TextView tvSelectFileSize;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvSend;

    @Nullable
    protected SelectFileActivity mPage;

    protected SelectFileActivityBinding(Object bindingComponent, View root, int localFieldCount, SelectItemMergeBinding imgItem, SelectItemMergeBinding appItem, SelectItemMergeBinding videoItem, SelectItemMergeBinding musicItem, SelectItemMergeBinding smsItem, SelectItemMergeBinding callItem, TextView tvFilesSize, TextView tvSelectFileSize, TextView tvTime, ImageView imgBack, TextView tvSend) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.imgItem = imgItem;
        this.appItem = appItem;
        this.videoItem = videoItem;
        this.musicItem = musicItem;
        this.smsItem = smsItem;
        this.callItem = callItem;
        this.tvFilesSize = tvFilesSize;
        this.tvSelectFileSize = tvSelectFileSize;
        this.tvTime = tvTime;
        this.imgBack = imgBack;
        this.tvSend = tvSend;
    }

    public abstract void setPage(@Nullable SelectFileActivity page);

    @Nullable
    public SelectFileActivity getPage() {
        return mPage;
    }

    @NonNull
    public static SelectFileActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component where generated code passes
        // DataBindingUtil.getDefaultComponent(), so a component set through
        // DataBindingUtil.setDefaultComponent never reaches this binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.select_file_activity, root, attachToRoot, null);
    }
}
