// Stands in for the runtime-permission library's Android version checks, which no registry serves.
package permissions

import android.os.Build

object AndroidVersion {
    fun isAndroid10(): Boolean = Build.VERSION.SDK_INT >= 29

    fun isAndroid11(): Boolean = Build.VERSION.SDK_INT >= 30

    fun isAndroid13(): Boolean = Build.VERSION.SDK_INT >= 33
}
