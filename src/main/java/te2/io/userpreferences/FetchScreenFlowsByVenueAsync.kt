/*
 * Runs the venue screen flow worker and clears the refresh flag. It caches the result and
 * announces it only when the result matches the requested venue.
 */
package te2.io.userpreferences

import android.util.Log
import com.renvodex.te2.core.livedata.Event
import te2.io.userpreferences.models.ScreenFlow
import te2.io.userpreferences.service.ScreenFlowsByVenueWorker

internal suspend fun UserPreferencesRepository.fetchScreenFlowsByVenueAsync(venueId: String): ScreenFlow? {
    Log.d("UserPreferencesRepo", "fetchScreenFlowsByVenueAsync")
    val venueScreenFlowData = ScreenFlowsByVenueWorker.addOrReplaceOneTimeWorkAsync(venueId, UserPreferencesModule.application)
    val networkScreenFlow = venueScreenFlowData.screenFlow
    // Cleared whether or not the result is cached.
    isRefreshing = false
    //Only cache the result if it belongs to the requested venueId.
    if (venueScreenFlowData.venueId == venueId && networkScreenFlow != null) {
        storeScreenFlowVenueCache(networkScreenFlow, venueId)
        notifyDataSetPluginChangedMutableLiveData.postValue(Event(true))
    }
    // Returned even when the worker answered for another venue and nothing was cached.
    return venueScreenFlowData.screenFlow
}
