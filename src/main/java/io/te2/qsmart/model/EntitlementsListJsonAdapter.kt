/*
 * Converts EntitlementsList to and from a JSON object whose single key, entitlements, holds an
 * array that a Moshi list adapter turns into Entitlements items. Unlike the other adapters beside
 * it, this one treats the list as required, so fromJson throws if the key is absent or null.
 */
package io.te2.qsmart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntitlementsListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntitlementsList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entitlements")

  private val listOfEntitlementsAdapter: JsonAdapter<List<Entitlements>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Entitlements::class.java),
      emptySet(), "entitlements")

  override fun toString(): String = "GeneratedJsonAdapter(EntitlementsList)"

  override fun fromJson(reader: JsonReader): EntitlementsList {
    var entitlements: List<Entitlements>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails right here with a JsonDataException naming entitlements, while a
        // repeated key just replaces the earlier list.
        0 -> entitlements = listOfEntitlementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entitlements", "entitlements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Entitlements is still null here only when the key never appeared, as in an empty object {},
    // which throws a missing-property error.
    return EntitlementsList(
        entitlements = entitlements ?: throw Util.missingProperty("entitlements", "entitlements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EntitlementsList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entitlements")
    listOfEntitlementsAdapter.toJson(writer, value.entitlements)
    writer.endObject()
  }
}
