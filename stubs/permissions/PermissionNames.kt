// Stands in for the runtime-permission library's list of permissions it may request, which no
// registry serves. Callers read every String constant here by reflection: keep each a public
// constant, and add no other String field.
package permissions

object PermissionNames {
    const val ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
    const val ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
    const val READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
    const val WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
    const val READ_CONTACTS = "android.permission.READ_CONTACTS"
    const val WRITE_CONTACTS = "android.permission.WRITE_CONTACTS"

    /**
     * The API level from which [permission] is requested at run time (23, Android 6.0, for the
     * ones listed here); 0 for a permission that is not listed.
     */
    fun getRequiredSdk(permission: String): Int = when (permission) {
        ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION,
        READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
        READ_CONTACTS, WRITE_CONTACTS -> 23
        else -> 0
    }
}
