/*
 * Reads and writes DeviceInformationEvent JSON with twelve keys. fromJson collects each key into a
 * local and throws when a required key holds null or is missing. It then builds the event through
 * the Kotlin defaults constructor, which it looks up once by reflection and caches. A bit mask
 * tells that constructor whether id and eventType were read or should take their defaults.
 * deviceInfo is assigned after construction, and toJson writes all twelve keys in a fixed order.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceInformationEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceInformationEvent>() {

    /**
     * The index of each name here is the number used in the when branches of fromJson.
     */
    private val options = JsonReader.Options.of("appId", "appUserId", "version", "manufacturer",
        "model", "sdkVersion", "platformVersion", "screenWidth", "screenHeight", "id", "eventType", "deviceInfo")

    /**
     * This one String adapter serves every string key, so the "appId" label only names the field
     * in its error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "appId")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "screenWidth")
    private val nullableDeviceInfoAdapter =
        moshi.adapter<DeviceInfo?>(DeviceInfo::class.java, emptySet(), "deviceInfo")

    override fun toString() = "GeneratedJsonAdapter(DeviceInformationEvent)"

    override fun fromJson(reader: JsonReader): DeviceInformationEvent? {
        var appId: String? = null
        var appUserId: String? = null
        var version: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var sdkVersion: String? = null
        var platformVersion: String? = null
        var screenWidth: Int? = null
        var screenHeight: Int? = null
        var id: String? = null
        var eventType: String? = null
        var deviceInfo: DeviceInfo? = null
        // This flag tells an absent deviceInfo key apart from an explicit null, since both leave
        // deviceInfo null.
        var deviceInfoSet = false
        // A cleared bit tells the synthetic constructor that the value was given, so its default is skipped.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps the last value read.
            when (reader.selectName(options)) {
                // An explicit null on a non-null key fails here, while an absent key fails later
                // through missingProperty.
                0 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
                    reader)
                1 -> appUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appUserId",
                    "appUserId", reader)
                2 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "version", reader)
                3 -> manufacturer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "manufacturer",
                    "manufacturer", reader)
                4 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
                    reader)
                5 -> sdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion",
                    "sdkVersion", reader)
                6 -> platformVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platformVersion", "platformVersion", reader)
                7 -> screenWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenWidth",
                    "screenWidth", reader)
                8 -> screenHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenHeight",
                    "screenHeight", reader)
                9 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // id is constructor parameter 9, so clearing bit 9 (0x200) marks it as
                    // supplied. With only id present, mask0 becomes 0xFFFFFDFF and bit 10 stays
                    // set, so eventType still takes its default.
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType",
                        "eventType", reader)
                    // eventType is parameter 10, so this clears bit 10 (0x400).
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    deviceInfo = nullableDeviceInfoAdapter.fromJson(reader)
                    deviceInfoSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The defaults constructor takes the eleven declared parameters, then one Int mask and a
        // marker. The lookup is done once and the result is stored in constructorRef.
        val localConstructor: Constructor<DeviceInformationEvent> = this.constructorRef
            ?: DeviceInformationEvent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // id and eventType may be null here. The constructor ignores them whenever their mask bit
        // is still set and uses the default instead.
        val event = localConstructor.newInstance(
                appId ?: throw Util.missingProperty("appId", "appId", reader),
                appUserId ?: throw Util.missingProperty("appUserId", "appUserId", reader),
                version ?: throw Util.missingProperty("version", "version", reader),
                manufacturer
                        ?: throw Util.missingProperty("manufacturer", "manufacturer", reader),
                model ?: throw Util.missingProperty("model", "model", reader),
                sdkVersion
                        ?: throw Util.missingProperty("sdkVersion", "sdkVersion", reader),
                platformVersion ?: throw Util.missingProperty("platformVersion",
                        "platformVersion", reader),
                screenWidth ?: throw Util.missingProperty("screenWidth", "screenWidth",
                        reader),
                screenHeight ?: throw Util.missingProperty("screenHeight", "screenHeight",
                        reader),
                id,
                eventType,
                mask0, null)
        // The value read is applied only when the key was present, including an explicit null.
        // Otherwise the value the constructor left is kept.
        event.deviceInfo = if (deviceInfoSet) deviceInfo else event.deviceInfo
        return event
    }

    /**
     * Volatile makes a constructor cached by one thread visible to others. If two threads race,
     * each does the same lookup, so the result is the same either way.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceInformationEvent>? = null

    /**
     * A null value is rejected rather than written, so callers that need nulls must use nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: DeviceInformationEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("appUserId")
        stringAdapter.toJson(writer, value.appUserId)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("sdkVersion")
        stringAdapter.toJson(writer, value.sdkVersion)
        writer.name("platformVersion")
        stringAdapter.toJson(writer, value.platformVersion)
        writer.name("screenWidth")
        intAdapter.toJson(writer, value.screenWidth)
        writer.name("screenHeight")
        intAdapter.toJson(writer, value.screenHeight)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("eventType")
        stringAdapter.toJson(writer, value.eventType)
        writer.name("deviceInfo")
        // This is the only key written through an adapter declared for a nullable type.
        nullableDeviceInfoAdapter.toJson(writer, value.deviceInfo)
        writer.endObject()
    }
}
