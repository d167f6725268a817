// Stands in for the data-binding compiler's generated binding of layout send_activity.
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

import com.fphoenixcorneae.progressbar.SmartProgressBar;
import com.zalveria.huanji.R;

public abstract class SendActivityBinding extends ViewDataBinding {
    @NonNull
    public final SmartProgressBar progressBar;

    @NonNull
    public final TextView allFileSize;

    @NonNull
    public final TextView sendFileSize;

    @NonNull
    public final ImageView sendPicState;

    @NonNull
    public final TextView fileTextState1;

    @NonNull
    public final TextView fileTextState2;

    @NonNull
    public final View dataIsshow;

    @NonNull
    public final ImageView imgBack;

    protected SendActivityBinding(Object bindingComponent, View root, int localFieldCount, SmartProgressBar progressBar, TextView allFileSize, TextView sendFileSize, ImageView sendPicState, TextView fileTextState1, TextView fileTextState2, View dataIsshow, ImageView imgBack) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.allFileSize = allFileSize;
        this.sendFileSize = sendFileSize;
        this.sendPicState = sendPicState;
        this.fileTextState1 = fileTextState1;
        this.fileTextState2 = fileTextState2;
        this.dataIsshow = dataIsshow;
        this.imgBack = imgBack;
    }

    @NonNull
    public static SendActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always a null component; generated code passes DataBindingUtil.getDefaultComponent(), so
        // a component set through DataBindingUtil.setDefaultComponent is not used.
        return ViewDataBinding.inflateInternal(inflater, R.layout.send_activity, root, attachToRoot, null);
    }
}
