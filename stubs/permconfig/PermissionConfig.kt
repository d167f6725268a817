// Stands in for the runtime-permission library's shared settings, which no registry serves.
package permconfig

import permissions.PermissionInterceptor

object PermissionConfig {
    /** Makes the request; created by the first request and reused by later ones. */
    var interceptor: PermissionInterceptor? = null

    /** Whether request checks throw on a wrong request or manifest; worked out on the first request. */
    var debugMode: Boolean? = null
}
