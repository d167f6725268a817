// Stands in for the runtime-permission library's manifest check, which no registry serves.
package permissions

object ManifestChecker {
    /**
     * Throws unless [permission] is among the [registered] <uses-permission> entries and, when
     * [maxSdkVersion] is below Int.MAX_VALUE, stays in effect up to at least that API level.
     */
    fun checkPermissionRegistered(maxSdkVersion: Int, permission: String, registered: List<ManifestInfo.PermissionEntry>) {
        val entry = registered.firstOrNull { PermissionUtils.equalsPermission(it.name, permission) }
            ?: throw IllegalStateException(
                "Please register <uses-permission android:name=\"$permission\" /> in AndroidManifest.xml"
            )
        if (entry.maxSdkVersion < maxSdkVersion) {
            throw IllegalArgumentException(
                "The android:maxSdkVersion of $permission in AndroidManifest.xml is ${entry.maxSdkVersion}, it must be at least $maxSdkVersion"
            )
        }
    }
}
