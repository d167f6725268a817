// Stands in for the dialog library's (com.rainy.dialog) data-binding mapper: none of its layouts are used here.
package com.rainy.dialog;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
