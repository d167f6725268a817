/*
 * Home screen's view model, adding nothing to MYBaseViewModel beyond the Application.
 */
package com.zalveria.huanji.home

import android.app.Application
import com.zalveria.huanji.base.MYBaseViewModel

class HomeViewModel (app: Application)  : MYBaseViewModel(app) {

}
