/*
 * Reads and writes Icon as a JSON object with optional id and contentDescription keys. fromJson
 * matches keys through the options table and records in a bit mask which parameters it saw. It
 * then builds Icon through Kotlin's default-arguments constructor, so absent keys take Icon's
 * default values. That reflected constructor is looked up once and cached in a volatile field that
 * later calls reuse. toJson always writes both keys, writing JSON null for null properties.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class IconJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Icon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "contentDescription")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")
  @Volatile
  private var constructorRef: Constructor<Icon>? = null

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Icon").append(')')
  }

  override fun fromJson(reader: JsonReader): Icon {
    var id: String? = null
    var contentDescription: String? = null
    // Bits cleared here mark the constructor parameters that were present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra JSON fields do not cause
          // an error.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // Clears bit 0 for id. If both keys are present, mask0 ends at -4, so neither default is
          // applied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          contentDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?:
    Icon::class.java.getDeclaredConstructor(String::class.java, String::class.java,
    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    .also { constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        id,
        contentDescription,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Icon?) {
      if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      nullableStringAdapter.toJson(writer, value.id)
      writer.name("contentDescription")
      nullableStringAdapter.toJson(writer, value.contentDescription)
      writer.endObject()
  }
}
