/*
 * Builds the list of received APKs to install by reading each one from the FileTransfer folder
 * under the app's cache directory. initData runs on the IO dispatcher and looks up each entry of
 * FileRepository.apps as a file named after its appName. It reads the package archive, then loads
 * its icon and label. Each readable archive is appended to apkSource. sourceComplete turns true
 * only after the loop ends, so observers should read apkSource only after that.
 */
package com.zalveria.huanji.transmission

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.base.arch.BaseViewModel
import repository.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ApkInfo
import java.io.File

class ApkManagerViewModel(val myApp: Application) : BaseViewModel(myApp) {

    /**
     * Filled from the IO thread and never cleared, so a second initData call appends the same APKs
     * again.
     */
    val apkSource = mutableListOf<ApkInfo>()

    val sourceComplete = MutableLiveData(false)

    fun initData() {
        viewModelScope.launch(Dispatchers.IO) {

            val appCacheDir = myApp.cacheDir
            // An app named "Foo" is looked for at <cacheDir>/FileTransfer/Foo.apk.
            val fileTransDir = File(appCacheDir, "FileTransfer")


            FileRepository.apps.forEach {
// 获取到应用名称和应用路径
                val apkPath = File(fileTransDir, it.appName + ".apk")

                //获取到应用详细信息
                val packageManager = myApp.packageManager

                val packageArchiveInfo = packageManager.getPackageArchiveInfo(
                    apkPath.path, PackageManager.GET_META_DATA
                )

                // A missing or unparsable archive gives null, and that app is silently left out of
                // apkSource.
                packageArchiveInfo?.let {
                    val applicationInfo = it.applicationInfo
                    // Archive info has no source path of its own, so both paths are pointed at the
                    // file before loadIcon and loadLabel read resources from it.
                    applicationInfo.sourceDir = apkPath.path
                    applicationInfo.publicSourceDir = apkPath.path
                    val iconDraw = applicationInfo.loadIcon(packageManager)
                    val label = applicationInfo.loadLabel(packageManager).toString()

                    apkSource.add(
                        ApkInfo(
                            iconDraw,
                            label,
                            apkPath.path
                        )
                    )
                }
            }

            // postValue is required because this runs off the main thread.
            sourceComplete.postValue(true)
        }
    }
}
