// Stands in for the data-binding compiler's generated binding of layout dialog_device.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogDeviceBindingImpl extends DialogDeviceBinding {
    public DialogDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
        // This layout has no binding expressions.
    }
}
