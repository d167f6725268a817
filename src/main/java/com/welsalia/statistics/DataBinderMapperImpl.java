package com.welsalia.statistics;

// Data-binding mapper of the statistics module: it has no layouts here, so it binds nothing.
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
