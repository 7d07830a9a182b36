/*
 * Converts MessageActionEvent to and from JSON. fromJson matches names against an options table
 * and sets bits in a mask to show which defaulted parameters appeared. It then builds the event
 * through a reflective constructor that takes that mask, so a missing id or eventType falls back
 * to the class defaults. toJson writes all seven fields in a fixed order. The constructor lookup
 * is cached in a volatile field after first use.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/*
 * THIS FILE IS CODEGEN'd BY MOSHI
 */

@Suppress("DEPRECATION")
class MessageActionEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessageActionEvent>() {
    /**
     * selectName returns a name's index in this list, or -1 for an unknown name, so this order
     * must match the when branches in fromJson (appId is 0, eventType is 6).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appId", "appUserId", "version",
        "messageId", "action", "id",
        "eventType"
    )

    /**
     * One shared String adapter serves all five string fields, and each read in fromJson checks
     * the result for null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "appId"
    )

    private val actionAdapter: JsonAdapter<MessageActionEvent.Action> =
        moshi.adapter(
            MessageActionEvent.Action::class.java,
            emptySet(),
            "action"
        )

    /**
     * The cached constructor that takes the defaults mask.
     */
    @Volatile
    private var constructorRef: Constructor<MessageActionEvent>? = null

    override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("MessageActionEvent")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): MessageActionEvent {
        var appId: String? = null
        var appUserId: String? = null
        var version: String? = null
        var messageId: String? = null
        var messageAction: MessageActionEvent.Action? = null
        var id: String? = null
        var eventType: String? = null
        // A set bit i tells the constructor to use parameter i's default. Starting at -1 sets
        // every bit, and only bits 5 (0x20, id) and 6 (0x40, eventType) are ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value moves the reader to the next field, so
                    // unknown keys are ignored.
                    reader.skipValue()
                }
                0 -> {
                    appId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here. A field that is absent fails later, when
                    // the constructor arguments are built.
                    appId
                        ?: throw Util.unexpectedNull(
                            "appId", "appId",
                            reader
                        )
                }
                1 -> {
                    appUserId = stringAdapter.fromJson(reader)
                    appUserId
                        ?: throw Util.unexpectedNull(
                            "appUserId",
                            "appUserId", reader
                        )
                }
                2 -> {
                    version = stringAdapter.fromJson(reader)
                    version
                        ?: throw Util.unexpectedNull(
                            "version", "version",
                            reader
                        )
                }
                3 -> {
                    messageId = stringAdapter.fromJson(reader)
                    messageId
                        ?: throw Util.unexpectedNull(
                            "messageId",
                            "messageId", reader
                        )
                }
                4 -> {
                    messageAction = actionAdapter.fromJson(reader)
                    messageAction
                        ?: throw Util.unexpectedNull(
                            "action",
                            "action", reader
                        )
                }
                5 -> {
                    id = stringAdapter.fromJson(reader)
                    id
                        ?: throw Util.unexpectedNull(
                            "id", "id",
                            reader
                        )
                    // Clearing bit 5 makes the constructor keep this id instead of generating a
                    // UUID: -1 becomes -33.
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    eventType = stringAdapter.fromJson(reader)
                    eventType
                        ?: throw Util.unexpectedNull(
                            "eventType",
                            "eventType", reader
                        )
                    // Clearing bit 6 keeps the read eventType. If both id and eventType were read,
                    // the mask ends as -97.
                    mask = mask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // Looks up the constructor that takes the seven parameters plus the int mask and a marker.
        // If two threads race, each just repeats the lookup and stores the same result.
        val localConstructor: Constructor<MessageActionEvent>? = this.constructorRef
            ?: MessageActionEvent::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                MessageActionEvent.Action::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // id and eventType may be null here. Their mask bits are then still set, so the
        // constructor fills in the defaults. The trailing null is the marker argument.
        return localConstructor!!.newInstance(
            appId ?: throw Util.missingProperty("appId", "appId", reader),
            appUserId ?: throw Util.missingProperty("appUserId", "appUserId", reader),
            version ?: throw Util.missingProperty("version", "version", reader),
            messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
            messageAction ?: throw Util.missingProperty("action", "action", reader),
            id,
            eventType,
            mask,
            null
        )
    }

    /**
     * Writes every field, including id and eventType, so reading the output back clears both mask
     * bits and keeps the same values.
     */
    override fun toJson(writer: JsonWriter, value: MessageActionEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The write order is fixed, while fromJson accepts fields in any order.
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)

        writer.name("appUserId")
        stringAdapter.toJson(writer, value.appUserId)

        writer.name("version")
        stringAdapter.toJson(writer, value.version)

        writer.name("messageId")
        stringAdapter.toJson(writer, value.messageId)

        writer.name("action")
        actionAdapter.toJson(writer, value.action)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("eventType")
        stringAdapter.toJson(writer, value.eventType)

        writer.endObject()
    }
}
