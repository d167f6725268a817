// Stands in for the data-binding compiler's generated binding of layout file_transfer_fragment.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveria.huanji.R;

public class FileTransferFragmentBindingImpl extends FileTransferFragmentBinding {
    public FileTransferFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views come from findViewById here, not from the generated mapBindings pass.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.fileSend),
                root.findViewById(R.id.fileReceive),
                root.findViewById(R.id.adContainer));
    }

    @Override
    protected void executeBindings() {
        // This layout has no binding expressions.
    }
}
