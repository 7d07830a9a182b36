/*
 * Builds the event properties for a map update outcome: every variant records map, versionFrom and
 * status, and Success and Error then add versionTo or errorReason after those three. The sealed
 * hierarchy limits outcomes to the three nested classes.
 */
package com.pelvirel.maplayr.events

import com.pelvirel.eventlayr.event.EventProperties
import com.pelvirel.eventlayr.event.EventProperty
import java.util.UUID

/**
 * A null versionFrom is recorded as the text null, because toString on a nullable receiver gives
 * that.
 */
internal sealed class MapUpdatedEventProperties(
    map: UUID,
    versionFrom: UUID?,
    status: String,
    vararg properties: EventProperty
) : EventProperties(
    EventProperty("map", map.toString()),
    EventProperty("versionFrom", versionFrom.toString()),
    EventProperty("status", status),
    *properties
) {
    class Success internal constructor(
        map: UUID,
        versionFrom: UUID?,
        versionTo: UUID
    ) : MapUpdatedEventProperties(
        map = map,
        versionFrom = versionFrom,
        status = "updated",
        EventProperty("versionTo", versionTo.toString())
    )

    class NoUpdateAvailable internal constructor(
        map: UUID,
        versionFrom: UUID?
    ) : MapUpdatedEventProperties(
        map = map,
        versionFrom = versionFrom,
        status = "noUpdateAvailable"
    )

    class Error internal constructor(
        map: UUID,
        versionFrom: UUID?,
        errorReason: String
    ) : MapUpdatedEventProperties(
        map = map,
        versionFrom = versionFrom,
        status = "error",
        EventProperty("errorReason", errorReason)
    )
}
