/*
 * Works as a configuration block for CommonDialog. invoke sets the title and a message that starts
 * with the app's label and lists the location, storage and contacts reasons.
 */
package com.welsalia.permission

import android.app.Activity
import com.rainy.dialog.CommonDialog

/** Fills the explanation dialog shown next to the system's permission request. */
class PermissionExplainDialog(private val activity: Activity) : (CommonDialog) -> Unit {

    override fun invoke(dialog: CommonDialog) {
        val appName = activity.applicationInfo.loadLabel(activity.packageManager)
        dialog.title = "权限说明"
        dialog.message = "${appName}需要以下权限：\n" +
                "位置信息：搜索并连接同一网络中的另一台手机；\n" +
                "存储：读取要发送的图片、视频和音乐，保存收到的文件；\n" +
                "通讯录：读取要发送的联系人，写入收到的联系人。"
    }
}
