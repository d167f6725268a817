/*
 * Uses the same click dispatch as ActivityClickHandler but with different targets: kind chooses
 * the activity type to cast to, so a mismatched pair throws ClassCastException on click. Kind 0
 * opens the video picker from FileManagerActivity, and kind 1 opens the audio picker from
 * SelectFileActivity, each only once READ_EXTERNAL_STORAGE is granted. Without that permission,
 * EasyPermissions requests it under code 1102 and nothing is launched on that click. Every other
 * kind finishes SelectImageDetailActivity with RESULT_OK and an empty Intent.
 */
package com.zalveria.huanji.filemodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.selectfile.SelectAudioActivity
import com.zalveria.huanji.selectfile.SelectFileActivity
import com.zalveria.huanji.selectfile.SelectImageDetailActivity
import com.zalveria.huanji.selectfile.SelectVideoActivity
import pub.devrel.easypermissions.EasyPermissions

class SecondaryActivityClickHandler(
    val activity: MYBaseActivity<*, *>, val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = activity as FileManagerActivity
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(
                        activity,
                        "需要访问你的相册,视频,和音频",
                        1102,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } else {
                    // The result of this picker goes to the callback registered with
                    // videoLauncher.
                    val intent = Intent(activity, SelectVideoActivity::class.java)
                    activity.videoLauncher.launch(intent)
                }
            }

            1 -> {
                val activity = activity as SelectFileActivity
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(
                        activity,
                        "需要访问你的相册,视频,和音频",
                        1102,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } else {
                    val intent = Intent(activity, SelectAudioActivity::class.java)
                    // The audio result arrives at audioLauncher's registered callback.
                    activity.audioLauncher.launch(intent)
                }
            }

            else -> {
                // The Intent carries no extras, so the caller learns only that the screen returned
                // OK.
                val activity = activity as SelectImageDetailActivity
                //  返回上一个界面
                val intent = Intent()
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
