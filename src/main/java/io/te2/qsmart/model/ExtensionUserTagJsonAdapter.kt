/*
 * Reads and writes ExtensionUserTag as a JSON object with one optional key, MultiTenantUser, and
 * hands the nested value to the Moshi adapter for MultiTenantUser. An absent key and an explicit
 * null both leave the field null, so {} and {"MultiTenantUser":null} parse the same way.
 */
package io.te2.qsmart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExtensionUserTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExtensionUserTag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("MultiTenantUser")

  private val nullableMultiTenantUserAdapter: JsonAdapter<MultiTenantUser?> =
      moshi.adapter(MultiTenantUser::class.java, emptySet(), "multiTenantUser")

  override fun toString(): String = "GeneratedJsonAdapter(ExtensionUserTag)"

  override fun fromJson(reader: JsonReader): ExtensionUserTag {
    var multiTenantUser: MultiTenantUser? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> multiTenantUser = nullableMultiTenantUserAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExtensionUserTag(
        multiTenantUser = multiTenantUser
    )
  }

  override fun toJson(writer: JsonWriter, value: ExtensionUserTag?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MultiTenantUser")
    // A null field is passed on as null, and whether the key then appears in the output depends on
    // the writer's serializeNulls setting.
    nullableMultiTenantUserAdapter.toJson(writer, value.multiTenantUser)
    writer.endObject()
  }
}
