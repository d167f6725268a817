// Stands in for the data-binding compiler's generated binding of layout home_fragment.
package com.zalveria.huanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveria.huanji.R;
import com.zalveria.huanji.home.HomeTabFragment;
import com.zalveria.huanji.home.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView tvSelectFile;

    @NonNull
    public final TextView tvConnect;

    @Nullable
    protected HomeTabFragment mPage;

    @Nullable
    protected HomeViewModel mViewModel;

    protected HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adContainer, TextView tvSelectFile, TextView tvConnect) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.tvSelectFile = tvSelectFile;
        this.tvConnect = tvConnect;
    }

    public abstract void setPage(@Nullable HomeTabFragment page);

    @Nullable
    public HomeTabFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, where the generated inflate uses
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, null);
    }
}
