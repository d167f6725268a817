/*
 * Return button handler for the new-phone screen: it finishes the activity, then calls e_2.d with
 * it, the "new_phone_return_ad" key, NewPhoneAdPlacement.INSTANCE and 6.
 */
package com.zalveria.huanji.connect

import android.view.View
import com.google.gson.internal.e_2

class NewPhoneReturnClickListener(val activity: NewPhoneConnectActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
        e_2.d(
            activity, "new_phone_return_ad", NewPhoneAdPlacement.INSTANCE, 6
        )
    }
}
