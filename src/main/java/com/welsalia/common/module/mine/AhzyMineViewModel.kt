package com.welsalia.common.module.mine

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

/** View model of the mine tab; apps extend it with their own data. */
open class AhzyMineViewModel(app: Application) : BaseViewModel(app)
