package com.welsalia.common;

// Data-binding mapper of the common module: it has no layouts here, so it binds nothing.
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
