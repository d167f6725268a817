// Stands in for the runtime-permission library's request step, which no registry serves.
package permissions

import android.app.Activity
import android.os.Bundle
import com.welsalia.permission.PermissionResultCallback

class PermissionInterceptor {
    /**
     * Asks the system for [permissions] through a headless PermissionFragment added to [activity];
     * the answer reaches [callback] through PermissionDispatcher.
     */
    fun requestPermissions(activity: Activity, permissions: List<String>, callback: PermissionResultCallback) {
        val fragment = PermissionFragment()
        val arguments = Bundle()
        arguments.putStringArray(PermissionFragment.KEY_PERMISSIONS, permissions.toTypedArray())
        fragment.arguments = arguments
        fragment.callback = callback
        val fragmentManager = activity.fragmentManager
        fragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
    }
}
