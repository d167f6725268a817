// Stands in for the data-binding compiler's generated binding of layout file_mamager_activity.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveria.huanji.R;
import com.zalveria.huanji.filemodule.FileManagerActivity;

public class FileMamagerActivityBindingImpl extends FileMamagerActivityBinding {
    public FileMamagerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                SelectItemMergeBinding.bind(root.findViewById(R.id.imgItem)),
                SelectItemMergeBinding.bind(root.findViewById(R.id.musicItem)),
                SelectItemMergeBinding.bind(root.findViewById(R.id.videoItem)),
                SelectItemMergeBinding.bind(root.findViewById(R.id.callItem)),
                root.findViewById(R.id.imgBack),
                root.findViewById(R.id.tvSend));
    }

    @Override
    public void setPage(@Nullable FileManagerActivity page) {
        mPage = page;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        FileManagerActivity page = mPage;
        if (page != null) {
            // When page is null, the generated code sets the listener to null; here, a null page
            // leaves any earlier listener on tvSend.
            tvSend.setOnClickListener(page::goToSendFile);
        }
    }
}
