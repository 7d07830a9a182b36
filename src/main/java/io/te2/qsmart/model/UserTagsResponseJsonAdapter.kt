/*
 * Converts UserTagsResponse to and from JSON, handing each of its eight fields to an adapter
 * fetched from Moshi once at construction. Nested values go through further adapters:
 * ExtensionUserTag through its own, and the lists and the map through collection adapters built
 * from parameterized types, which in turn resolve an adapter for each UserTag inside them.
 * fromJson gathers fields by their index in options and builds the object at the end, and toJson
 * writes all eight names in the same order.
 */
package io.te2.qsmart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserTagsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserTagsResponse>() {
  /**
   * Order matters: index 3 is appUserIds and 7 is tags, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("extension", "id", "locale",
      "appUserIds", "tagMap", "externalIds", "version", "tags")

  private val nullableExtensionUserTagAdapter: JsonAdapter<ExtensionUserTag?> =
      moshi.adapter(ExtensionUserTag::class.java, emptySet(), "extension")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The element type is String, but the Kotlin type allows null elements, so an array such as
   * ["a", null] is accepted.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "appUserIds")

  /**
   * The type is Map<String, List<UserTag>>; for example, {"a": [t1, t2]} yields key "a" mapped to
   * a two-element list.
   */
  private val nullableMapOfStringNullableListOfNullableUserTagAdapter:
      JsonAdapter<Map<String, List<UserTag?>?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, UserTag::class.java)), emptySet(), "tagMap")

  /**
   * Reads any JSON value into plain structures (objects to maps, arrays to lists, numbers to
   * Double), so an id written as 12 comes back as 12.0.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "externalIds")

  /**
   * version must be a JSON integer within the Long range; a value such as 1.5 fails with an
   * exception instead of being truncated.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "version")

  private val nullableListOfNullableUserTagAdapter: JsonAdapter<List<UserTag?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserTag::class.java), emptySet(), "tags")

  /**
   * 38 is the exact length: 21 for the prefix, 16 for UserTagsResponse and 1 for the bracket.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserTagsResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserTagsResponse {
    var extension: ExtensionUserTag? = null
    var id: String? = null
    var locale: String? = null
    var appUserIds: List<String?>? = null
    var tagMap: Map<String, List<UserTag?>?>? = null
    var externalIds: Any? = null
    var version: Long? = null
    var tags: List<UserTag?>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicated name keeps only its last value; names outside options fall to -1 and are
      // skipped along with their whole value.
      when (reader.selectName(options)) {
        0 -> extension = nullableExtensionUserTagAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> locale = nullableStringAdapter.fromJson(reader)
        3 -> appUserIds = nullableListOfNullableStringAdapter.fromJson(reader)
        4 -> tagMap = nullableMapOfStringNullableListOfNullableUserTagAdapter.fromJson(reader)
        5 -> externalIds = nullableAnyAdapter.fromJson(reader)
        6 -> version = nullableLongAdapter.fromJson(reader)
        7 -> tags = nullableListOfNullableUserTagAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTagsResponse(
        extension = extension,
        id = id,
        locale = locale,
        appUserIds = appUserIds,
        tagMap = tagMap,
        externalIds = externalIds,
        version = version,
        tags = tags
    )
  }

  /**
   * Fields are written in declared order whatever order they were read in, and a null field still
   * writes its name, leaving null output to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: UserTagsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extension")
    nullableExtensionUserTagAdapter.toJson(writer, value.extension)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value.locale)
    writer.name("appUserIds")
    nullableListOfNullableStringAdapter.toJson(writer, value.appUserIds)
    writer.name("tagMap")
    nullableMapOfStringNullableListOfNullableUserTagAdapter.toJson(writer, value.tagMap)
    writer.name("externalIds")
    // The untyped adapter picks its output from the runtime class of the value, so a Map read
    // earlier is written back as a JSON object.
    nullableAnyAdapter.toJson(writer, value.externalIds)
    writer.name("version")
    nullableLongAdapter.toJson(writer, value.version)
    writer.name("tags")
    nullableListOfNullableUserTagAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}
