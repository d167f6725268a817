/*
 * Forwards a view click to the adapter's onItemClick with the position fixed at construction;
 * while onItemClick is null the click does nothing.
 */
package com.zalveria.huanji.selectfile

import android.view.View

class AppAdapterClickAction(private val adapter: SelectAppAdapter, private val position: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick?.invoke(position)
    }
}
