/*
 * Converts IdHolder to and from a JSON object whose only known key is id, and fromJson skips any
 * other keys. An explicit null id fails at once with unexpectedNull. A missing id fails with
 * missingProperty after the object ends, so every IdHolder that fromJson returns has an id. toJson
 * writes the id key and throws on a null IdHolder unless the adapter is wrapped with nullSafe.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdHolderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdHolder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("IdHolder").append(')')
  }

  override fun fromJson(reader: JsonReader): IdHolder {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
      }
    }
    reader.endObject()
    return IdHolder(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IdHolder?) {
      if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.endObject()
  }
}
