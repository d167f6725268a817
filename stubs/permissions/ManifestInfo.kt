// Stands in for the runtime-permission library's view of the app's manifest, which no registry
// serves. PermissionUtils.getManifestInfo fills it from PackageManager.
package permissions

import android.content.pm.PackageInfo

class ManifestInfo(
    val application: ApplicationEntry?,
    val activities: List<ActivityEntry>,
    val services: List<ServiceEntry>,
    /** The <uses-permission> entries in effect on this device. */
    val permissions: List<PermissionEntry>,
    /** Null where PackageManager does not tell minSdkVersion (below API 24). */
    val usesSdk: UsesSdkEntry?,
) {
    class ApplicationEntry(val requestLegacyExternalStorage: Boolean)

    class ActivityEntry(val supportsPictureInPicture: Boolean)

    class ServiceEntry(val permission: String?)

    class UsesSdkEntry(val minSdkVersion: Int)

    /**
     * [flags] holds [NEVER_FOR_LOCATION] when the entry says usesPermissionFlags="neverForLocation";
     * [maxSdkVersion] is Int.MAX_VALUE when none is known (PackageManager leaves out entries whose
     * maxSdkVersion is below this device's level and does not tell it for the others).
     */
    class PermissionEntry(val name: String, val flags: Int, val maxSdkVersion: Int) {
        companion object {
            const val NEVER_FOR_LOCATION = PackageInfo.REQUESTED_PERMISSION_NEVER_FOR_LOCATION
        }
    }
}
