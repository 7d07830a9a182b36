/*
 * Reads and writes CouponActionEvent as a flat JSON object through Moshi. fromJson requires appId,
 * appUserId, version, venueId and action, throwing if any is absent or null. id and eventType are
 * optional: only they clear bits in mask0, so a missing one keeps its bit and the reflected
 * default-argument constructor, cached in constructorRef, applies its default. toJson writes all
 * seven keys from the event's properties.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponActionEventJsonAdapter(moshi: Moshi) : JsonAdapter<CouponActionEvent>() {

    /**
     * Index n from selectName pairs with mask bit 1 shl n, though only indexes 5 and 6 clear their
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "appId",
            "appUserId",
            "version",
            "venueId",
            "action",
            "id",
            "eventType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "appId")

    private val actionAdapter: JsonAdapter<CouponActionEvent.Action> = moshi.adapter(CouponActionEvent.Action::class.java,
            emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<CouponActionEvent>? = null

    override fun toString(): String {
        // The capacity 39 is exactly the length of the resulting string.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("CouponActionEvent").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CouponActionEvent {
        var appId: String? = null
        var appUserId: String? = null
        var version: String? = null
        var venueId: String? = null
        var action: CouponActionEvent.Action? = null
        var id: String? = null
        var eventType: String? = null
        // Bits 0 through 4 stay set but do not matter for parameters without defaults; e.g. input
        // lacking id leaves 0x20 set, so the constructor creates a random UUID id, and input
        // lacking eventType gets "coupon".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Explicit null is rejected at once, while absence of a required key is only
                    // reported after the whole object is read.
                    appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
                            reader)
                }
                1 -> {
                    appUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appUserId", "appUserId", reader)
                }
                2 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                            "version", reader)
                }
                3 -> {
                    venueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("venueId",
                            "venueId", reader)
                }
                4 -> {
                    action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                            "action", reader)
                }
                5 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "eventType", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // The lookup signature is seven declared parameters, the mask int and the marker, matching
        // the arguments passed to newInstance.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<CouponActionEvent> = this.constructorRef ?:
                CouponActionEvent::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        CouponActionEvent.Action::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The missingProperty checks run in parameter order, so the first absent required key is
        // the one reported.
        return localConstructor.newInstance(
                appId ?: throw Util.missingProperty("appId", "appId", reader),
                appUserId ?: throw Util.missingProperty("appUserId", "appUserId", reader),
                version ?: throw Util.missingProperty("version", "version", reader),
                venueId ?: throw Util.missingProperty("venueId", "venueId", reader),
                action ?: throw Util.missingProperty("action", "action", reader),
                id,
                eventType,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: CouponActionEvent?) {
        // Callers that need null output must wrap this adapter with nullSafe().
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
        writer.name("venueId")
        stringAdapter.toJson(writer, value.venueId)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("eventType")
        stringAdapter.toJson(writer, value.eventType)
        writer.endObject()
    }
}
