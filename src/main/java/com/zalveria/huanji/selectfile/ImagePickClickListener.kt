/*
 * Opens SelectImageActivity through the activity's imageLauncher when read-storage permission is
 * held; otherwise it asks for that permission through EasyPermissions with a rationale message
 * instead.
 */
package com.zalveria.huanji.selectfile

import android.Manifest
import android.content.Intent
import android.view.View
import pub.devrel.easypermissions.EasyPermissions

class ImagePickClickListener(val activity: SelectFileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!EasyPermissions.hasPermissions(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            // The grant or denial comes back tagged with request code 1102; this click does not
            // open the picker in that case, so the picker only opens from a later click unless the
            // activity reacts to the grant.
            EasyPermissions.requestPermissions(
                activity,
                "需要访问你的相册,视频,和音频",
                1102,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            // The picker's result is delivered to the callback that imageLauncher was
            // registered with.
            val imageIntent = Intent(activity, SelectImageActivity::class.java)
            activity.imageLauncher.launch(imageIntent)
        }

    }
}
