/*
 * Names an event, binds it to the properties type its Event must carry, and holds that event's
 * rate limit.
 */
package com.pelvirel.eventlayr.event

import com.pelvirel.eventlayr.ratelimit.RateLimit
import org.json.JSONObject

abstract class EventName<P : EventProperties>(val name: String, val rateLimit: RateLimit = RateLimit.getDefault()) {
    fun addTo(jsonObject: JSONObject) {
        jsonObject.put("eventName", name)
    }

    open class NoProperties(name: String) : EventName<EventProperties.NoProperties>(name)
}
