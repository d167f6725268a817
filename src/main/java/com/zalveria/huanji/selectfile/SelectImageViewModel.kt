package com.zalveria.huanji.selectfile

import android.app.Application
import com.zalveria.huanji.base.MYBaseViewModel

/**
 * The picture pickers and SelectFileFragment read and change FileRepository directly, so their view
 * model only carries the page state.
 */
class SelectImageViewModel(application: Application) : MYBaseViewModel(application)
