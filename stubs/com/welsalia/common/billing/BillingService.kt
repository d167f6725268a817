// Stands in for the maker's billing (payment) service: serves the goods on sale and answers that
// nothing is paid.
package com.welsalia.common.billing

import com.welsalia.common.data.bean.GoodInfo

object BillingService {
    fun goods(): List<GoodInfo> = listOf(GoodInfo("永久会员", "18元"))

    fun isPaid(): Boolean = false
}
