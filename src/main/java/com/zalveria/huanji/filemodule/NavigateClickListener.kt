/*
 * Handles navigation clicks for four screens, chosen by type. Types 0 and 2 first check runtime
 * permissions through EasyPermissions: if any are missing, they request them and stop; otherwise
 * they start a selection screen through the activity's launcher. Every other type closes the
 * current selection screen with RESULT_OK. Each branch casts the activity with an unchecked as, so
 * a type that does not match the activity throws ClassCastException.
 */
package com.zalveria.huanji.filemodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.selectfile.SelectAppActivity
import com.zalveria.huanji.selectfile.SelectCallActivity
import com.zalveria.huanji.selectfile.SelectFileActivity
import com.zalveria.huanji.selectfile.SelectVideoActivity
import pub.devrel.easypermissions.EasyPermissions

/**
 * Navigation button click listener for file module.
 *
 * type=0: FileManager - navigate to SelectCall (with permission check)
 * type=1: SelectCall - return result
 * type=2: SelectFile - navigate to SelectApp (with permission check)
 * else: SelectVideo - return result
 */
class NavigateClickListener(
    val activity: MYBaseActivity<*, *>,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val act = activity as FileManagerActivity
                // If either contacts permission is missing, the request is made and the click
                // ends, so after granting, the user must tap again to open SelectCallActivity.
                if (!EasyPermissions.hasPermissions(act, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) {
                    EasyPermissions.requestPermissions(act, "需要访问你的通讯录", 1102, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                    return
                }
                act.selectCallLauncher.launch(Intent(act, SelectCallActivity::class.java))
            }
            1 -> {
                (activity as SelectCallActivity).run {
                    // The Intent is empty, so the caller gets only RESULT_OK and no data.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
            2 -> {
                val act = activity as SelectFileActivity
                // This request uses the same request code 1102 as the contacts request in type 0.
                if (!EasyPermissions.hasPermissions(act, Manifest.permission.GET_PACKAGE_SIZE)) {
                    EasyPermissions.requestPermissions(act, "需要访问你的应用列表", 1102, Manifest.permission.GET_PACKAGE_SIZE)
                    return
                }
                act.appLauncher.launch(Intent(act, SelectAppActivity::class.java))
            }
            else -> {
                (activity as SelectVideoActivity).run {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }
}
