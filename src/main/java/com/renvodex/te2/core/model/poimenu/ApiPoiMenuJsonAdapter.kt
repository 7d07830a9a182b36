/*
 * Converts ApiPoiMenu to and from JSON with Moshi, using the same read loop and fixed write order
 * as the schedule adapter. Unlike that adapter, it enforces one required field: id must appear and
 * must not be JSON null. The other seven fields may be absent or null. Nested values are delegated
 * to the adapters Moshi resolves for their types, so the menus list runs through the
 * ApiMenuSchedule adapter.
 */
package com.renvodex.te2.core.model.poimenu

import com.renvodex.te2.core.model.Image
import com.renvodex.te2.core.model.Location
import com.renvodex.te2.core.model.POICurrentStatus
import com.renvodex.te2.core.model.Tag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiPoiMenuJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPoiMenu>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "label",
      "status", "images", "menus", "location", "tags")

  /**
   * This adapter is used for id alone, and fromJson still checks its result for null, because a
   * JSON null can come back from it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by description and label; the "description" argument only names the lookup in error
   * messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullablePOICurrentStatusAdapter: JsonAdapter<POICurrentStatus?> =
      moshi.adapter(POICurrentStatus::class.java, emptySet(), "status")

  private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(),
      "images")

  private val nullableListOfApiMenuScheduleAdapter: JsonAdapter<List<ApiMenuSchedule>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiMenuSchedule::class.java),
      emptySet(), "menus")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "location")

  private val nullableListOfTagAdapter: JsonAdapter<List<Tag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(),
      "tags")

  /**
   * Capacity 32 matches the text length: 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ApiPoiMenu").append(')') }

  override fun fromJson(reader: JsonReader): ApiPoiMenu {
    var id: String? = null
    var description: String? = null
    var label: String? = null
    var status: POICurrentStatus? = null
    var images: List<Image>? = null
    var menus: List<ApiMenuSchedule>? = null
    var location: Location? = null
    var tags: List<Tag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "id": null fails right here via unexpectedNull, while an absent id is caught
        // only after the whole object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        3 -> status = nullablePOICurrentStatusAdapter.fromJson(reader)
        4 -> images = nullableListOfImageAdapter.fromJson(reader)
        5 -> menus = nullableListOfApiMenuScheduleAdapter.fromJson(reader)
        6 -> location = nullableLocationAdapter.fromJson(reader)
        7 -> tags = nullableListOfTagAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the options table are dropped together with their whole value, however
          // deeply nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id is reported here with missingProperty; for example, {"label":"x"} passes the
    // loop and endObject, then fails at this point.
    return ApiPoiMenu(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        description = description,
        label = label,
        status = status,
        images = images,
        menus = menus,
        location = location,
        tags = tags
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiPoiMenu?) {
    // Null is rejected; wrap with nullSafe() to write JSON null instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id always goes through the non-null adapter. The other seven keys are still named even when
    // their value is null, and the writer's serializeNulls setting decides whether they appear.
    stringAdapter.toJson(writer, value.id)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("status")
    nullablePOICurrentStatusAdapter.toJson(writer, value.status)
    writer.name("images")
    nullableListOfImageAdapter.toJson(writer, value.images)
    writer.name("menus")
    nullableListOfApiMenuScheduleAdapter.toJson(writer, value.menus)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value.location)
    writer.name("tags")
    nullableListOfTagAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}
