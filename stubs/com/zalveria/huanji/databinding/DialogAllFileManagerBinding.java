// Stands in for the data-binding compiler's generated binding of layout dialog_all_file_manager.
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

public abstract class DialogAllFileManagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView ensure;

    protected DialogAllFileManagerBinding(Object bindingComponent, View root, int localFieldCount, TextView ensure) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.ensure = ensure;
    }

    @NonNull
    public static DialogAllFileManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_all_file_manager, root, attachToRoot, null);
    }
}
