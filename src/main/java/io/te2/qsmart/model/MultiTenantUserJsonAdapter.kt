/*
 * Maps MultiTenantUser to a four-key JSON object and back. selectName returns the index of the
 * matching key, 0 to 3 in the order the option strings are listed, so the when branches must keep
 * that same order. The three string fields share one nullable String adapter, and the details
 * field goes through Moshi's adapter for Any. Any key missing from the input leaves its field
 * null.
 */
package io.te2.qsmart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MultiTenantUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MultiTenantUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userType", "organizationName",
      "email", "multiTenantUserDetails")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userType")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "multiTenantUserDetails")

  override fun toString(): String = "GeneratedJsonAdapter(MultiTenantUser)"

  override fun fromJson(reader: JsonReader): MultiTenantUser {
    var userType: String? = null
    var organizationName: String? = null
    var email: String? = null
    var multiTenantUserDetails: Any? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userType = nullableStringAdapter.fromJson(reader)
        1 -> organizationName = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        // The Any adapter builds plain values, so {"a":1} becomes a Map whose entry a holds the
        // Double 1.0.
        3 -> multiTenantUserDetails = nullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it fails to match, so both the name and its value
          // are skipped to leave the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MultiTenantUser(
        userType = userType,
        organizationName = organizationName,
        email = email,
        multiTenantUserDetails = multiTenantUserDetails
    )
  }

  override fun toJson(writer: JsonWriter, value: MultiTenantUser?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userType")
    nullableStringAdapter.toJson(writer, value.userType)
    writer.name("organizationName")
    nullableStringAdapter.toJson(writer, value.organizationName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("multiTenantUserDetails")
    nullableAnyAdapter.toJson(writer, value.multiTenantUserDetails)
    writer.endObject()
  }
}
