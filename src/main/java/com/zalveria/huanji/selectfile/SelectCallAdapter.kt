/*
 * Binds contact FileTransfer entries to rows with an initial-letter avatar, the name, the first
 * phone number and a selection icon. The adapter never changes the list. The activity's
 * onItemClick flips select and asks for the row to be rebound, and the rebind redraws the icon
 * from the item. Every bind installs a new CallItemClickListener built from this adapter and the
 * row position.
 */
package com.zalveria.huanji.selectfile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalveria.huanji.R
import com.zalveria.huanji.module.FileTransfer

class SelectCallAdapter(val context: Context, source: ArrayList<FileTransfer>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the caller's list itself, read here and never modified, so select changes made by
     * the activity show up on the next bind.
     */
    private val files: List<FileTransfer> = source

    /**
     * The activity assigns this, and it receives the adapter position of the tapped contact.
     */
    var onItemClick: ((Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_select_call, parent, false)
        return CallViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CallViewHolder
        val item = files[position]
        // Only the first number is shown. With no numbers, the field is cleared, so a recycled row
        // does not keep another contact's number.
        if(item.phone.isNotEmpty()){
            holder.phoneView.text = item.phone[0]
        } else {
            holder.phoneView.text = ""
        }
        // The avatar is the name's first character: "Anna" gives "A", an empty name gives "".
        holder.avatarView.text = item.name.take(1)
        holder.nameView.text = item.name
        // checked / unchecked icon
        holder.checkView.setImageResource(
            if (item.select) R.mipmap.ic_checked else R.mipmap.ic_unchecked
        )
        // Rebinding replaces the listener, so a recycled row never keeps the position of the
        // contact it showed before.
        holder.itemView.setOnClickListener(
            CallItemClickListener(
                this,
                position
            )
        )
    }

    override fun getItemCount(): Int {
        return files.size
    }

    /**
     * The four row views are looked up once when the holder is created, so each bind only sets
     * their content.
     */
    class CallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: TextView = itemView.findViewById(R.id.tv_avatar)
        val nameView: TextView = itemView.findViewById(R.id.tv_call_name)
        val phoneView: TextView = itemView.findViewById(R.id.tv_phone)
        val checkView: ImageView = itemView.findViewById(R.id.img_check)
    }
}
