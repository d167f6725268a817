package com.welsalia.wechatloginpay;

// Data-binding mapper of the wechatloginpay module: it has no layouts here, so it binds nothing.
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
