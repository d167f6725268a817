// Stands in for the data-binding compiler's generated binding of layout mine_fragment.
package com.zalveria.huanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveria.huanji.R;
import com.zalveria.huanji.mine.MineFragment;
import com.zalveria.huanji.mine.MineViewModel;

public abstract class MineFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MineItemBinding aboutUs;

    @NonNull
    public final MineItemBinding feed;

    @NonNull
    public final MineItemBinding privacy;

    @NonNull
    public final MineItemBinding version;

    @NonNull
    public final FrameLayout adContainer;

    @Nullable
    protected MineFragment mPage;

    @Nullable
    protected MineViewModel mViewModel;

    protected MineFragmentBinding(Object bindingComponent, View root, int localFieldCount, MineItemBinding aboutUs, MineItemBinding feed, MineItemBinding privacy, MineItemBinding version, FrameLayout adContainer) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.aboutUs = aboutUs;
        this.feed = feed;
        this.privacy = privacy;
        this.version = version;
        this.adContainer = adContainer;
    }

    public abstract void setPage(@Nullable MineFragment page);

    @Nullable
    public MineFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable MineViewModel viewModel);

    @Nullable
    public MineViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, where the generated inflate uses
        // DataBindingUtil.getDefaultComponent(); the generated class also has bind and other
        // inflate overloads.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, null);
    }
}
