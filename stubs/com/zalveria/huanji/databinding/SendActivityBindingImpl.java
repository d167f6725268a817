// Stands in for the data-binding compiler's generated binding of layout send_activity.
package com.zalveria.huanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveria.huanji.R;

public class SendActivityBindingImpl extends SendActivityBinding {
    public SendActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.allFileSize),
                root.findViewById(R.id.sendFileSize),
                root.findViewById(R.id.sendPicState),
                root.findViewById(R.id.fileTextState1),
                root.findViewById(R.id.fileTextState2),
                root.findViewById(R.id.dataIsshow),
                root.findViewById(R.id.imgBack));
    }

    @Override
    protected void executeBindings() {
        // This layout has no binding expressions.
    }
}
