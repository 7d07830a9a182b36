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
        // The continuation is resumed synchronously, so the caller never actually suspends.
        return suspendCoroutine { cont ->
            val holder = UAirship.shared().permissionsManager.checkPermissionStatus(entry)
            // The holder's result is read once under its lock, without waiting. A result that is
            // not yet set becomes NOT_DETERMINED.
            val result = synchronized(holder) { holder.result } ?: PermissionStatus.NOT_DETERMINED
            cont.resume(result)
        }
    }
}
