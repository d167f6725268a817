// Stands in for the data-binding compiler's generated binding of layout select_file_activity.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveria.huanji.R;
import com.zalveria.huanji.selectfile.SelectFileActivity;

public class SelectFileActivityBindingImpl extends SelectFileActivityBinding {
    public SelectFileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                SelectItemMergeBinding.bind(root.findViewById(R.id.imgItem)),
                SelectItemMergeBinding.bind(root.findViewById(R.id.appItem)),
                SelectItemMergeBinding.bind(root.findViewById(R.id.videoItem)),
                SelectItemMergeBinding.bind(root.findViewById(R.id.musicItem)),
                SelectItemMergeBinding.bind(root.findViewById(R.id.smsItem)),
                SelectItemMergeBinding.bind(root.findViewById(R.id.callItem)),
                root.findViewById(R.id.tvFilesSize),
                root.findViewById(R.id.tvSelectFileSize),
                root.findViewById(R.id.tvTime),
                root.findViewById(R.id.imgBack),
                root.findViewById(R.id.tvSend));
    }

    @Override
    public void setPage(@Nullable SelectFileActivity page) {
        // Skips the notifyPropertyChanged call that generated code makes here.
        mPage = page;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        SelectFileActivity page = mPage;
        // A null page leaves the old listener on tvSend; generated code sets a null one.
        if (page != null) {
            tvSend.setOnClickListener(page::goToSendFile);
        }
    }
}
