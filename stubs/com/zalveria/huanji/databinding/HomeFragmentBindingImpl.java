// Stands in for the data-binding compiler's generated binding of layout home_fragment.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveria.huanji.R;
import com.zalveria.huanji.home.HomeTabFragment;
import com.zalveria.huanji.home.HomeViewModel;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {
    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.adContainer),
                root.findViewById(R.id.tvSelectFile),
                root.findViewById(R.id.tvConnect));
    }

    @Override
    public void setPage(@Nullable HomeTabFragment page) {
        mPage = page;
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        mViewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        HomeTabFragment page = mPage;
        // A null page keeps the old click listeners here, where the generated code sets them to
        // null.
        if (page != null) {
            tvSelectFile.setOnClickListener(page::selectFile);
            tvConnect.setOnClickListener(page::connectDevice);
        }
    }
}
