package app.experiment

import com.urbanairship.UAirship
import com.urbanairship.permission.Permission
import com.urbanairship.permission.PermissionStatus
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Fetches a permission status.
 */
class DeviceStateFetcher {

    /**
     * Fetches the status of the provided [Permission].
     *
     * @param entry The permission to evaluate.
     * @return The current cached [PermissionStatus], or [PermissionStatus.NOT_DETERMINED] if unknown.
     */
    suspend fun fetch(entry: Permission): PermissionStatus {
        // The continuation is resumed once the permission check delivers its result.
        return suspendCoroutine { cont ->
            val holder = UAirship.shared().permissionsManager.checkPermissionStatus(entry)
            // The holder's result is delivered through a callback. A null result
            // becomes NOT_DETERMINED.
            holder.addResultCallback { status ->
                cont.resume(status ?: PermissionStatus.NOT_DETERMINED)
            }
        }
    }
}
