package app.poidetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Coroutine helpers that the program's calls name as CoroutineUtils
 * (the network calls read the selected park id through firstValue).
 */
object CoroutineUtils {
    /** The first value that the flow emits. */
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

    /** The selected park's id ("" while none is chosen), which sign-up stores with the new user (SignUpFlow). */
    suspend fun getParkId(store: app.park.ParkDataStore): String = firstValue(store.getConfig()) ?: ""
}
