// Stands in for the data-binding compiler's generated binding of layout activity_main.
package com.zalveria.huanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.base.widget.tab.StableFragmentTabHost;
import com.zalveria.huanji.R;
import com.zalveria.huanji.main.MainActivity;
import com.zalveria.huanji.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final StableFragmentTabHost tabhost;

    @Nullable
    protected MainViewModel mViewModel;

    @Nullable
    protected MainActivity mPage;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, StableFragmentTabHost tabhost) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.tabhost = tabhost;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPage(@Nullable MainActivity page);

    @Nullable
    public MainActivity getPage() {
        return mPage;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, null);
    }
}
