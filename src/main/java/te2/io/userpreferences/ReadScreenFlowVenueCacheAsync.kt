/*
 * Reads a venue's cached screen flow; if it is non-null, adds it to the shared venue map, posts
 * that map and returns the flow.
 */
package te2.io.userpreferences

import te2.io.userpreferences.screen_flow.ScreenFlowVenueCache

private suspend fun readScreenFlowVenueCacheAsync(venueId: String) =
    ScreenFlowVenueCache(UserPreferencesModule.application, venueId).getData()?.also {
        val map = UserPreferencesRepository.venueScreenFlowMapMutableLiveData.value ?: mutableMapOf()
        map[venueId] = it
        UserPreferencesRepository.venueScreenFlowMapMutableLiveData.postValue(map)
    }
