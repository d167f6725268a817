// Stands in for the runtime-permission library's grant check, which no registry serves.
package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionApi {
    /** True when the app holds every one of [permissions]. */
    fun isGrantedAll(context: Context, permissions: List<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
