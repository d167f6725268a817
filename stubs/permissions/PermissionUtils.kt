// Stands in for the runtime-permission library's helpers, which no registry serves.
package permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object PermissionUtils {
    /** ActivityInfo.FLAG_SUPPORTS_PICTURE_IN_PICTURE, which the public SDK hides. */
    private const val FLAG_SUPPORTS_PICTURE_IN_PICTURE = 0x400000

    fun equalsPermission(permission: String, other: String): Boolean = permission == other

    fun containsPermission(permission: String, permissions: List<String>): Boolean =
        permissions.any { equalsPermission(it, permission) }

    /** The app's manifest as PackageManager reports it; null if the package cannot be read. */
    fun getManifestInfo(context: Context): ManifestInfo? {
        val packageInfo = try {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS or PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES
            )
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        val appInfo = packageInfo.applicationInfo
        val application = appInfo?.let {
            ManifestInfo.ApplicationEntry(Build.VERSION.SDK_INT >= 29 && it.hasRequestedLegacyExternalStorage())
        }
        val activities = packageInfo.activities.orEmpty().map {
            ManifestInfo.ActivityEntry((it.flags and FLAG_SUPPORTS_PICTURE_IN_PICTURE) != 0)
        }
        val services = packageInfo.services.orEmpty().map {
            ManifestInfo.ServiceEntry(it.permission)
        }
        val names = packageInfo.requestedPermissions.orEmpty()
        val flags = packageInfo.requestedPermissionsFlags
        val permissions = names.mapIndexed { index, name ->
            ManifestInfo.PermissionEntry(name, flags?.getOrNull(index) ?: 0, Int.MAX_VALUE)
        }
        val usesSdk = if (appInfo != null && Build.VERSION.SDK_INT >= 24) {
            ManifestInfo.UsesSdkEntry(appInfo.minSdkVersion)
        } else {
            null
        }
        return ManifestInfo(application, activities, services, permissions, usesSdk)
    }
}
