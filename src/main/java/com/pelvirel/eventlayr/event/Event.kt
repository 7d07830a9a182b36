/*
 * Turns one event into a JSON object: top-level lid and type fields, plus an attributes object
 * holding eventName, a timestamp and the properties block.
 */
package com.pelvirel.eventlayr.event

import com.pelvirel.eventlayr.util.Uuid
import org.json.JSONObject
import java.time.Instant

class Event<P : EventProperties>(val name: EventName<P>, private val properties: P) {
    /**
     * Set at construction in epoch milliseconds; both the timestamp attribute and the queue file
     * name come from it.
     */
    val creationTime: Long = System.currentTimeMillis()

    private val timestampProperty: Lazy<EventProperty> = lazy {
        EventProperty("timestamp", Instant.ofEpochMilli(creationTime).toString())
    }
    private val timestamp: EventProperty by timestampProperty

    /**
     * Lazy, so the identifier is made on the first toJson call and reused by later calls.
     */
    private val lidProperty: Lazy<EventProperty> = lazy { EventProperty("lid", Uuid().identifier) }
    private val lid: EventProperty by lidProperty

    private val typeProperty: EventProperty = EventProperty("type", "event")

    fun toJson() = JSONObject()
        .also { jsonObject ->
            lid.addTo(jsonObject)
            typeProperty.addTo(jsonObject)
            jsonObject.put(
                "attributes",
                JSONObject()
                    .also { jsonObject ->
                        name.addTo(jsonObject)
                        timestamp.addTo(jsonObject)
                        properties.addTo(jsonObject)
                    }
            )
        }
}
