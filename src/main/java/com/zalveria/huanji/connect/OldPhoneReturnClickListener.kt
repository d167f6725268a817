/*
 * Return button handler for the old-phone screen: it finishes the activity, then calls e_2.d with
 * it, the "old_phone_return_ad" key, OldPhoneAdPlacement.INSTANCE and 6.
 */
package com.zalveria.huanji.connect

import android.view.View
import com.google.gson.internal.e_2

class OldPhoneReturnClickListener(val activity: OldPhoneConnectActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
        e_2.d(
            activity, "old_phone_return_ad", OldPhoneAdPlacement.INSTANCE, 6
        )
    }
}
