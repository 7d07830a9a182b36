/*
 * Converts TrackerEvent objects to and from JSON with Moshi. fromJson requires appId, appUserId
 * and version and throws if any of them is missing or null. platform and timestamp are optional;
 * they are tracked in a bitmask so that absent ones take the constructor defaults, PLATFORM and
 * the current time. The object is then built through the reflected defaults constructor cached in
 * constructorRef, and toJson writes all five properties in a fixed order.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackerEventJsonAdapter(moshi: Moshi) : JsonAdapter<TrackerEvent>() {

    @Volatile
    private var constructorRef: Constructor<TrackerEvent>? = null

    /**
     * The index of each name here is its branch number in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appId", "appUserId", "version", "platform", "timestamp")

    /**
     * One adapter is shared by all four string properties; a JSON null comes back as null, which
     * each branch turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String {
        // 34 is the exact length of GeneratedJsonAdapter(TrackerEvent).
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("TrackerEvent").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TrackerEvent {
        var appId: String? = null
        var appUserId: String? = null
        var version: String? = null
        var platform: String? = null
        var timestamp: Long = 0L
        // Only bit 3 (platform) and bit 4 (timestamp) are cleared, since those are the parameters
        // with defaults; the three required properties rely on the missing-property checks
        // instead. Example: reading timestamp but not platform leaves 0xffffffef, so platform
        // becomes PLATFORM.
        var mask: Int? = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a null value fails here with unexpectedNull; a
                // missing key is caught later by missingProperty, which keeps the two errors
                // distinct.
                0 -> {
                    appId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appId", "appId", reader)
                }
                1 -> {
                    appUserId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appUserId", "appUserId", reader)
                }
                2 -> {
                    version = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)
                }
                3 -> {
                    platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                    // 4294967287 is 0xfffffff7, which clears bit 3; toInt narrows the Long literal
                    // to the same 32-bit pattern.
                    mask = 4294967287L.toInt() and mask!!
                }
                4 -> {
                    timestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = 4294967279L.toInt() and mask!!
                }
            }
        }
        reader.endObject()
        val localMask1 = mask
        // This is the same cached lookup as in TagJsonAdapter: the five property types in
        // constructor order, then the int mask and the marker type.
        @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef
            ?: TrackerEvent::class.java.getDeclaredConstructor(
                String::class.java, // appId:String
                String::class.java, // appUserId:String
                String::class.java, // version:String
                String::class.java, // platform:String
                Long::class.javaPrimitiveType, // timestamp:Long
                Int::class.javaPrimitiveType, // mask1: Int
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

        // appId, appUserId and version throw here if their keys never appeared. platform is passed
        // even when it is null, because while its bit is still set the defaults constructor
        // ignores the argument and uses PLATFORM.
        return localConstructor.newInstance(
            appId ?: throw Util.missingProperty("appId", "appId", reader),
            appUserId ?: throw Util.missingProperty("appUserId", "appUserId", reader),
            version ?: throw Util.missingProperty("version", "version", reader),
            platform,
            timestamp,
            localMask1,
            null
        )
    }

    /**
     * Only a null TrackerEvent is refused; every property is non-null, so all five keys are always
     * written.
     */
    override fun toJson(writer: JsonWriter, value: TrackerEvent?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("appUserId")
        stringAdapter.toJson(writer, value.appUserId)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }
}
