package com.zalveria.huanji.viewmodel

import android.app.Application
import com.zalveria.huanji.base.MYBaseViewModel

class MainViewModel(app: Application) : MYBaseViewModel(app) {
    var viewModelAction: ViewModelAction? = null

    interface ViewModelAction {
        fun showHalfInterstitialAd()
    }
}
