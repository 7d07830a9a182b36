package app.util

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.park.Park
import app.remoteconfig.RemoteConfigRepository

/**
 * The start-up use case of the splash and the park selector:
 * [update] sets the remote config up for the selected park's region and then calls back on [parkStateHolder], which the
 * park selector's screen follows.
 */
class DataRepository(private val parkRepository: RemoteConfigRepository) {
    val parkStateHolder = ParkStateHolder()

    /** Updates for [park], or for the selected park when it is null. */
    suspend fun update(park: Park?, updatedCallback: ParkStateHolder.() -> Unit) {
        parkRepository.setDefaultsForRegion((park ?: parkRepository.getSelectedPark()).id)
        parkStateHolder.updatedCallback()
    }

    /** Calls [callback] after [delay] milliseconds (the splash's time on screen). */
    suspend fun runDelayed(delay: Long, callback: () -> Unit) {
        kotlinx.coroutines.delay(delay)
        callback()
    }
}

/** What the park selector's screen shows: [show] turns true once the selected park is updated. */
class ParkStateHolder {
    var show by mutableStateOf(false)
}
