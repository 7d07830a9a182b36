/*
 * Holds a texture's id and path plus optional effects, read from a JSON object.
 */
package com.pelvirel.maplayr.model.map

import org.json.JSONObject

data class AuxiliaryTexture(
    val id: String,
    val path: String,
    val effects: Effects?,
) {

    companion object {

        /**
         * A missing "id" or "path" makes getString throw a JSONException, while a missing
         * "effects" array leaves effects null.
         */
        fun fromJSON(layer: JSONObject): AuxiliaryTexture {
            return AuxiliaryTexture(
                id = layer.getString("id"),
                path = layer.getString("path"),
                effects = layer.optJSONArray("effects")?.let(Effects::fromJSON),
            )
        }

    }

}
