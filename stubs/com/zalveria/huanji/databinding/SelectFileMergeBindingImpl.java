// Stands in for the data-binding compiler's generated binding of layout select_file_merge.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SelectFileMergeBindingImpl extends SelectFileMergeBinding {
    public SelectFileMergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        super(bindingComponent, views[0], 0);
    }

    @Override
    protected void executeBindings() {
        // This layout has no binding expressions.
    }
}
