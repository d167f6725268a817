/*
 * One click listener class serves several screens and picks its action by kind. Any other kind
 * does nothing. The activity is cast to the screen that the kind expects, so pairing a kind with a
 * different activity throws ClassCastException.
 */
package com.welsalia.base.arch

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.zalveria.huanji.selectfile.SelectCallActivity
import com.zalveria.huanji.selectfile.SelectFileActivity
import pub.devrel.easypermissions.EasyPermissions

/**
 * kind 3: SelectCallActivity returns RESULT_OK; kind 4: SelectFileActivity opens the contacts
 * picker through callLauncher, or, without READ_CONTACTS, asks for it (code 1102) instead.
 */
class ActivityNavigation(val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (activity as SelectCallActivity).run {
                // The result carries no extras, so only the OK code reaches the caller's launcher.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
            4 -> {
                val act = activity as SelectFileActivity
                if (!EasyPermissions.hasPermissions(act, Manifest.permission.READ_CONTACTS)) {
                    // This click only asks for the permission. The answer arrives in the
                    // activity's onRequestPermissionsResult with code 1102, and nothing here opens
                    // the picker after a grant.
                    EasyPermissions.requestPermissions(act, "需要访问你的通讯录", 1102, Manifest.permission.READ_CONTACTS)
                } else {
                    act.callLauncher.launch(Intent(act, SelectCallActivity::class.java))
                }
            }
        }
    }
}
