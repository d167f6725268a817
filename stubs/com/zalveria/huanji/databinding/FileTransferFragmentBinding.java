// Stands in for the data-binding compiler's generated binding of layout file_transfer_fragment.
package com.zalveria.huanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveria.huanji.R;

public abstract class FileTransferFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView fileSend;

    @NonNull
    public final TextView fileReceive;

    @NonNull
    public final FrameLayout adContainer;

    protected FileTransferFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView fileSend, TextView fileReceive, FrameLayout adContainer) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.fileSend = fileSend;
        this.fileReceive = fileReceive;
        this.adContainer = adContainer;
    }

    @NonNull
    public static FileTransferFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component goes in here, where the generated inflate uses
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.inflateInternal(inflater, R.layout.file_transfer_fragment, root, attachToRoot, null);
    }
}
