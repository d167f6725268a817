// Stands in for the data-binding compiler's generated binding of layout select_image_activity.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveria.huanji.R;

public class SelectImageActivityBindingImpl extends SelectImageActivityBinding {
    public SelectImageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.imgBack),
                root.findViewById(R.id.title),
                root.findViewById(R.id.recycleView),
                root.findViewById(R.id.ensure),
                root.findViewById(R.id.checkv));
    }

    @Override
    protected void executeBindings() {
        // This layout has no binding expressions.
    }
}
