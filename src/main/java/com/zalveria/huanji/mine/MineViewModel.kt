/*
 * View model for the mine screen, built on the shared base and given the Application.
 */
package com.zalveria.huanji.mine

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel

class MineViewModel(app: Application) : AhzyMineViewModel(app) {

    init {
        // 读取版本名
        val versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName
    }

}
