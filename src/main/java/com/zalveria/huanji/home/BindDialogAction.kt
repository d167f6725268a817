/*
 * Configures a CommonBindDialog for the advisity layout: it sets the layout resource and installs
 * AdvisityDialogBinder as onBind, forwarding the fragment and selectFile flag.
 */
package com.zalveria.huanji.home

import com.rainy.dialog.CommonBindDialog
import com.zalveria.huanji.R
import com.zalveria.huanji.databinding.DialogAdvisityBinding

class BindDialogAction(private val fragment: HomeTabFragment, private val selectFile: Boolean) : (CommonBindDialog<DialogAdvisityBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogAdvisityBinding>) {
        dialog.layoutId = R.layout.dialog_advisity
        dialog.onBind = AdvisityDialogBinder(dialog, selectFile, fragment)
    }

}
