// Stands in for the data-binding compiler's generated binding of layout dialog_all_file_manager.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveria.huanji.R;

public class DialogAllFileManagerBindingImpl extends DialogAllFileManagerBinding {
    public DialogAllFileManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.ensure));
    }

    @Override
    protected void executeBindings() {
        // This layout has no binding expressions.
    }
}
