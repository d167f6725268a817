/*
 * Lets the user pick images, videos, audio, contacts and apps on this phone for sending, then
 * hands the selection to the connect screen. On creation it checks six location, storage and
 * contacts permissions: if any is missing a permission dialog is shown, otherwise the view model
 * scans media, contacts and apps in the background, and the observers bound in init redraw the
 * rows from its counts and texts. Each row opens a picker through a launcher whose result callback
 * gets this activity, and select-all buttons flip a whole list. Sending needs both location
 * permissions and Wi-Fi on. startTransfer then adds the repository lists to a new transfer at the
 * head of the transfers list and opens the connect screen.
 */
package com.zalveria.huanji.selectfile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.welsalia.base.arch.ActivityNavigation
import com.welsalia.base.arch.ActivityStatusObserver
import com.welsalia.base.util.ActivityStarter
import com.welsalia.common.CommonSdk
import com.welsalia.common.module.main.MainSelectAllClickListener
import com.welsalia.common.util.PreferenceUtil
import com.welsalia.permission.PermissionDialogHolder
import com.welsalia.permission.PermissionExplainDialog
import com.welsalia.permission.PermissionResultCallback
import com.anythink.core.common.task.r_2
import com.anythink.core.common.task.s_2
import com.google.gson.internal.e_2
import com.rainy.dialog.CommonDialog
import com.rainy.dialog.Dialogs
import com.zalveria.huanji.R
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.base.MYBaseFragment
import com.zalveria.huanji.connect.ActivityObserver
import com.zalveria.huanji.connect.OldPhoneConnectActivity
import com.zalveria.huanji.connect.ViewObserver
import com.zalveria.huanji.databinding.SelectFileActivityBinding
import com.zalveria.huanji.databinding.SelectItemMergeBinding
import com.zalveria.huanji.filemodule.ActivityClickHandler
import com.zalveria.huanji.filemodule.ApkStatusObserver
import com.zalveria.huanji.filemodule.ConnectClickListener
import com.zalveria.huanji.filemodule.DialogClickListener
import com.zalveria.huanji.filemodule.FileTransferClickListener
import com.zalveria.huanji.filemodule.NavigateClickListener
import com.zalveria.huanji.filemodule.PackageSizeRunnable
import com.zalveria.huanji.filemodule.SecondaryActivityClickHandler
import com.zalveria.huanji.filemodule.SendStatusObserver
import com.zalveria.huanji.module.FileTransfer

import listener.ActivityNavigationListener
import permconfig.PermissionConfig
import permissions.AndroidVersion
import permissions.ManifestChecker
import permissions.ManifestInfo
import permissions.PermissionApi
import permissions.PermissionDispatcher
import permissions.PermissionInterceptor
import permissions.PermissionNames
import permissions.PermissionUtils
import repository.FileRepository
import statusbar.StatusBarHelper
import util.ToastUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.viewmodel.ext.android.viewModel

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the EasyPermissions callbacks. A grant reported with request code 1102 starts the
 * file scan, and denials are ignored.
 */
