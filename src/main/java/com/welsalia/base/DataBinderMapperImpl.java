package com.welsalia.base;

// Data-binding mapper of the base module: it has no layouts here, so it binds nothing.
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
