/*
 * Binds FileTransfer audio entries to rows that show the file name, a formatted size and a checked
 * or unchecked icon. The adapter only reads the list, and whoever sets onItemClick flips select. A
 * later rebind of that row picks up the new value. Each bind attaches a fresh
 * AudioItemClickListener that holds this adapter and the row position.
 */
package com.zalveria.huanji.selectfile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalveria.huanji.FileSizeFormatter
import com.zalveria.huanji.R
import com.zalveria.huanji.module.FileTransfer

class SelectAudioAdapter(val context: Context, source: ArrayList<FileTransfer>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val files: List<FileTransfer> = source
    /**
     * The owning activity sets this to handle a tap on the row at the given position. It stays
     * null until assigned.
     */
    var onItemClick: ((Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_select_audio, parent, false)
        return SelectAudioViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SelectAudioViewHolder
        val item = files[position]
        // The name is the last segment after "/". For example, "/sdcard/Music/a.mp3" gives
        // "a.mp3", a path with no slash is shown whole, and a path ending in "/" gives an empty
        // name.
        val pathParts = item.oldFilePath.split("/")
        if (pathParts.isNotEmpty()) {
            holder.nameView.text = pathParts[pathParts.size - 1]
        }
        holder.sizeView.text = FileSizeFormatter.format(item.fileSize)
        // checked / unchecked icon
        holder.checkView.setImageResource(
            if (item.select) R.mipmap.ic_checked else R.mipmap.ic_unchecked
        )
        // The listener is replaced on every bind, so a recycled view always carries the position
        // it is showing now.
        holder.itemView.setOnClickListener(
            AudioItemClickListener(
                this,
                position
            )
        )
    }

    override fun getItemCount(): Int {
        return files.size
    }

    class SelectAudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val sizeView: TextView = itemView.findViewById(R.id.tv_size)
        /**
         * The three row views are looked up once when the holder is created, so each bind only
         * sets their content.
         */
        val checkView: ImageView = itemView.findViewById(R.id.img_check)
    }
}
