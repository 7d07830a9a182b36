package te2.io.userpreferences

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import te2.io.userpreferences.models.ScreenFlow

internal class VenueScreenFlowMapMutableLiveData: MutableLiveData<MutableMap<String, ScreenFlow>>() {
    override fun onActive() {
        super.onActive()
        UserPreferencesModule.venueId.let { vendId ->
            value?.let {
                // Only fetches when a map already exists but lacks the primary venue; a null map
                // skips the fetch entirely.
                if (it[vendId] == null) {
                    GlobalScope.launch {
                        try {
                            UserPreferencesRepository.getScreenFlowsByVenueAsync(vendId)?.also { flow ->
                                val map = value ?: mutableMapOf()
                                map[vendId] = flow
                                postValue(map)
                            }
                        } catch (e: Exception) {
                            // Failures are only logged and the map stays as it was.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
