/*
 * Builds complete events from an events API response, the current venue's POIs fetched through the
 * repository, and the configured thumbor URL.
 */
package com.renvodex.android.te2.events.events2

import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.events2.rest.Events2ApiResponse

suspend fun createCompleteEvents(events2ApiResponse: Events2ApiResponse) =
        CompleteEvent.createInstances(events2ApiResponse, Events2Repository.getAllPoi(Events2Module.venueId),
                Events2Module.config.thumborFullURL)
