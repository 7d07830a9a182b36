/*
 * Parses a map manifest JSON object into a tree of read-only model objects, all at construction
 * time. Each nested class takes its own sub-object or array and parses it in its property
 * initializers, so building a Manifest parses the whole tree in one pass. Required keys are read
 * with get* calls, which throw JSONException when a key is missing or has the wrong type, so a bad
 * manifest fails construction. Optional sections are read with opt* and become null when absent.
 * The colour transformation modes are sealed hierarchies selected by a "type" string, and an
 * unrecognised type string yields null rather than throwing.
 */
package com.pelvirel.maplayr.model.map

import android.graphics.Color
import com.pelvirel.maplayr.model.utils.nullableString
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class Manifest(manifest: JSONObject) {
    /**
     * UUID.fromString throws IllegalArgumentException for a malformed id string, so the ids must
     * be well-formed UUID text.
     */
    val map = UUID.fromString(manifest.getString("map"))!!
    val version = UUID.fromString(manifest.getString("version"))!!
    val extent = Extent(manifest.getJSONObject("extent"))
    val bounds = Bounds(manifest.getJSONObject("bounds"))
    val textures = Textures(manifest.getJSONObject("textures"))
    /**
     * A missing "buildings" key, or one that is not an array, gives null here rather than an empty
     * Buildings.
     */
    val buildings = manifest.optJSONArray("buildings")?.let { Buildings(it) }
    val colorTransformation = manifest.optJSONObject("colorTransformation")?.let { ColorTransformation(it) }

    class Extent(extent: JSONObject) {
        /**
         * All seven keys are required, and getInt truncates a fractional value, so 3.7 becomes 3.
         */
        val zoom = extent.getInt("zoom")
        val left = extent.getInt("left")
        val top = extent.getInt("top")
        val width = extent.getInt("width")
        val height = extent.getInt("height")
        val minZoom = extent.getInt("minZoom")
        val maxZoom = extent.getInt("maxZoom")
    }

    class Bounds(bounds: JSONObject) {
        val left = bounds.getDouble("left")
        val top = bounds.getDouble("top")
        val width = bounds.getDouble("width")
        val height = bounds.getDouble("height")
    }

    class Textures(
        textures: JSONObject,
    ) {
        val format: String = textures.getString("format")
        val path: String = textures.getString("path")

        // The manifest stores the colour as hex digits without the leading '#'.
        val backgroundColor = Color.parseColor("#" + textures.getString("backgroundColor"))
        /**
         * Read as an integer and widened, so a manifest value of 256 becomes 256.0f.
         */
        val size = textures.getInt("size").toFloat()
        val auxiliaryTextures = textures.optJSONArray("auxiliaryTextures")?.let { AuxiliaryTextures(it) }
        /**
         * The manifest key is "effects", not "textureEffects", and parsing of the array is
         * delegated to Effects.fromJSON.
         */
        val textureEffects = textures.optJSONArray("effects")?.let { TextureEffects(it) }
    }

    class Buildings(buildings: JSONArray) {
        val buildings = parseBuildings(buildings)

        /**
         * The set keeps insertion order, and entries equal under Building's equality collapse into
         * one. Every element must be a JSON object, or getJSONObject throws.
         */
        private fun parseBuildings(manifestBuildings: JSONArray): Set<Building> {
            val result: MutableSet<Building> = mutableSetOf()
            for (i in 0 until manifestBuildings.length()) {
                val building = manifestBuildings.getJSONObject(i)!!
                result.add(Building.fromJSON(building))
            }
            return result
        }
    }

    class AuxiliaryTextures(layers: JSONArray) {
        val auxiliaryTextures = parseAuxiliaryTextures(layers)

        /**
         * Unlike buildings, this is a list, so manifest order and duplicate layers are both
         * preserved.
         */
        private fun parseAuxiliaryTextures(manifestLayers: JSONArray): List<AuxiliaryTexture> {
            val result = mutableListOf<AuxiliaryTexture>()
            for (i in 0 until manifestLayers.length()) {
                val layer = manifestLayers.getJSONObject(i)
                result.add(AuxiliaryTexture.fromJSON(layer))
            }
            return result
        }
    }

    class TextureEffects(
        effects: JSONArray,
    ) {
        val effects = Effects.fromJSON(effects)
    }

    class ColorTransformation(colorTransformation: JSONObject) {
        /**
         * Only the exact string "dayToNight" maps to a value, so a missing or unrecognised type
         * leaves type null while mode and lightsMode are still parsed.
         */
        val type = Type.fromJSON(colorTransformation.nullableString("type"))
        val mode = Mode.fromJSON(colorTransformation.optJSONObject("mode"))
        val lightsMode = LightsMode.fromJSON(colorTransformation.optJSONObject("lightsMode"))

        enum class Type {
            DayToNight;

            companion object {
                fun fromJSON(name: String?) =
                    when (name) {
                        "dayToNight" -> DayToNight
                        else -> null
                    }
            }
        }

        /**
         * The type field repeats the concrete subclass as an enum, so callers can branch on it
         * without type checks.
         */
        sealed class Mode(val type: Type) {
            class Fixed(mode: JSONObject) : Mode(Type.Fixed) {
                val value = mode.getDouble("value")
            }

            class SolarAltitude(mode: JSONObject) : Mode(Type.SolarAltitude) {
                val min = mode.getDouble("min")
                val max = mode.getDouble("max")
            }

            class TimeOfDay(mode: JSONObject) : Mode(Type.TimeOfDay) {
                val morning = mode.getDouble("morning")
                val evening = mode.getDouble("evening")
                val duration = mode.getDouble("duration")
                val timeZone = mode.getString("timeZone")
            }

            enum class Type {
                Fixed,
                SolarAltitude,
                TimeOfDay,
                ;

                companion object {
                    fun fromJSON(name: String) =
                        when (name) {
                            "fixed" -> Fixed
                            "solarAltitude" -> SolarAltitude
                            "timeOfDay" -> TimeOfDay
                            else -> null
                        }
                }
            }

            companion object {
                /**
                 * A missing object returns null. A present object must carry a string "type", or
                 * getString throws. For example, {"type":"sunset"} yields null, but {} throws.
                 */
                fun fromJSON(mode: JSONObject?): Mode? {
                    mode ?: return null

                    // The when covers every enum constant plus null, so a newly added Type
                    // constant must get its own branch here for this to compile.
                    return when (Type.fromJSON(mode.getString("type"))) {
                        Type.Fixed -> Fixed(mode)
                        Type.SolarAltitude -> SolarAltitude(mode)
                        Type.TimeOfDay -> TimeOfDay(mode)
                        null -> null
                    }
                }
            }
        }

        sealed class LightsMode(val type: Type) {
            class Fixed(lightsMode: JSONObject) : LightsMode(Type.Fixed) {
                val value = lightsMode.getDouble("value")
            }

            /**
             * Both min and max are required once this type is selected, and their order is not
             * checked.
             */
            class ColorTransformationPhaseRange(lightsMode: JSONObject) : LightsMode(Type.ColorTransformationPhaseRange) {
                val min = lightsMode.getDouble("min")
                val max = lightsMode.getDouble("max")
            }

            enum class Type {
                Fixed,
                ColorTransformationPhaseRange,
                ;

                companion object {
                    fun fromJSON(name: String) =
                        when (name) {
                            "fixed" -> Fixed
                            "colorTransformationPhaseRange" -> ColorTransformationPhaseRange
                            else -> null
                        }
                }
            }

            companion object {
                /**
                 * This follows the same rules as Mode.fromJSON: an absent object gives null, a
                 * missing "type" throws, and an unknown type gives null.
                 */
                fun fromJSON(mode: JSONObject?): LightsMode? {
                    mode ?: return null

                    return when (Type.fromJSON(mode.getString("type"))) {
                        Type.Fixed -> Fixed(mode)
                        Type.ColorTransformationPhaseRange -> ColorTransformationPhaseRange(mode)
                        null -> null
                    }
                }
            }
        }
    }
}
