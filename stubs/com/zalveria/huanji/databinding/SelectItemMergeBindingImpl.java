// Stands in for the data-binding compiler's generated binding of layout select_item_merge.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveria.huanji.R;

public class SelectItemMergeBindingImpl extends SelectItemMergeBinding {
    public SelectItemMergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        super(bindingComponent, views[0], 0,
                views[0].findViewById(R.id.cardItem),
                views[0].findViewById(R.id.imgType),
                views[0].findViewById(R.id.itemTitle),
                views[0].findViewById(R.id.selectAll),
                views[0].findViewById(R.id.tvScan),
                views[0].findViewById(R.id.noPremiss),
                views[0].findViewById(R.id.imgSelect));
    }

    @Override
    protected void executeBindings() {
        // This layout has no binding expressions.
    }
}
