/*
 * Turns byte counts into short text for the file pickers. format keeps dividing by 1024, and
 * updateEnsureView sums the selected items' sizes and passes the total through format.
 */
package com.zalveria.huanji

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalveria.huanji.module.FileTransfer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object FileSizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /** Bytes in the largest unit that keeps the number at 1 or more, one decimal at most: 1572864 gives "1.5MB". */
    fun format(bytes: Long): String {
        var size = bytes.toDouble()
        var unit = 0
        // Division stops at TB, so 2048 TB prints as 2048TB. Negative input is never divided and
        // prints in B.
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        // Locale.US fixes a dot as the decimal mark. The pattern 0.# drops a zero fraction, so
        // 1024 gives 1KB and 1500 gives 1.5KB.
        return DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(size) + units[unit]
    }

    /**
     * Shows on a picker's ensure view how much of the list is selected, e.g. "已选 3/10 (1.5MB)".
     * The callers redraw their adapter's rows themselves; it is passed for the picker it belongs to.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateEnsureView(list: List<FileTransfer>, ensure: TextView, adapter: RecyclerView.Adapter<*>?) {
        // An empty list shows 0/0 and 0B.
        val selected = list.filter { it.select }
        ensure.text = "已选 ${selected.size}/${list.size} (${format(selected.sumOf { it.fileSize })})"
    }
}
