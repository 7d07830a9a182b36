/*
 * Converts Te2MapInfo to and from a JSON object with keys mapId, versions and default, using a
 * string, a list and a boolean adapter from the Moshi instance. Decoding accepts keys in any
 * order, skips unknown ones and requires all three, so a missing or null field throws; encoding
 * writes the keys in the same fixed order.
 */
package com.renvodex.android.te2.maps.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] to parse [Te2MapInfo] objects
 * Contains [listOfTe2MapInfoVersionAdapter] to consume [List] of [Te2MapInfoVersion] objects
 * Contains [booleanAdapter] to consume [Boolean] objects
 * Contains [stringAdapter] to consume [String] objects
 */
class Te2MapInfoJsonAdapter(moshi: Moshi) : JsonAdapter<Te2MapInfo>() {

    /**
     * Indices 0, 1 and 2 that selectName returns below follow this order.
     */
    private val options = JsonReader.Options.of("mapId", "versions", "default")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mapId")
    private val listOfTe2MapInfoVersionAdapter: JsonAdapter<List<Te2MapInfoVersion>> = moshi.adapter(Types.newParameterizedType(List::class.java, Te2MapInfoVersion::class.java), emptySet(), "versions")
    /**
     * Adapter for the primitive boolean type, matching the non-null default property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "default")

    override fun toString() = "GeneratedJsonAdapter(Te2MapInfo)"

    override fun fromJson(reader: JsonReader): Te2MapInfo {
        var mapId: String? = null
        var versions: List<Te2MapInfoVersion>? = null
        // Boxed so that null can mark a default key that has not been seen yet.
        var default: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mapId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mapId", "mapId", reader)
                1 -> versions = listOfTe2MapInfoVersionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versions", "versions", reader)
                2 -> default = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor copies versions into a new ArrayList, so the object does not share the
        // parsed list.
        return Te2MapInfo(
                mapId = mapId ?: throw Util.missingProperty("mapId", "mapId", reader),
                versions = versions ?: throw Util.missingProperty("versions", "versions", reader),
                default = default ?: throw Util.missingProperty("default", "default", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Te2MapInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mapId")
        stringAdapter.toJson(writer, value.mapId)
        writer.name("versions")
        // Writes the copied list held by the object, not the list it was built from.
        listOfTe2MapInfoVersionAdapter.toJson(writer, value.versions)
        writer.name("default")
        booleanAdapter.toJson(writer, value.default)
        writer.endObject()
    }
}
