/*
 * Forwards a view click to the adapter's onItemClick with the position fixed at construction;
 * while onItemClick is null the click does nothing.
 */
package com.zalveria.huanji.selectfile

import android.view.View

class CallItemClickListener(val adapter: SelectCallAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onItemClick?.invoke(position)
    }
}
