/*
 * Groups FileRepository.images by parent folder and lists one row per folder. A folder tap goes to
 * ImageDirSelectAction. detailLauncher's result goes to ActivityResultHandler with code 1, which
 * can reach adapter and selectedPosition as public members. Row values are worked out from the
 * shared picture list on every bind, so redrawing a row is enough to show what the detail screen
 * changed. The back arrow and back key share DialogClickListener code 2, while checkv uses
 * FileTransferClickListener code 2.
 */
package com.zalveria.huanji.selectfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalveria.huanji.FileSizeFormatter
import com.zalveria.huanji.R
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.databinding.SelectImageActivityBinding
import com.zalveria.huanji.filemodule.ActivityResultHandler
import com.zalveria.huanji.filemodule.DialogClickListener
import com.zalveria.huanji.filemodule.FileTransferClickListener
import org.koin.android.viewmodel.ext.android.viewModel
import repository.FileRepository
import statusbar.StatusBarHelper
import java.io.File

/**
 * The folders that hold pictures; a folder opens SelectImageDetailActivity, and on its return the
 * folder's row and the ensure view are redrawn (ActivityResultHandler).
 */
class SelectImageActivity : MYBaseActivity<SelectImageActivityBinding, SelectImageViewModel>() {
    override fun isSupportToolbar(): Boolean = false
    override val mViewModel: SelectImageViewModel by viewModel()

    /**
     * Null until onActivityCreated; it is kept so code outside that method can redraw rows.
     */
    var adapter: SelectImageDirAdapter? = null

    /** Row of the folder last opened; -1 before any. */
    var selectedPosition = -1

    /**
     * Registered in a property initializer, so before the activity starts, as
     * registerForActivityResult requires.
     */
    val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1)
    )

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        // One entry per folder, in the order of its first picture; a path with no parent is
        // grouped under the empty string.
        val dirs = FileRepository.images.map { File(it.oldFilePath).parent ?: "" }.distinct()
        val adapter = SelectImageDirAdapter(dirs)
        adapter.onItemClick = ImageDirSelectAction(this)
        this.adapter = adapter
        mViewBinding.recycleView.adapter = adapter
        // Reckoned over every picture, not one folder, so the ensure view reflects the whole
        // picture selection.
        FileSizeFormatter.updateEnsureView(FileRepository.images, mViewBinding.ensure, adapter)
        mViewBinding.imgBack.setOnClickListener(DialogClickListener(this, 2))
        mViewBinding.checkv.setOnClickListener(FileTransferClickListener(this, 2))
        mViewBinding.title.text = "图片选择"
    }

    override fun isNeedListenBackKey(): Boolean = true

    override fun onBackKeyPress() {
        DialogClickListener(this, 2).onClick(null)
    }
}

/**
 * One row per folder (item_select_audio): its name, the size of its pictures, and the check when
 * every picture in it is selected. Worked out on each bind, so a redraw shows the detail screen's
 * changes.
 */
class SelectImageDirAdapter(private val dirs: List<String>) :
    RecyclerView.Adapter<SelectAudioAdapter.SelectAudioViewHolder>() {
    /**
     * Receives the folder path and the row position of the tap.
     */
    var onItemClick: ((String, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAudioAdapter.SelectAudioViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_audio, parent, false)
        return SelectAudioAdapter.SelectAudioViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectAudioAdapter.SelectAudioViewHolder, position: Int) {
        val dir = dirs[position]
        // The whole picture list is filtered on every bind, so binding costs grow with the number
        // of pictures.
        val images = FileRepository.images.filter { File(it.oldFilePath).parent == dir }
        // For example, a folder /sdcard/DCIM/Camera holding 12 pictures shows as Camera (12).
        holder.nameView.text = "${File(dir).name} (${images.size})"
        holder.sizeView.text = FileSizeFormatter.format(images.sumOf { it.fileSize })
        // all() is true for an empty list, so a folder with no matching pictures would show
        // checked.
        holder.checkView.setImageResource(if (images.all { it.select }) R.mipmap.ic_checked else R.mipmap.ic_unchecked)
        // Captures the folder and position of this bind.
        holder.itemView.setOnClickListener { onItemClick?.invoke(dir, position) }
    }

    override fun getItemCount(): Int = dirs.size
}
