/*
 * Posts the given user tags, then refreshes screen flows and returns one: the customer flow in
 * multi-venue mode, otherwise the primary venue's flow. Any exception is printed, signalled
 * through the error LiveData as Event(true) and rethrown.
 */
package te2.io.userpreferences

import android.util.Log
import com.renvodex.te2.core.livedata.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import te2.io.userpreferences.models.ScreenFlow
import te2.io.userpreferences.models.UserTag

internal suspend fun CoroutineScope.postUserTagsAndRefreshCache(tags: List<UserTag>, venueId: String?): ScreenFlow? {
    Log.d("UserPreferencesRepo", "postUserTagsAndRefreshCache")
    return try {
        UserPreferencesRepository.postUserTags(tags)
        UserPreferencesRepository.clearCacheAsync()
        val primaryVenueId = UserPreferencesModule.venueId
        val isMultiVenue = UserPreferencesModule.moduleConfig.isMultiVenue
        if (isMultiVenue) {
            // Started in the caller's scope so the customer fetch runs alongside the venue fetch
            // below.
            val customerDeferred = async { UserPreferencesRepository.postUserTagsFetchScreenFlowsByCustomer() }
            // refreshes the venue's screen flow; the customer screen flow is what gets returned
            UserPreferencesRepository.fetchScreenFlowsByVenueAsync(venueId ?: primaryVenueId)
            customerDeferred.await()
        } else {
            // Here !! turns a null venue result into a NullPointerException, which the catch
            // reports and rethrows.
            UserPreferencesRepository.fetchScreenFlowsByVenueAsync(primaryVenueId)!!
        }
    } catch (e: Exception) {
        e.printStackTrace()
        UserPreferencesRepository.errorOnPostPreferencesOccurredMutableLiveData.postValue(Event(true))
        throw e
    }
}
