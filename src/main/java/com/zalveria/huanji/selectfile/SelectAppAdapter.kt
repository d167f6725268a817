/*
 * Binds each app entry to a SelectAudioAdapter view holder and reuses the audio row layout. A row
 * click is handed to AppAdapterClickAction with this adapter and the bound position. Rows read the
 * list by reference, so flips made by the owner show after a notify.
 */
package com.zalveria.huanji.selectfile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalveria.huanji.FileSizeFormatter
import com.zalveria.huanji.R
import com.zalveria.huanji.module.FileTransfer

/**
 * One row per app in the audio list's layout: label, APK size and check. Holds the list by reference.
 */
class SelectAppAdapter(val context: Context, private val files: List<FileTransfer>) :
    RecyclerView.Adapter<SelectAudioAdapter.SelectAudioViewHolder>() {
    /**
     * Set by the owning activity after construction; it stays null until then.
     */
    var onItemClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAudioAdapter.SelectAudioViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_select_audio, parent, false)
        return SelectAudioAdapter.SelectAudioViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectAudioAdapter.SelectAudioViewHolder, position: Int) {
        val item = files[position]
        holder.nameView.text = item.appName
        holder.sizeView.text = FileSizeFormatter.format(item.fileSize)
        holder.checkView.setImageResource(if (item.select) R.mipmap.ic_checked else R.mipmap.ic_unchecked)
        // A new listener is set on every bind, so a recycled row always carries its current
        // position.
        holder.itemView.setOnClickListener(AppAdapterClickAction(this, position))
    }

    /**
     * Read each time, so rows follow the current size of the shared list.
     */
    override fun getItemCount(): Int = files.size
}
