package com.pelvirel.maplayr.events

import com.pelvirel.eventlayr.event.EventName

/**
 * The analytics events that the map library enqueues: one when a map is created, one for each
 * outcome of a map update.
 */
internal object MapCreatedEventName : EventName<MapCreatedEventProperties>("mapCreated")

internal object MapUpdatedEventName : EventName<MapUpdatedEventProperties>("mapUpdated")
