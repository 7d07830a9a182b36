/*
 * LiveData of screen flows keyed by venue id that loads the primary venue's flow whenever it goes
 * from no active observers to one and the map lacks that flow.
 */
package te2.io.userpreferences

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import te2.io.userpreferences.models.ScreenFlow

internal class VenueScreenFlowMapMutableLiveData: MutableLiveData<MutableMap<String, ScreenFlow>>() {
    override fun onActive() {
        super.onActive()
        UserPreferencesModule.venueId.let { vendId ->
            (value ?: mutableMapOf()).let {
                // Fetches when the map is still null or lacks the primary venue.
                if (it[vendId] == null) {
                    // The fetch runs off the main thread, so the result is published with
                    // postValue.
                    GlobalScope.launch {
                        try {
                            UserPreferencesRepository.getScreenFlowsByVenueAsync(vendId)?.also { flow ->
                                val map = value ?: mutableMapOf()
                                map[vendId] = flow
                                postValue(map)
                            }
                        } catch (e: Exception) {
                            // Failures are only printed, and the map is left as it was.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
