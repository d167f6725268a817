// Stands in for the data-binding compiler's generated binding of layout select_video_activity.
package com.zalveria.huanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveria.huanji.R;

public abstract class SelectVideoActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final TextView ensure;

    @NonNull
    public final TextView checkv;

    protected SelectVideoActivityBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgBack, TextView title, RecyclerView recycleView, TextView ensure, TextView checkv) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
        this.imgBack = imgBack;
        this.title = title;
        this.recycleView = recycleView;
        this.ensure = ensure;
        this.checkv = checkv;
    }

    @NonNull
    public static SelectVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always a null component; generated code passes DataBindingUtil.getDefaultComponent(), so
        // a default component set by the app is ignored.
        return ViewDataBinding.inflateInternal(inflater, R.layout.select_video_activity, root, attachToRoot, null);
    }
}
