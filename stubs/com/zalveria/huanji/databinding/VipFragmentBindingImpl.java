// Stands in for the data-binding compiler's generated binding of layout vip_fragment.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveria.huanji.R;

public class VipFragmentBindingImpl extends VipFragmentBinding {
    public VipFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tvGoods));
    }

    @Override
    protected void executeBindings() {
        // This layout has no binding expressions.
    }
}
