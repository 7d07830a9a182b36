/*
 * Holds a map version UUID and converts it to and from a JSON object under the key "version".
 */
package com.pelvirel.maplayr.model.map

import org.json.JSONObject
import java.util.UUID

class MapState(
    val version: UUID
) {
    fun toJSON(): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put("version", version.toString())

        return jsonObject
    }

    companion object {
        /**
         * getString or UUID.fromString throws when "version" is missing or malformed.
         */
        fun fromJSON(json: JSONObject): MapState = MapState(
            version = UUID.fromString(
                json.getString("version")
            )
        )
    }
}
