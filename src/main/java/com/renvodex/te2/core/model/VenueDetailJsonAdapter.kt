/*
 * Converts VenueDetail to and from a JSON object with description, id, label and value keys. The
 * three strings go through a nullable string adapter, and value goes through Moshi's adapter for
 * Any, so it can hold whatever JSON type appears. fromJson builds a VenueDetail with its
 * no-argument constructor and then assigns only the properties whose keys were present, leaving
 * the class's initial values for the rest. toJson writes all four keys.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VenueDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VenueDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description",
            "id",
            "label",
            "value")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * For Any, Moshi yields maps, lists, strings, doubles, booleans or null, depending on the
     * JSON.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "value")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("VenueDetail").append(')')
        }

    override fun fromJson(reader: JsonReader): VenueDetail {
        var description: String? = null
        var id: String? = null
        var label: String? = null
        var value: Any? = null
        reader.beginObject()
        // These flags separate a key that was absent from one set to JSON null: with {"id":null}
        // id_set is true and null is assigned, while without an id key the property keeps its
        // initial value.
        var description_set = false
        var id_set = false
        var label_set = false
        var value_set = false
        while (reader.hasNext()) {
          // Indexes follow the order of names in options, and a repeated key overwrites the
          // earlier value.
          when (reader.selectName(options)) {
              0 -> {
                  description = nullableStringAdapter.fromJson(reader)
                  description_set = true
              }

              1 -> {
                  id = nullableStringAdapter.fromJson(reader)
                  id_set = true
              }

              2 -> {
                  label = nullableStringAdapter.fromJson(reader)
                  label_set = true
              }

              3 -> {
                  value = nullableAnyAdapter.fromJson(reader)
                  value_set = true
              }

            -1 -> {
                // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
            }
          }
        }
        reader.endObject()
        return VenueDetail().apply  {
            if (description_set) {
                this.description = description
            }
            if (id_set) {
                this.id = id
            }
            if (label_set) {
                this.label = label
            }
            if (value_set) {
                this.value = value
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: VenueDetail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("value")
        nullableAnyAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
