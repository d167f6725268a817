/*
 * A tab change listener that calls e_2.d with the activity and the mine ad key on every tab
 * switch, whatever the tabId.
 */
package com.zalveria.huanji.main

import android.widget.TabHost
import com.google.gson.internal.e_2

class MineTabChangeListener(private val activity: MainActivity) : TabHost.OnTabChangeListener {

    override fun onTabChanged(tabId: String?) {
        activity.run {
            e_2.d(this, "mine_half_interstitial_ad", null, 14)
        }
    }
}
