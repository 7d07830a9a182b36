/*
 * Reads the signed-in user's id from Amplify Auth, rethrowing coroutine cancellation so the
 * caller's scope still stops.
 */
package app.auth2

import com.amplifyframework.kotlin.core.Amplify
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun fetchUserId() : String? {
    // Any failure other than cancellation yields null.
    return try {
        Amplify.Auth.getCurrentUser().userId
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }

}
