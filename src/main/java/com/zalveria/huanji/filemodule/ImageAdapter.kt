package com.zalveria.huanji.filemodule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.kwad.sdk.R

class ImageAdapter(val context: Context) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    /**
     * Both views are looked up once per holder. The item layout must contain R.id.image and
     * R.id.img_play, or the non-null properties fail on assignment.
     */
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image)
        val imgPlay: ImageView = itemView.findViewById(R.id.img_play)
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // layout resource of a single image item
        val view = LayoutInflater.from(context).inflate(2131428302, parent, false)
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
    }
}
