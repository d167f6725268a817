// Stands in for the data-binding compiler's generated binding of layout select_file_fragment.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SelectFileFragmentBindingImpl extends SelectFileFragmentBinding {
    public SelectFileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
        // This layout has no binding expressions.
    }
}
