// Stands in for the runtime-permission library's headless request fragment, which no registry
// serves. A framework fragment without a view: it asks the system for the permissions when it is
// created and hands the answer to PermissionDispatcher.
package permissions

import android.app.Fragment
import android.content.pm.PackageManager
import android.os.Bundle
import com.welsalia.permission.PermissionResultCallback

@Suppress("DEPRECATION")
class PermissionFragment : Fragment() {

    /** Gets the answer; null after the system re-created the fragment (the answer is then dropped). */
    var callback: PermissionResultCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = arguments?.getStringArray(KEY_PERMISSIONS)
        if (callback == null || permissions == null) {
            removeSelf()
            return
        }
        requestPermissions(permissions, REQUEST_CODE)
    }

    /**
     * All asked permissions granted → granted; else, if one that the user refused may not be
     * asked again (shouldShowRequestPermissionRationale false) → denied for good; else → denied.
     * An interrupted request (empty arrays) counts as refused, not for good.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) {
            return
        }
        val target = callback
        val activity = activity
        val asked = arguments?.getStringArray(KEY_PERMISSIONS).orEmpty()
        callback = null
        removeSelf()
        if (target == null || activity == null) {
            return
        }
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        for (permission in asked) {
            val index = permissions.indexOf(permission)
            if (index >= 0 && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission)
            } else {
                denied.add(permission)
            }
        }
        if (denied.isEmpty()) {
            PermissionDispatcher.dispatchGranted(granted, true, target)
        } else {
            val never = denied.any {
                it in permissions && !activity.shouldShowRequestPermissionRationale(it)
            }
            PermissionDispatcher.dispatchDenied(denied, never, target)
        }
    }

    private fun removeSelf() {
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "permissions.PermissionFragment"
        const val KEY_PERMISSIONS = "permissions"
        const val REQUEST_CODE = 1024
    }
}
