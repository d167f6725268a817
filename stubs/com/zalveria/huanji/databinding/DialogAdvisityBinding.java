// Stands in for the data-binding compiler's generated binding of layout dialog_advisity.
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

public abstract class DialogAdvisityBinding extends ViewDataBinding {
    @NonNull
    public final TextView rewaKnow;

    @NonNull
    public final TextView rewaCal;

    protected DialogAdvisityBinding(Object bindingComponent, View root, int localFieldCount, TextView rewaKnow, TextView rewaCal) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.rewaKnow = rewaKnow;
        this.rewaCal = rewaCal;
    }

    @NonNull
    public static DialogAdvisityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_advisity, root, attachToRoot, null);
    }
}
