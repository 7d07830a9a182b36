package com.renvodex.android.te2.events.events2

/**
 * Fetches the events list data and converts it to complete events.
 */
suspend fun loadCompleteEventList() =
        Events2Repository.convertToCompleteEvent(Events2Repository.getEventsListAPIData())
