// Stands in for the data-binding compiler's generated binding of layout mine_item.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveria.huanji.R;

public class MineItemBindingImpl extends MineItemBinding {
    public MineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Reads only views[0], through findViewById rather than mapBindings.
        super(bindingComponent, views[0], 0,
                views[0].findViewById(R.id.icon),
                views[0].findViewById(R.id.title),
                views[0].findViewById(R.id.subtitle));
    }

    @Override
    protected void executeBindings() {
        // This layout has no binding expressions.
    }
}
