package com.renvodex.android.te2.events.events2

import com.renvodex.android.te2.events.Events2Module

/**
 * Fetches a venue's map POIs; a null result becomes an empty list.
 */
suspend fun fetchAllPoi(venueId: String) =
        Events2Module.dataRetriever!!.getMapPoisAsync(venueId) ?: emptyList()
