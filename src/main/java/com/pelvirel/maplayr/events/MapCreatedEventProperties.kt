package com.pelvirel.maplayr.events

import com.pelvirel.eventlayr.event.EventProperties
import com.pelvirel.eventlayr.event.EventProperty
import java.util.UUID

/**
 * The created map's id and, when a bundle was found, its version.
 */
internal class MapCreatedEventProperties(
    map: UUID,
    version: UUID?
) : EventProperties(
    EventProperty("map", map.toString()),
    EventProperty("version", version?.toString())
)
