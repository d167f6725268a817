// Stands in for the data-binding compiler's generated binding of layout mine_fragment.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveria.huanji.R;
import com.zalveria.huanji.mine.MineFragment;
import com.zalveria.huanji.mine.MineViewModel;

public class MineFragmentBindingImpl extends MineFragmentBinding {
    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                MineItemBinding.bind(root.findViewById(R.id.aboutUs)),
                MineItemBinding.bind(root.findViewById(R.id.feed)),
                MineItemBinding.bind(root.findViewById(R.id.privacy)),
                MineItemBinding.bind(root.findViewById(R.id.version)),
                root.findViewById(R.id.adContainer));
    }

    @Override
    public void setPage(@Nullable MineFragment page) {
        mPage = page;
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MineViewModel viewModel) {
        mViewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        MineFragment page = mPage;
        // A null page leaves earlier listeners on the four item roots here, where generated code
        // sets them to null.
        if (page != null) {
            aboutUs.getRoot().setOnClickListener(page::onClickAboutUs);
            feed.getRoot().setOnClickListener(page::onClickFeedback);
            privacy.getRoot().setOnClickListener(page::onClickPrivacy);
            version.getRoot().setOnClickListener(page::onClickVersion);
        }
    }
}
