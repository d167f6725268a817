// Stands in for the data-binding compiler's generated binding of layout activity_main.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveria.huanji.R;
import com.zalveria.huanji.main.MainActivity;
import com.zalveria.huanji.viewmodel.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tabhost));
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        mViewModel = viewModel;
        requestRebind();
    }

    @Override
    public void setPage(@Nullable MainActivity page) {
        mPage = page;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This layout has no binding expressions.
    }
}
