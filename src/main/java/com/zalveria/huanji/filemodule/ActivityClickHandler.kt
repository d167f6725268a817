/*
 * Dispatches a click by the kind number given at construction, each kind casting the held activity
 * to a different concrete type, so a mismatched kind and activity fail with a ClassCastException
 * on the first click. Kinds 0 and 2 first check READ_EXTERNAL_STORAGE through EasyPermissions and,
 * if it is missing, request it under code 1102 instead of opening a picker. Once it is granted
 * they launch the image or video picker through a launcher owned by that activity. Kind 1 and
 * every other value finish the activity with RESULT_OK and an empty Intent, so the caller learns
 * of success but receives no data.
 */
package com.zalveria.huanji.filemodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.selectfile.SelectAudioActivity
import com.zalveria.huanji.selectfile.SelectFileActivity
import com.zalveria.huanji.selectfile.SelectImageActivity
import com.zalveria.huanji.selectfile.SelectImageDetailActivity
import com.zalveria.huanji.selectfile.SelectVideoActivity
import pub.devrel.easypermissions.EasyPermissions

class ActivityClickHandler(
    val activity: MYBaseActivity<*, *>, val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = activity as FileManagerActivity
                //  查看系统上的图片
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Nothing more happens on this click after the request; only a later click,
                    // made once the permission is held, reaches the launch branch.
                    EasyPermissions.requestPermissions(
                        activity,
                        "需要访问你的相册,视频,和音频",
                        1102,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } else {
                    val intent = Intent(activity, SelectImageActivity::class.java)
                    activity.imageLauncher.launch(intent)
                }
            }

            1 -> {
                val activity = activity as SelectAudioActivity
                //  返回上一个界面
                val intent = Intent()
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            2 -> {
                val activity = activity as SelectFileActivity
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(
                        activity,
                        "需要访问你的相册,视频,和音频",
                        1102,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } else {
                    val intent = Intent(activity, SelectVideoActivity::class.java)
                    // The result goes to videoLauncher's registered callback.
                    activity.videoLauncher.launch(intent)
                }
            }

            else -> {
                val activity = activity as SelectImageDetailActivity
                //  返回上一个界面
                val intent = Intent()
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
