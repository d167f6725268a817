package com.welsalia.topon;

// Data-binding mapper of the topon module: it has no layouts here, so it binds nothing.
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
