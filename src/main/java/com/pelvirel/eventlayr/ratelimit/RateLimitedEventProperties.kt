/*
 * Builds the reporting event's properties: the limited name's text under "eventName" and the
 * number of dropped events under "droppedEventCount".
 */
package com.pelvirel.eventlayr.ratelimit

import com.pelvirel.eventlayr.event.EventName
import com.pelvirel.eventlayr.event.EventProperties
import com.pelvirel.eventlayr.event.EventProperty

internal class RateLimitedEventProperties(
    eventName: EventName<*>,
    droppedEventCount: Int
) : EventProperties(
    EventProperty(
        "eventName",
        eventName.name
    ),
    EventProperty(
        "droppedEventCount",
        droppedEventCount
    )
)
