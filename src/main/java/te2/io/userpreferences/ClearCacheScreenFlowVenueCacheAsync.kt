package te2.io.userpreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces the venue screen flow map with an empty one on the main thread.
 */

internal suspend fun UserPreferencesRepository.clearCacheScreenFlowVenueCacheAsync() {
    withContext(Dispatchers.Main) {
        // A fresh empty map replaces the old one, so observers receive a new value.
        venueScreenFlowMapMutableLiveData.value = mutableMapOf()
    }
}
