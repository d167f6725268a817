package com.zalveria.huanji.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.billing.BillingService
import com.welsalia.common.data.bean.GoodInfo
import com.zalveria.huanji.base.MYBaseViewModel

/** The good to unlock, offered while nothing is paid. */
class VipViewModel(app: Application) : MYBaseViewModel(app) {
    val goods = MutableLiveData<GoodInfo?>()

    fun loadGoods() {
        if (!BillingService.isPaid()) {
            goods.value = BillingService.goods().firstOrNull()
        }
    }
}