class SelectFileActivity : MYBaseActivity<SelectFileActivityBinding, SelectFileViewModel>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Supplied through Koin's viewModel() delegate, which resolves the instance lazily on first
     * access. The base class reads it through the overridden mViewModel.
     */
    override val mViewModel: SelectFileViewModel by viewModel()

    /**
     * The six permissions checked in onActivityCreated and again at the top of requestPermissions.
     * If any one of them is missing, the whole request path runs, and all six are requested
     * together, not only the missing one.
     */
    val basicPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    )
    /**
     * The pair goToSendFile requires before it touches Wi-Fi. The same array is passed to the 1103
     * request and checked again when its result arrives, so the two always match.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
    /**
     * Launchers are registered in field initializers, which run during construction, before the
     * activity is started. registerForActivityResult must be called by then. Each launcher's
     * result callback receives this activity so it can update the matching row.
     */
    val videoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), VideoResultCallback(this)
    )
    val appLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), AppResultCallback(this)
    )
    val audioLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AudioResultCallback(this)
    )
    val callLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallResultCallback(this)
    )
    val imageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImageResultCallback(this)
    )


    /**
     * Runs only while some basic permission is missing. It shows an explanation dialog and removes
     * duplicate names. It then checks that the activity can still host a request, and in
     * debuggable builds checks the list against the manifest and platform rules. Next it adds
     * older companion permissions the running system needs. Finally it either reports an immediate
     * grant or hands the list to the interceptor. Validation failures throw in debuggable builds
     * and return silently otherwise.
     */
    private fun requestPermissions() {
        if (!EasyPermissions.hasPermissions(this, *basicPermissions)) {
            val permissions = basicPermissions.toList()
            // Shows the permanently-denied toast, which asks the user to grant the permissions by
            // hand, and evaluates to true. That Boolean is the lambda's result, handed to
            // PermissionResultCallback.
            val onForwardToSettings = {
                ToastUtil.show(
                    this@SelectFileActivity, "已永久拒绝相关权限，请手动授予权限"
                )
                true
            }
            // On a grant this starts the same background scan that a direct grant triggers in
            // onCreate's path.
            val onGranted = {
                loadFilesWithPermission()
            }
            // 未全部授权时先弹出权限说明弹窗
            if (!PermissionApi.isGrantedAll(this, permissions)) {
                // The dialog is 80% of the screen width, centred, lightly dimmed and can be
                // dismissed by an outside tap or by back. The millisecond timestamp gives each
                // dialog its own tag. It is stored in PermissionDialogHolder before show, so the
                // holder refers to the latest dialog created here.
                CommonSdk.onPermissionRequest()
                val dialogContent = PermissionExplainDialog(this)
                val dialog = CommonDialog()
                dialog.cornerRadius = 10.0f
                dialog.setDimAmount(0.2f)
                dialog.dialogAlpha = 1.0f
                dialog.setWidthScale(0.8f)
                dialog.setGravity(Gravity.CENTER)
                dialog.setOutsideCancelable(true)
                dialog.setBackCancelable(true)
                dialog.dialogTag = System.currentTimeMillis().toString()
                dialogContent.invoke(dialog)
                PermissionDialogHolder.dialog = dialog
                dialog.show(this)
            }
            // 去重
            val uniquePermissions = ArrayList<String>()
            if (permissions.isNotEmpty()) {
                for (permission in permissions) {
                    // containsPermission is used instead of List.contains, so the comparison is
                    // whatever PermissionUtils treats as equal. First occurrences keep their
                    // order: [A, B, A] becomes [A, B].
                    if (PermissionUtils.containsPermission(permission, uniquePermissions)) {
                        continue
                    }
                    uniquePermissions.add(permission)
                }
            }
            // Packs onGranted and onForwardToSettings, with an empty first lambda, into the object
            // that PermissionDispatcher or the interceptor reports to.
            val callback = PermissionResultCallback({}, this, onGranted, onForwardToSettings)
            // The interceptor is created on first use and kept in PermissionConfig, so later
            // requests reuse the same instance.
            if (PermissionConfig.interceptor == null) {
                PermissionConfig.interceptor = PermissionInterceptor()
            }
            val interceptor = PermissionConfig.interceptor!!
            // A separate mutable list, because companion permissions are appended to it further
            // down while uniquePermissions stays as requested.
            val requestList = ArrayList<String>(uniquePermissions)
            // Computed once from FLAG_DEBUGGABLE and cached in PermissionConfig. When it is true,
            // every problem found below throws. For example, an empty list throws
            // IllegalArgumentException in a debuggable build but simply returns in a release
            // build.
            if (PermissionConfig.debugMode == null) {
                PermissionConfig.debugMode =
                    (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            }
            val debugMode: Boolean = PermissionConfig.debugMode!!

            // 从 Context 中找出所属的 Activity
            var context: Context? = this
            var activity: Activity? = null
            // Unwraps ContextWrapper layers until an Activity is found or a non-wrapper ends the
            // chain. Here the start is this activity itself, so the loop stops on its first pass.
            while (context != null) {
                if (context is Activity) {
                    activity = context
                    break
                }
                context = if (context is ContextWrapper) context.baseContext else null
            }
            // Only a live activity may host the request. Null, finishing or destroyed each leave
            // isActivityAvailable false, and that leads to the return below.
            val isActivityAvailable: Boolean
            if (activity == null) {
                if (debugMode) {
                    throw IllegalArgumentException("The instance of the context must be an activity object")
                }
                isActivityAvailable = false
            } else if (activity.isFinishing) {
                if (debugMode) {
                    throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
                }
                isActivityAvailable = false
            } else if (!activity.isDestroyed) {
                isActivityAvailable = true
            } else {
                if (debugMode) {
                    throw IllegalStateException("The activity has been destroyed, please manually determine the status of the activity")
                }
                isActivityAvailable = false
            }
            if (!isActivityAvailable) {
                return
            }

            var isValid = true
            if (requestList.isEmpty()) {
                if (debugMode) {
                    throw IllegalArgumentException("The requested permission cannot be empty")
                }
                isValid = false
            } else if (Build.VERSION.SDK_INT <= 33 && debugMode) {
                val allPermissions = ArrayList<String>()
                val declaredFields = PermissionNames::class.java.declaredFields
                if (declaredFields.isNotEmpty()) {
                    for (field in declaredFields) {
                        if (String::class.java == field.type) {
                            try {
                                // get(null) reads a static field's value. A field that cannot be
                                // accessed is only logged and left out of allPermissions.
                                allPermissions.add(field.get(null) as String)
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    for (permission in requestList) {
                        if (!PermissionUtils.containsPermission(permission, allPermissions)) {
                            throw IllegalArgumentException(
                                "The $permission is not a dangerous permission or special permission, please do not request dynamically"
                            )
                        }
                    }
                }
            }
            if (!isValid) {
                return
            }

            // 调试模式下检查权限申请和清单配置是否正确
            if (debugMode) {
                // May be null. Every manifest-based check below that needs it is then skipped
                // rather than failed.
                val manifestInfo = PermissionUtils.getManifestInfo(this)
                // ACCESS_MEDIA_LOCATION may only be requested alongside storage or image
                // permissions. It also needs READ_MEDIA_IMAGES when the target is 33 or higher, or
                // READ_EXTERNAL_STORAGE below that, with MANAGE_EXTERNAL_STORAGE accepted in
                // either case.
                if (PermissionUtils.containsPermission("android.permission.ACCESS_MEDIA_LOCATION", requestList)) {
                    for (permission in requestList) {
                        if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.READ_EXTERNAL_STORAGE")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.WRITE_EXTERNAL_STORAGE")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")
                        ) {
                            throw IllegalArgumentException("Because it includes access media location permissions, do not apply for permissions unrelated to access media location")
                        }
                    }
                    if (applicationInfo.targetSdkVersion >= 33) {
                        if (!PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", requestList)
                            && !PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", requestList)
                        ) {
                            throw IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                        }
                    } else if (!PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", requestList)
                        && !PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", requestList)
                    ) {
                        throw IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                    }
                }
                // Storage group checks. A target of 33 or higher must use the READ_MEDIA_* names
                // instead of READ_EXTERNAL_STORAGE.
                if (PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", requestList)
                    || PermissionUtils.containsPermission("android.permission.READ_MEDIA_VIDEO", requestList)
                    || PermissionUtils.containsPermission("android.permission.READ_MEDIA_AUDIO", requestList)
                    || PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", requestList)
                    || PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", requestList)
                    || PermissionUtils.containsPermission("android.permission.WRITE_EXTERNAL_STORAGE", requestList)
                ) {
                    if (applicationInfo.targetSdkVersion >= 33
                        && PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", requestList)
                    ) {
                        throw IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO instead of android.permission.READ_EXTERNAL_STORAGE")
                    }
                    // The legacy-storage checks apply only when no media-specific permission is
                    // requested and the manifest could be read.
                    if (!PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", requestList)
                        && !PermissionUtils.containsPermission("android.permission.READ_MEDIA_VIDEO", requestList)
                        && !PermissionUtils.containsPermission("android.permission.READ_MEDIA_AUDIO", requestList)
                        && !PermissionUtils.containsPermission("android.permission.ACCESS_MEDIA_LOCATION", requestList)
                        && manifestInfo != null
                    ) {
                        val applicationEntry = manifestInfo.application
                        if (applicationEntry != null) {
                            var scopedStorage: Boolean
                            try {
                                val metaData = packageManager.getApplicationInfo(
                                    packageName, PackageManager.GET_META_DATA
                                ).metaData
                                // The ScopedStorage meta-data value is turned into text and parsed
                                // with toBoolean, so only "true" in any letter case counts. A
                                // missing key or a missing package gives false.
                                scopedStorage = if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                    metaData.get("ScopedStorage").toString().toBoolean()
                                } else {
                                    false
                                }
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                                scopedStorage = false
                            }
                            val targetSdkVersion = applicationInfo.targetSdkVersion
                            val requestLegacyExternalStorage = applicationEntry.requestLegacyExternalStorage
                            // Example: target 30 with requestLegacyExternalStorage false and no
                            // ScopedStorage flag throws here. With the legacy attribute set to
                            // true it passes this check, but without MANAGE_EXTERNAL_STORAGE it
                            // still fails the target-30 check below.
                            if (targetSdkVersion >= 29 && !requestLegacyExternalStorage
                                && (PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", requestList) || !scopedStorage)
                            ) {
                                throw IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version")
                            }
                            if (targetSdkVersion >= 30
                                && !PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", requestList)
                                && !scopedStorage
                            ) {
                                throw IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission")
                            }
                        }
                    }
                }
                // Background body sensors need BODY_SENSORS in the same request. They cannot be
                // combined with background location or media location.
                if (PermissionUtils.containsPermission("android.permission.BODY_SENSORS_BACKGROUND", requestList)) {
                    if (PermissionUtils.containsPermission("android.permission.BODY_SENSORS_BACKGROUND", requestList)
                        && !PermissionUtils.containsPermission("android.permission.BODY_SENSORS", requestList)
                    ) {
                        throw IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS")
                    }
                    for (permission in requestList) {
                        if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            throw IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_BACKGROUND_LOCATION at the same time is not supported")
                        }
                        if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
                            throw IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_MEDIA_LOCATION at the same time is not supported")
                        }
                    }
                }
                // Background location fails if coarse is requested without fine. It also fails if
                // any non-location permission is in the list. [COARSE, BACKGROUND] throws, while
                // [BACKGROUND] alone passes this block.
                if (PermissionUtils.containsPermission("android.permission.ACCESS_BACKGROUND_LOCATION", requestList)) {
                    if (PermissionUtils.containsPermission("android.permission.ACCESS_COARSE_LOCATION", requestList)
                        && !PermissionUtils.containsPermission("android.permission.ACCESS_FINE_LOCATION", requestList)
                    ) {
                        throw IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION")
                    }
                    for (permission in requestList) {
                        if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_FINE_LOCATION")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_COARSE_LOCATION")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")
                        ) {
                            throw IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location")
                        }
                    }
                }
                // Searches the declared activities for one that supports picture-in-picture. An
                // empty list or no match throws, and the message names this activity's class with
                // its package prefix removed.
                if (PermissionUtils.containsPermission("android.permission.PICTURE_IN_PICTURE", requestList) && manifestInfo != null) {
                    val activities = manifestInfo.activities
                    var index = 0
                    while (true) {
                        if (index >= activities.size) {
                            throw IllegalArgumentException(
                                "No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\""
                                        + activity!!.javaClass.name.replace(activity.packageName, "")
                                        + "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml"
                            )
                        }
                        if (activities[index].supportsPictureInPicture) {
                            break
                        }
                        index++
                    }
                }
                // Passes only if some declared service carries the notification-listener
                // permission attribute. No services at all throws on the first pass.
                if (PermissionUtils.containsPermission("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", requestList) && manifestInfo != null) {
                    val services = manifestInfo.services
                    var index = 0
                    while (true) {
                        if (index >= services.size) {
                            throw IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml")
                        }
                        if (TextUtils.equals(
                                services[index].permission,
                                "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE"
                            )
                        ) {
                            break
                        }
                        index++
                    }
                }
                // When scan or nearby-Wi-Fi is requested without fine location, the first manifest
                // entry for either of them that lacks the neverForLocation flag throws. Entries
                // for other names, and flagged ones, are skipped by the continue below.
                if ((PermissionUtils.containsPermission("android.permission.BLUETOOTH_SCAN", requestList)
                            || PermissionUtils.containsPermission("android.permission.NEARBY_WIFI_DEVICES", requestList))
                    && !PermissionUtils.containsPermission("android.permission.ACCESS_FINE_LOCATION", requestList)
                    && manifestInfo != null
                ) {
                    for (entry in manifestInfo.permissions) {
                        if (!PermissionUtils.equalsPermission(entry.name, "android.permission.BLUETOOTH_SCAN")
                            && !PermissionUtils.equalsPermission(entry.name, "android.permission.NEARBY_WIFI_DEVICES")
                            || (entry.flags and ManifestInfo.PermissionEntry.NEVER_FOR_LOCATION) != 0
                        ) {
                            continue
                        }
                        // The maxSdkVersion attribute appears in the suggested manifest text only
                        // when the entry's value is something other than Int.MAX_VALUE.
                        val maxSdkText = if (entry.maxSdkVersion != Int.MAX_VALUE) {
                            "android:maxSdkVersion=\"${entry.maxSdkVersion}\" "
                        } else {
                            ""
                        }
                        throw IllegalArgumentException(
                            "If your app doesn't use ${entry.name} to get physical location, please change the <uses-permission android:name=\"${entry.name}\" ${maxSdkText}/> node in the manifest file to <uses-permission android:name=\"${entry.name}\" android:usesPermissionFlags=\"neverForLocation\" ${maxSdkText}/> node, if your app need use ${entry.name} to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions"
                        )
                    }
                }
                // Requesting READ_MEDIA_VISUAL_USER_SELECTED needs READ_MEDIA_IMAGES or
                // READ_MEDIA_VIDEO in the same request.
                if (PermissionUtils.containsPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", requestList)
                    && !PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", requestList)
                    && !PermissionUtils.containsPermission("android.permission.READ_MEDIA_VIDEO", requestList)
                ) {
                    throw IllegalArgumentException("You cannot request the android.permission.READ_MEDIA_VISUAL_USER_SELECTED permission alone. must add either android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO permission, or maybe both")
                }
                for (permission in requestList) {
                    // READ_MEDIA_VISUAL_USER_SELECTED is held to 33, and every other name takes
                    // its level from PermissionNames. Example: a permission whose required level
                    // is 33, with targetSdkVersion 31, throws.
                    val requiredSdk = if (PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                        33
                    } else {
                        PermissionNames.getRequiredSdk(permission)
                    }
                    if (applicationInfo.targetSdkVersion < requiredSdk) {
                        throw IllegalStateException(
                            "Request $permission permission, The targetSdkVersion SDK must be $requiredSdk or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission"
                        )
                    }
                }
                // Registration checks need the parsed manifest. A manifest with no uses-permission
                // entries fails at once.
                if (manifestInfo != null) {
                    val registered = manifestInfo.permissions
                    if (registered.isEmpty()) {
                        throw IllegalStateException("No permissions are registered in the AndroidManifest.xml file")
                    }
                    val minSdkVersion: Int
                    // From SDK 24 the minimum comes from ApplicationInfo. Earlier systems read
                    // uses-sdk, and fall back to 14 when that is absent.
                    if (Build.VERSION.SDK_INT >= 24) {
                        minSdkVersion = applicationInfo.minSdkVersion
                    } else {
                        val usesSdk = manifestInfo.usesSdk
                        minSdkVersion = if (usesSdk != null) {
                            usesSdk.minSdkVersion
                        } else {
                            14
                        }
                    }
                    // The four excluded names are not checked as uses-permission entries. Every
                    // other permission must itself be registered, and its companions are checked
                    // next. The first argument to checkPermissionRegistered differs per case:
                    // Int.MAX_VALUE for the permission and for the final dependency, and fixed
                    // levels such as 25, 29, 30 or 32 for legacy companions.
                    for (permission in requestList) {
                        if (!PermissionUtils.equalsPermission(permission, "android.permission.NOTIFICATION_SERVICE")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.BIND_VPN_SERVICE")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.PICTURE_IN_PICTURE")
                        ) {
                            ManifestChecker.checkPermissionRegistered(Int.MAX_VALUE, permission, registered)
                            val dependentPermission: String
                            // Background sensors depend on BODY_SENSORS. Background location
                            // checks fine location with a level that depends on whether the target
                            // is below 31; from target 31 it also checks coarse location.
                            // GET_INSTALLED_APPS depends on QUERY_ALL_PACKAGES.
                            if (PermissionUtils.equalsPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
                                dependentPermission = "android.permission.BODY_SENSORS"
                            } else if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                if (applicationInfo.targetSdkVersion < 31) {
                                    ManifestChecker.checkPermissionRegistered(Int.MAX_VALUE, "android.permission.ACCESS_FINE_LOCATION", registered)
                                    continue
                                }
                                ManifestChecker.checkPermissionRegistered(30, "android.permission.ACCESS_FINE_LOCATION", registered)
                                dependentPermission = "android.permission.ACCESS_COARSE_LOCATION"
                            } else {
                                if (!PermissionUtils.equalsPermission(permission, "com.android.permission.GET_INSTALLED_APPS")) {
                                    // No companion is checked when minSdkVersion already meets the
                                    // permission's required level. For example, if the required
                                    // level were 31 and minSdkVersion 24, the companion checks
                                    // below would run.
                                    if (minSdkVersion >= PermissionNames.getRequiredSdk(permission)) {
                                        continue
                                    }
                                    // The three READ_MEDIA names fall through to the
                                    // READ_EXTERNAL_STORAGE check at level 32. Any other name not
                                    // matched below is simply accepted by the final continue.
                                    if (!PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                                        && !PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VIDEO")
                                        && !PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_AUDIO")
                                    ) {
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.NEARBY_WIFI_DEVICES")) {
                                            ManifestChecker.checkPermissionRegistered(32, "android.permission.ACCESS_FINE_LOCATION", registered)
                                            continue
                                        }
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_SCAN")) {
                                            ManifestChecker.checkPermissionRegistered(30, "android.permission.BLUETOOTH_ADMIN", registered)
                                            ManifestChecker.checkPermissionRegistered(30, "android.permission.ACCESS_FINE_LOCATION", registered)
                                            continue
                                        }
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_CONNECT")) {
                                            ManifestChecker.checkPermissionRegistered(30, "android.permission.BLUETOOTH", registered)
                                            continue
                                        }
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_ADVERTISE")) {
                                            ManifestChecker.checkPermissionRegistered(30, "android.permission.BLUETOOTH_ADMIN", registered)
                                            continue
                                        }
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                            ManifestChecker.checkPermissionRegistered(29, "android.permission.READ_EXTERNAL_STORAGE", registered)
                                            ManifestChecker.checkPermissionRegistered(29, "android.permission.WRITE_EXTERNAL_STORAGE", registered)
                                            continue
                                        }
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.READ_PHONE_NUMBERS")) {
                                            ManifestChecker.checkPermissionRegistered(25, "android.permission.READ_PHONE_STATE", registered)
                                        }
                                        continue
                                    }
                                    ManifestChecker.checkPermissionRegistered(32, "android.permission.READ_EXTERNAL_STORAGE", registered)
                                    continue
                                }
                                dependentPermission = "android.permission.QUERY_ALL_PACKAGES"
                            }
                            // Reached only for background sensors, background location from target
                            // 31, and GET_INSTALLED_APPS, each with the dependency chosen above.
                            ManifestChecker.checkPermissionRegistered(Int.MAX_VALUE, dependentPermission, registered)
                        }
                    }
                }
            }

            // 按系统版本补充需要一起申请的旧权限
            if (!AndroidVersion.isAndroid13()) {
                // Below Android 13, POST_NOTIFICATIONS brings NOTIFICATION_SERVICE and
                // NEARBY_WIFI_DEVICES brings fine location. Any READ_MEDIA name brings
                // READ_EXTERNAL_STORAGE. Each is added only if it is not already in the list.
                if (PermissionUtils.containsPermission("android.permission.POST_NOTIFICATIONS", requestList)
                    && !PermissionUtils.containsPermission("android.permission.NOTIFICATION_SERVICE", requestList)
                ) {
                    requestList.add("android.permission.NOTIFICATION_SERVICE")
                }
                if (PermissionUtils.containsPermission("android.permission.NEARBY_WIFI_DEVICES", requestList)
                    && !PermissionUtils.containsPermission("android.permission.ACCESS_FINE_LOCATION", requestList)
                ) {
                    requestList.add("android.permission.ACCESS_FINE_LOCATION")
                }
                if ((PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", requestList)
                            || PermissionUtils.containsPermission("android.permission.READ_MEDIA_VIDEO", requestList)
                            || PermissionUtils.containsPermission("android.permission.READ_MEDIA_AUDIO", requestList))
                    && !PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", requestList)
                ) {
                    requestList.add("android.permission.READ_EXTERNAL_STORAGE")
                }
            }
            val sdkInt = Build.VERSION.SDK_INT
            // Below SDK 31, BLUETOOTH_SCAN is joined by fine location unless that is already
            // present.
            if (sdkInt < 31 && PermissionUtils.containsPermission("android.permission.BLUETOOTH_SCAN", requestList)
                && !PermissionUtils.containsPermission("android.permission.ACCESS_FINE_LOCATION", requestList)
            ) {
                requestList.add("android.permission.ACCESS_FINE_LOCATION")
            }
            // This conflict check runs in release builds too. MANAGE_EXTERNAL_STORAGE together
            // with read or write storage always throws, and below Android 11 both legacy storage
            // permissions are then added.
            if (PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", requestList)) {
                if (PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", requestList)
                    || PermissionUtils.containsPermission("android.permission.WRITE_EXTERNAL_STORAGE", requestList)
                ) {
                    throw IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
                }
                if (!AndroidVersion.isAndroid11()) {
                    requestList.add("android.permission.READ_EXTERNAL_STORAGE")
                    requestList.add("android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
            // Below Android 10, ACTIVITY_RECOGNITION brings BODY_SENSORS, and below SDK 26,
            // READ_PHONE_NUMBERS brings READ_PHONE_STATE. None of the additions in this section
            // applies to this screen's six permissions, so its list reaches the next step
            // unchanged.
            if (!AndroidVersion.isAndroid10()
                && PermissionUtils.containsPermission("android.permission.ACTIVITY_RECOGNITION", requestList)
                && !PermissionUtils.containsPermission("android.permission.BODY_SENSORS", requestList)
            ) {
                requestList.add("android.permission.BODY_SENSORS")
            }
            if (sdkInt < 26 && PermissionUtils.containsPermission("android.permission.READ_PHONE_NUMBERS", requestList)
                && !PermissionUtils.containsPermission("android.permission.READ_PHONE_STATE", requestList)
            ) {
                requestList.add("android.permission.READ_PHONE_STATE")
            }
            // If everything in the final list is already granted, the grant is dispatched directly
            // and the interceptor is never used. The activity is non-null here, because an
            // unavailable activity returned earlier.
            if (PermissionApi.isGrantedAll(this, requestList)) {
                PermissionDispatcher.dispatchGranted(requestList, true, callback)
                return
            }
            interceptor.requestPermissions(activity!!, requestList, callback)
        }
    }

    /**
     * Entry points shared with other screens. They start this screen, trigger its permission
     * request from outside the class, and build a transfer from the repository lists.
     */
    companion object SelectFileLauncher {
        /**
         * Opens this screen from a fragment without extras.
         */
        fun launch(fragment: MYBaseFragment<*, *>) {
            val starter = ActivityStarter(fragment)
            starter.startActivity(SelectFileActivity::class.java, null)
        }

        @JvmStatic
        fun triggerPermissionRequest(activity: SelectFileActivity) {
            activity.requestPermissions()
        }

        /**
         * Paths and sizes are refreshed before the lists are copied into the new transfer. Calls are
         * copied without a size. Shared by SelectFileActivity and FileManagerActivity.
         */
        fun startTransfer(from: Activity) {
            val transfer = FileTransfer()
            // The new transfer is marked selected and takes its name from
            // FileRepository.transferFileName.
            transfer.select = true
            transfer.fileName = FileRepository.transferFileName
            for (file in FileRepository.images) {
                updateFilePath(file)
            }
            for (file in FileRepository.videos) {
                updateFilePath(file)
            }
            for (file in FileRepository.audios) {
                updateFilePath(file)
            }
            // App entries only get their size refreshed from appPath. Their paths are not
            // rewritten.
            for (file in FileRepository.apps) {
                file.fileLength = File(file.appPath).length()
            }
            transfer.imageSource.addAll(FileRepository.images)
            transfer.videoSource.addAll(FileRepository.videos)
            transfer.audioSource.addAll(FileRepository.audios)
            transfer.appSource.addAll(FileRepository.apps)
            transfer.callSource.addAll(FileRepository.calls)
            // Inserted at index 0, so the newest transfer comes first in FileRepository.transfers.
            FileRepository.transfers.add(0, transfer)
            val starter = ActivityStarter(from)
            // With SINGLE_TOP and CLEAR_TOP together, an OldPhoneConnectActivity already in the
            // task has the activities above it cleared and receives the new intent, instead of
            // being stacked a second time.
            starter.intentFlags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            starter.startActivity(OldPhoneConnectActivity::class.java, null)
        }

        /**
         * Example: with the storage root "/storage/emulated/0", an old path of
         * "/storage/emulated/0/DCIM/a.jpg" becomes "/DCIM/a.jpg". replace removes every occurrence
         * of the root, and a path outside the root is kept whole. A missing file gets length 0,
         * because File.length returns 0 for it.
         */
        fun updateFilePath(fileTransfer: FileTransfer) {
            // 获取外部存储的根目录路径
            val externalStoragePath = Environment.getExternalStorageDirectory().path
            val newFilePath = fileTransfer.oldFilePath.replace(externalStoragePath, "")
            fileTransfer.newFilePath = newFilePath
            fileTransfer.fileLength = File(fileTransfer.oldFilePath).length()
        }

        /**
         * A row after its picker returns: the total, then the selected count ("10/3"), and the
         * select-all mark only when nothing is left unselected (an empty list shows "0/0" with it).
         */
        fun showSelection(source: List<FileTransfer>, merge: SelectItemMergeBinding) {
            val count = source.count { it.select }
            // INVISIBLE keeps the mark's layout space, while toggleSelectAll hides it with GONE.
            merge.imgSelect.visibility = if (count == source.size) View.VISIBLE else View.INVISIBLE
            merge.tvScan.text = "${source.size}/$count"
        }
    }

    /**
     * Calls initData first, then fills the six rows' icons and titles. The SMS row stays
     * INVISIBLE, so it keeps its place in the layout. It then attaches each row's open and
     * select-all listeners. Observers are bound with this activity as owner, so LiveData removes
     * them when it is destroyed.
     */
    fun init() {
        mViewModel.initData()
        mViewBinding.imgItem.imgType.setImageResource(R.drawable.icon_pic)
        mViewBinding.imgItem.itemTitle.setText("图片")
        mViewBinding.appItem.imgType.setImageResource(R.drawable.icon_app)
        mViewBinding.appItem.itemTitle.setText("应用")
        mViewBinding.videoItem.imgType.setImageResource(R.drawable.icon_video)
        mViewBinding.videoItem.itemTitle.setText("视频")
        mViewBinding.musicItem.imgType.setImageResource(R.drawable.icon_music)
        mViewBinding.musicItem.itemTitle.setText("音乐")
        mViewBinding.smsItem.imgType.setImageResource(R.drawable.icon_sms)
        mViewBinding.smsItem.itemTitle.setText("短信")
        mViewBinding.smsItem.cardItem.visibility = View.INVISIBLE
        mViewBinding.callItem.imgType.setImageResource(R.drawable.icon_call)
        mViewBinding.callItem.itemTitle.setText("通讯录")
        mViewBinding.imgItem.cardItem.setOnClickListener(ImagePickClickListener(this))
        mViewBinding.videoItem.cardItem.setOnClickListener(ActivityClickHandler(this, 2))
        mViewBinding.musicItem.cardItem.setOnClickListener(
            SecondaryActivityClickHandler(this, 1)
        )
        mViewBinding.callItem.cardItem.setOnClickListener(ActivityNavigation(this, 4))
        mViewBinding.appItem.cardItem.setOnClickListener(NavigateClickListener(this, 2))
        mViewModel.videoCount.observe(this, VideoCountObserver(this))
        mViewModel.audioCount.observe(this, SendStatusObserver(this, 1))
        mViewModel.imageCount.observe(this, ApkStatusObserver(this, 1))
        mViewModel.activityStatus.observe(this, ActivityStatusObserver(this, 3))
        mViewModel.callCount.observe(this, ActivityObserver(this, 2))
        mViewModel.selectSizeText.observe(this, ViewObserver(this, 1))
        mViewModel.selectTimeText.observe(this, SelectFileObserver(this, 0))
        mViewModel.appCount.observe(this, AppCountObserver(this))
        mViewBinding.imgItem.selectAll.setOnClickListener(DialogClickListener(this, 1))
        mViewBinding.videoItem.selectAll.setOnClickListener(FileTransferClickListener(this, 1))
        mViewBinding.appItem.selectAll.setOnClickListener(ConnectClickListener(this, 2))
        mViewBinding.musicItem.selectAll.setOnClickListener(
            MainSelectAllClickListener(
                this, 2
            )
        )
        mViewBinding.callItem.selectAll.setOnClickListener(ActivityNavigationListener(this, 4))
    }

    /**
     * The permission dialog or the scan is started before init. The scan coroutine is launched on
     * Dispatchers.Main, which posts instead of running at once, so initData and the observers are
     * in place before the scan body runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        mViewBinding.page = this
        if (!EasyPermissions.hasPermissions(this, *basicPermissions)) {
            Dialogs.build(PermissionDialogSetup(this)).show(this)
        } else {
            loadFilesWithPermission()
        }
        init()
        justInit()
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * Called from the Default dispatcher during a scan and from the main thread by
     * toggleSelectAll. The lock on this activity keeps one count-and-size update from interleaving
     * with another.
     */
    @Synchronized
    fun reloadViewModel() {
        mViewModel.updateSelectCount()
        mViewModel.updateSelectSize()
    }

    /**
     * Each group is gated by its own permission, checked when the scan runs. A partial grant
     * therefore loads only the allowed groups, and skips the rest without error. A runnable is
     * posted to the UI thread before each group's loads, and reloadViewModel runs once after all
     * groups.
     */
    fun loadFilesWithPermission() {
        mViewModel.setStateLoading()
        // Scanning runs on the Default dispatcher and UI work is posted with runOnUiThread.
        // setStateNormal runs back on Main only after the scan finishes. The coroutine belongs to
        // the screen's lifecycle and is cancelled when the screen is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                // 后台扫描任务
                val scanTask = async {
                    // 读取存储中的文件
                    if (EasyPermissions.hasPermissions(this@SelectFileActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        runOnUiThread(r_2(this@SelectFileActivity, 1))
                        mViewModel.loadImages(this@SelectFileActivity, true)
                        mViewModel.loadVideos(this@SelectFileActivity, true)
                        mViewModel.loadAudios(this@SelectFileActivity, true)
                    }
                    // 读取联系人
                    if (EasyPermissions.hasPermissions(this@SelectFileActivity, Manifest.permission.READ_CONTACTS)) {
                        runOnUiThread(s_2(this@SelectFileActivity, 2))
                        mViewModel.loadContacts(this@SelectFileActivity, true)
                    }
                    //读取应用
                    if (EasyPermissions.hasPermissions(this@SelectFileActivity, Manifest.permission.GET_PACKAGE_SIZE)) {
                        runOnUiThread(PackageSizeRunnable(this@SelectFileActivity, 1))
                        mViewModel.loadApps(this@SelectFileActivity, true)
                    }
                    // 数据刷新
                    reloadViewModel()
                }
                // 等待扫描任务完成
                scanTask.await()
            }
            // 结束加载状态
            mViewModel.setStateNormal()
        }
    }

    private fun justInit() {
        mViewBinding.imgBack.setOnClickListener(FinishClickListener(this))
        // 广告初始化
        e_2.e(this, "old_phone_select_file_ad_all") {

        }
    }

    /**
     * Only request code 1102 starts a scan. Grants for other codes are ignored here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 1102) {
            loadFilesWithPermission()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // super runs first. For 1102 the scan starts whatever the result, because
        // loadFilesWithPermission checks each permission again and loads only what was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1102) {
            loadFilesWithPermission()
        }
        // 1103 is the location request from goToSendFile. Once both location permissions are
        // held, the send path runs again (Wi-Fi check, reward dialog); a denial does nothing.
        if (requestCode == 1103) {
            if (EasyPermissions.hasPermissions(this, *locationPermissions)) {
                goToSendFile(mViewBinding.tvSend)
            }
        }
    }

    /**
     * The send steps sit inside the block passed to e_2.e. Missing location permission leads to a
     * 1103 request, and its result re-enters here. With Wi-Fi off, the tap ends after a toast.
     * With Wi-Fi on, a true preference shows the AdvisoryDialogSetup dialog, and otherwise the
     * transfer starts directly.
     */
    fun goToSendFile(view: View) {
        e_2.e(this, "old_phone_send_file_ad_all") {
            if (!EasyPermissions.hasPermissions(this, *locationPermissions)) {
                EasyPermissions.requestPermissions(this, "手机克隆需要打开权限", 1103, *locationPermissions)
            } else {
                val wifiManager: WifiManager =
                    applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                if (!wifiManager.isWifiEnabled) {
                    if (!wifiManager.isWifiEnabled) {
                        // Whatever setWifiEnabled returns, the toast is shown and this tap does
                        // not start a transfer. The user has to tap send again.
                        wifiManager.setWifiEnabled(true)
                    }
                    ToastUtil.show(this, "需要打开设备wifi")
                } else {
                    //已开启wifi
                    if (PreferenceUtil.getBoolean("reward_dialog_is_show_2")) {
                        Dialogs.build(AdvisoryDialogSetup(this)).show(this)
                    } else {
                        startTransfer()
                    }
                }
            }
        }
    }

    /**
     * Delegates to the companion's startTransfer, with this activity as the screen that opens the
     * connect screen.
     */
    fun startTransfer() {
        startTransfer(this)
    }

    /**
     * When no item is unselected, which includes an empty list, every item is cleared and the text
     * becomes "n/0". Otherwise every item is selected and the text shows "n/n". For example, 10
     * items with 3 selected all become selected, showing "10/10". An empty list shows "0/0" with
     * the mark hidden. reloadViewModel then refreshes the selected count and size.
     */
    fun toggleSelectAll(
        source: ArrayList<FileTransfer>,
        merge: SelectItemMergeBinding,
    ) {
        val find = source.find { s ->
            !s.select
        }
        if (find == null) {
            // 取消全选
            source.forEach {
                it.select = false
            }
            merge.imgSelect.setVisibility(View.GONE)
            merge.tvScan.text = "${source.size}/0"
        } else {
            // 全选
            source.forEach {
                it.select = true
            }
            merge.imgSelect.setVisibility(View.VISIBLE)
            merge.tvScan.text = "${source.size}/${source.size}"
        }
        reloadViewModel()
    }
}
