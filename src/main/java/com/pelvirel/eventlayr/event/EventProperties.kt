/*
 * Writes an event's properties, after the global ones, into a nested "properties" object.
 */
package com.pelvirel.eventlayr.event

import org.json.JSONObject

open class EventProperties(private vararg val properties: EventProperty) {
    fun addTo(jsonObject: JSONObject) {
        jsonObject.put(
            "properties",
            JSONObject()
                .also { jsonObject ->
                    GlobalProperties.addTo(jsonObject)
                    // These are added after the globals, so a property with the same name
                    // overwrites the global value.
                    properties.forEach { it.addTo(jsonObject) }
                }
        )
    }

    object NoProperties : EventProperties()
}
