// Stands in for the runtime-permission library's result dispatch, which no registry serves.
package permissions

import com.welsalia.permission.PermissionResultCallback

object PermissionDispatcher {
    /** [permissions] were granted; [all] tells whether they are all that was asked for. */
    fun dispatchGranted(permissions: List<String>, all: Boolean, callback: PermissionResultCallback) {
        callback.onGranted(permissions, all)
    }

    /** [permissions] were refused; [never] when one of them was refused for good ("don't ask again"). */
    fun dispatchDenied(permissions: List<String>, never: Boolean, callback: PermissionResultCallback) {
        callback.onDenied(permissions, never)
    }
}
