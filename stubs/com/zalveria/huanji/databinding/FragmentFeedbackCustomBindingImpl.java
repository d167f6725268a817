// Stands in for the data-binding compiler's generated binding of layout fragment_feedback_custom.
package com.zalveria.huanji.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.welsalia.common.module.mine.feedback.FeedbackViewModel;
import com.zalveria.huanji.R;

public class FragmentFeedbackCustomBindingImpl extends FragmentFeedbackCustomBinding {
    public FragmentFeedbackCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is declared, but the content LiveData is never registered. Unlike
        // generated code, a later setValue on it does not update etContent until setViewModel or
        // something else requests a rebind.
        super(bindingComponent, root, 1,
                root.findViewById(R.id.fakeStatusView),
                root.findViewById(R.id.etContent),
                root.findViewById(R.id.tvSubmit));
        etContent.addTextChangedListener(new ContentWatcher());
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        mViewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        FeedbackViewModel viewModel = mViewModel;
        if (viewModel != null) {
            String text = viewModel.getContent().getValue();
            // As TextViewBindingAdapter.setText: no change for equal text, nor for null over empty text.
            if (!TextUtils.equals(text, etContent.getText()) && !(text == null && etContent.length() == 0)) {
                etContent.setText(text);
            }
            tvSubmit.setOnClickListener(v -> viewModel.submit());
        }
    }

    /** The inverse half of @={viewModel.content}: typed text goes back into the LiveData. */
    private class ContentWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // only the text after a change is written back
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // only the text after a change is written back
        }

        @Override
        public void afterTextChanged(Editable s) {
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> content = viewModel.getContent();
                if (!TextUtils.equals(s, content.getValue())) {
                    content.setValue(s.toString());
                }
            }
        }
    }
}
