/*
 * A process-wide counter that starts at zero. onPermissionRequest is the only way to raise it.
 */
package com.welsalia.common

/** The maker's shared hooks; counts the permission requests that were explained to the user. */
object CommonSdk {
    var permissionRequests = 0
        private set

    fun onPermissionRequest() {
        permissionRequests++
    }
}
