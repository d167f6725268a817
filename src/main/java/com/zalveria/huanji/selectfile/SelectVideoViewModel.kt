package com.zalveria.huanji.selectfile

import android.app.Application
import com.zalveria.huanji.base.MYBaseViewModel

/**
 * The list pickers (videos, music, contacts, apps) read and change FileRepository directly, so their
 * view model only carries the page state.
 */
class SelectVideoViewModel(application: Application) : MYBaseViewModel(application)
