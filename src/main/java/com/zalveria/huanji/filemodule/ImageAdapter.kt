package com.zalveria.huanji.filemodule

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalveria.huanji.R
import com.zalveria.huanji.module.FileTransfer

/**
 * A grid of pictures; the corner icon (img_play) shows whether each one is selected, and a tap is
 * reported to onItemClick with its position.
 */
class ImageAdapter(val context: Context, private val files: List<FileTransfer>) :
    RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    var onItemClick: ((Int) -> Unit)? = null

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
        val view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = files[position]
        // Decoded at an eighth of each side, enough for a grid cell.
        val options = BitmapFactory.Options()
        options.inSampleSize = 8
        holder.imageView.setImageBitmap(BitmapFactory.decodeFile(item.oldFilePath, options))
        // Pictures have nothing to play, so the corner icon shows checked / unchecked instead.
        holder.imgPlay.visibility = View.VISIBLE
        holder.imgPlay.setImageResource(if (item.select) R.mipmap.ic_checked else R.mipmap.ic_unchecked)
        holder.itemView.setOnClickListener { onItemClick?.invoke(position) }
    }
}
