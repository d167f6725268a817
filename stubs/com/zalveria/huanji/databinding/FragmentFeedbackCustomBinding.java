// Stands in for the data-binding compiler's generated binding of layout fragment_feedback_custom.
package com.zalveria.huanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.module.mine.feedback.FeedbackViewModel;
import com.zalveria.huanji.R;

public abstract class FragmentFeedbackCustomBinding extends ViewDataBinding {
    @NonNull
    public final View fakeStatusView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvSubmit;

    @Nullable
    protected FeedbackViewModel mViewModel;

    protected FragmentFeedbackCustomBinding(Object bindingComponent, View root, int localFieldCount, View fakeStatusView, EditText etContent, TextView tvSubmit) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.fakeStatusView = fakeStatusView;
        this.etContent = etContent;
        this.tvSubmit = tvSubmit;
    }

    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

    @Nullable
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFeedbackCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, where the generated inflate passes
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback_custom, root, attachToRoot, null);
    }
}
