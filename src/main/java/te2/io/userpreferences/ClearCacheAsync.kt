package te2.io.userpreferences

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears the cached customer screen flow, the related stored preference keys and the venue screen flows.
 * The live data is reset on the main thread.
 */

internal suspend fun UserPreferencesRepository.clearCacheAsync() {
    Log.d("UserPreferencesRepo", "clearCacheAsync")
    screenFlowCustomerCache.clearCache()
    // LiveData.value may only be set on the main thread, so the reset switches to Dispatchers.Main
    // instead of posting.
    withContext(Dispatchers.Main) {
        customerScreenFlowMutableLiveData.value = null
        errorOnPostPreferencesOccurredMutableLiveData.value = null
    }
    sharedPreferencesCoroutine.remove(screenFlowCustomerFetchKey)
    // Notification keys are suffixed with the current venueId, so only that venue's entries are
    // removed.
    sharedPreferencesCoroutine.remove(userPreferencesIncompleteNotification + UserPreferencesModule.venueId)
    sharedPreferencesCoroutine.remove(userPreferencesIncompleteNotificationBadge + UserPreferencesModule.venueId)
    clearCacheScreenFlowVenueCacheAsync()
}
