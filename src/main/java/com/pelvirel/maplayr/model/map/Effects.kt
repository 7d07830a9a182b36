/*
 * Parses a JSON array of typed effect entries into Effects, matching each entry's type against the
 * strings in the Types enum.
 */
package com.pelvirel.maplayr.model.map

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class Effects(
    val reflectionsPath: String?,
    val lightingPath: String?,
    val normalsPath: String?
) {

    companion object {
        /**
         * Throws JSONException if an element is not an object, lacks type, or a matched entry
         * lacks path.
         */
        @Throws(JSONException::class)
        fun fromJSON(effects: JSONArray): Effects {
            var lightingPath: String? = null
            var reflectionsPath: String? = null
            var normalsPath: String? = null

            (0 until effects.length()).forEach {
                val object_ = effects.getJSONObject(it)
                val type = object_.getString("type")
                if (type == Types.Lighting.typeName) {
                    lightingPath = object_.getString("path")
                } else if (type == Types.Reflections.typeName) {
                    reflectionsPath = object_.getString("path")
                } else if (type == Types.Normals.typeName) {
                    normalsPath = object_.getString("path")
                }
            }
            // Absent types, including for an empty array, stay null.
            return Effects(reflectionsPath, lightingPath, normalsPath)
        }
    }

    enum class Types (val typeName: String) {
        Lighting("lighting"),
        Reflections("reflections"),
        Normals("normals");
    }

}
