package com.welsalia.common.data.bean

/** A good on sale: its name and the price to pay. */
data class GoodInfo(val name: String, val realPrice: String)
