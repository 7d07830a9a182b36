/*
 * Converts MessageLinkTappedEvent to and from a JSON object with nine named fields. fromJson reads
 * the keys in any order and holds each value in a local. It then builds the event through a
 * reflected constructor, passing a bit mask that marks which defaulted parameters were absent.
 * message is set on the built object afterwards, and toJson writes all nine fields in a fixed
 * order.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageLinkTappedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageLinkTappedEvent>() {

  /**
   * Order matters: selectName returns a name's position in this list, and each branch number in
   * fromJson refers to that position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appId", "appUserId", "version",
      "messageId", "linkType", "linkId", "id", "eventType", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appId")

  private val nullableMessageAdapter: JsonAdapter<Message?> = moshi.adapter<Message?>(Message::class.java,
      emptySet(), "message")

  /**
   * Filled on the first fromJson call and reused after that; threads racing on that first call
   * each look up the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MessageLinkTappedEvent>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MessageLinkTappedEvent").append(')')
  }

  override fun fromJson(reader: JsonReader): MessageLinkTappedEvent? {
    var appId: String? = null
    var appUserId:  String? = null
    var version: String? = null
    var messageId: String? = null
    var linkType: String? = null
    var linkId: String? = null
    var id: String? = null
    var eventType: String? = null
    var message: Message? = null
    // Each set bit marks a constructor parameter left to its default; -1 starts with every bit
    // set, and only the bits for id (bit 6) and eventType (bit 7) are ever cleared.
    var mask0 = -1
    var messageSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the JSON runs its branch again, so the last value read wins.
      when (reader.selectName(options)) {
        0 -> {
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
        }
        1 -> {
          appUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appUserId",
              "appUserId", reader)
        }
        2 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        }
      3 -> {
        messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "messageId", reader)
      }
      4 -> {
        linkType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkType",
            "linkType", reader)
      }
      5 -> {
        linkId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkId", "linkId", reader)
      }
      6 -> {
        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Clears bit 6 (0x40) so the constructor uses the id that was read; with both id and
        // eventType present, mask0 becomes 0xFFFFFF3F.
        mask0 = mask0 and 0xFFFFFFBF.toInt()
      }
      7 -> {
        eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "eventType", reader)
        mask0 = mask0 and 0xFFFFFF7F.toInt()
      }
      8 -> {
        message = nullableMessageAdapter.fromJson(reader)
        // The flag keeps an explicit JSON null apart from an absent key, which leaves the event's
        // own message unchanged.
        messageSet = true
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
    }
    reader.endObject()
    // Looks up the synthetic constructor that takes eight Strings, the mask and a marker, and
    // fills in defaults for parameters whose mask bit is still set.
    val localConstructor: Constructor<MessageLinkTappedEvent> = this.constructorRef ?:
        MessageLinkTappedEvent::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Required fields are checked only here, after the whole object has been read; id and
    // eventType may be null because their defaults apply when absent.
    val result = localConstructor.newInstance(
        appId ?: throw Util.missingProperty("appId", "appId", reader),
        appUserId ?: throw Util.missingProperty("appUserId", "appUserId", reader),
        version ?: throw Util.missingProperty("version", "version", reader),
        messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        linkType ?: throw Util.missingProperty("linkType", "linkType", reader),
        linkId ?: throw Util.missingProperty("linkId", "linkId", reader),
        id,
        eventType,
        mask0,
        null
    )
    // message is not a constructor parameter; only overwrite it when present in the JSON
    result.message = if (messageSet) message else result.message
    return result
  }

  override fun toJson(writer: JsonWriter, value: MessageLinkTappedEvent?) {
    // Throws instead of writing JSON null, so nullable values need the adapter's nullSafe wrapper.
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
    writer.name("messageId")
    stringAdapter.toJson(writer, value.messageId)
    writer.name("linkType")
    stringAdapter.toJson(writer, value.linkType)
    writer.name("linkId")
    stringAdapter.toJson(writer, value.linkId)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("eventType")
    stringAdapter.toJson(writer, value.eventType)
    writer.name("message")
    nullableMessageAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
