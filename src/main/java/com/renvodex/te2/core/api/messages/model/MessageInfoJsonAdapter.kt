/*
 * Converts MessageInfo to and from JSON objects through Moshi, with each field handled by a
 * per-type adapter obtained once when the adapter is built. fromJson matches each name against a
 * fixed options table and stores the value in a local variable. It tracks in a bitmask which
 * defaultable parameters were present, then builds the instance reflectively through a constructor
 * that takes that mask, so absent parameters receive their declared defaults. toJson writes all 23
 * names in one fixed order. The cached constructor is the only state kept between calls.
 */
package com.renvodex.te2.core.api.messages.model

import com.renvodex.te2.core.model.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MessageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageInfo>() {
  /**
   * Position in this list is the contract with fromJson: selectName returns the index of the
   * matched name, so inserting or reordering a name shifts every case branch and mask bit after
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "venueId", "subject",
      "body", "appUserId", "templateTag", "pushBody", "from", "experienceId", "experienceType",
      "experienceTitle", "type", "publishTimestamp", "expireTimestamp", "links", "pushLink",
      "subType", "images", "data", "duration", "isTestMessage", "msgId", "subTitle")

  /**
   * Shared by every non-null String field (id, publishTimestamp, expireTimestamp); the trailing
   * name argument only labels the adapter for error reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by every String field that may be null, so a JSON null is accepted and stored as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "venueId")

  /**
   * Shared by type and duration; it returns null for a JSON null, which the callers turn into an
   * exception.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val listOfMessageLinkAdapter: JsonAdapter<List<MessageLink>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageLink::class.java),
      emptySet(), "links")

  private val nullablePushLinkAdapter: JsonAdapter<PushLink?> = moshi.adapter(PushLink::class.java,
      emptySet(), "pushLink")

  private val listOfImageAdapter: JsonAdapter<List<Image>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(),
      "images")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isTestMessage")

  @Volatile
  private var constructorRef: Constructor<MessageInfo>? = null

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("MessageInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): MessageInfo {
    var id: String? = null
    var venueId: String? = null
    var subject: String? = null
    var body: String? = null
    var appUserId: String? = null
    var templateTag: String? = null
    var pushBody: String? = null
    var from: String? = null
    var experienceId: String? = null
    var experienceType: String? = null
    var experienceTitle: String? = null
    // Primitive slots start at 0 or false only because the constructor takes primitive Int and
    // Boolean and cannot receive null; if the name is absent its mask bit stays set and the
    // constructor default replaces this value.
    var type: Int? = 0
    var publishTimestamp: String? = null
    var expireTimestamp: String? = null
    var links: List<MessageLink>? = null
    var pushLink: PushLink? = null
    var subType: String? = null
    var images: List<Image>? = null
    var data: List<String>? = null
    var duration: Int? = 0
    var isTestMessage: Boolean? = false
    var msgId: String? = null
    var subTitle: String? = null
    // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // id and both timestamps never touch the mask because they have no default: an explicit
        // JSON null fails here, and an absent name fails later in missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          venueId = nullableStringAdapter.fromJson(reader)
          // Bit n matches parameter n in options order; venueId is index 1, so 0xfffffffd clears
          // only bit 1. A repeated name overwrites the earlier value, and its bit stays cleared.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          subject = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          appUserId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          templateTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pushBody = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          from = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          experienceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          experienceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          experienceTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          // Although type has a default, an explicit JSON null is rejected rather than treated as
          // absent; only a missing name falls back to the default.
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> publishTimestamp = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("publishTimestamp", "publishTimestamp", reader)
        13 -> expireTimestamp = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expireTimestamp", "expireTimestamp", reader)
        14 -> {
          // links, images and data behave alike: an explicit null throws, while an absent name
          // leaves the local null with its bit set, so the constructor supplies the default list.
          links = listOfMessageLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
              "links", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          pushLink = nullablePushLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          subType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          images = listOfImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
              "images", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          data = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
              "data", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          isTestMessage = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTestMessage", "isTestMessage", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          msgId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          subTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
      }
    }
    reader.endObject()
    // The parameter types must match MessageInfo's declared order exactly, followed by the Int
    // mask and the marker type; a mismatch makes getDeclaredConstructor throw
    // NoSuchMethodException.
    val localConstructor: Constructor<MessageInfo> = this.constructorRef ?:
        MessageInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
        List::class.java, PushLink::class.java, String::class.java, List::class.java,
        List::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: JSON holding only id, type and both timestamps gives mask 0xfffff7ff (only bit 11
    // cleared). Every other defaultable parameter, including those passed here as null, 0 or
    // false, takes its default. The trailing null fills the marker slot.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        venueId,
        subject,
        body,
        appUserId,
        templateTag,
        pushBody,
        from,
        experienceId,
        experienceType,
        experienceTitle,
        type,
        publishTimestamp ?: throw Util.missingProperty("publishTimestamp",
            "publishTimestamp", reader),
        expireTimestamp ?: throw Util.missingProperty("expireTimestamp",
            "expireTimestamp", reader),
        links,
        pushLink,
        subType,
        images,
        data,
        duration,
        isTestMessage,
        msgId,
        subTitle,
        mask0,
        null
    )
  }

  /**
   * Writes every property under its JSON name, using the same adapters fromJson reads with, so
   * output can be parsed back by this adapter.
   */
  override fun toJson(writer: JsonWriter, value: MessageInfo?) {
    // A null MessageInfo is refused instead of written as JSON null; callers needing that wrap
    // this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("venueId")
    // A null value here goes through the nullable adapter; whether the name and null are actually
    // emitted depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.venueId)
    writer.name("subject")
    nullableStringAdapter.toJson(writer, value.subject)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("appUserId")
    nullableStringAdapter.toJson(writer, value.appUserId)
    writer.name("templateTag")
    nullableStringAdapter.toJson(writer, value.templateTag)
    writer.name("pushBody")
    nullableStringAdapter.toJson(writer, value.pushBody)
    writer.name("from")
    nullableStringAdapter.toJson(writer, value.from)
    writer.name("experienceId")
    nullableStringAdapter.toJson(writer, value.experienceId)
    writer.name("experienceType")
    nullableStringAdapter.toJson(writer, value.experienceType)
    writer.name("experienceTitle")
    nullableStringAdapter.toJson(writer, value.experienceTitle)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("publishTimestamp")
    stringAdapter.toJson(writer, value.publishTimestamp)
    writer.name("expireTimestamp")
    stringAdapter.toJson(writer, value.expireTimestamp)
    writer.name("links")
    listOfMessageLinkAdapter.toJson(writer, value.links)
    writer.name("pushLink")
    nullablePushLinkAdapter.toJson(writer, value.pushLink)
    writer.name("subType")
    nullableStringAdapter.toJson(writer, value.subType)
    writer.name("images")
    listOfImageAdapter.toJson(writer, value.images)
    writer.name("data")
    listOfStringAdapter.toJson(writer, value.data)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("isTestMessage")
    booleanAdapter.toJson(writer, value.isTestMessage)
    writer.name("msgId")
    nullableStringAdapter.toJson(writer, value.msgId)
    writer.name("subTitle")
    nullableStringAdapter.toJson(writer, value.subTitle)
    writer.endObject()
  }
}
