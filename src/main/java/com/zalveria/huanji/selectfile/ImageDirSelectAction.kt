/*
 * Opens SelectImageDetailActivity for a tapped directory, passing the directory path under the DIR
 * extra, and stores the tapped index in the activity's selectedPosition.
 */
package com.zalveria.huanji.selectfile

import android.content.Intent

class ImageDirSelectAction(private val activity: SelectImageActivity) : (String, Int) -> Unit {
    override fun invoke(dir: String, index: Int) {
        val detailIntent = Intent(activity, SelectImageDetailActivity::class.java)
        detailIntent.putExtra("DIR",dir)
        activity.detailLauncher.launch(detailIntent)
        activity.selectedPosition = index
    }
}
