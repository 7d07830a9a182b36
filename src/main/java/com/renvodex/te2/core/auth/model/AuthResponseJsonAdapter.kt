/*
 * Reads and writes AuthResponse as a JSON object with eight snake_case keys. fromJson matches each
 * key to an index in options, decodes it with one of three shared delegate adapters, and clears
 * one bit of mask0 per key seen. It then builds the object through a reflective constructor, which
 * is cached in constructorRef after the first lookup. toJson writes the same eight keys back in a
 * fixed order.
 */
package com.renvodex.te2.core.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthResponseJsonAdapter constructor(
  moshi: Moshi
) : JsonAdapter<AuthResponse>() {
  /**
   * The position in this list is the value selectName returns, so the order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "token_type", "expires_in", "scope", "nbf", "email", "uuid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "expiresIn")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "nbf")

  /**
   * Volatile so a constructor found on one thread is visible to others; two threads may both look
   * it up and each store the same result.
   */
  @Volatile
  private var constructorRef: Constructor<AuthResponse>? = null

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AuthResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    // The zero only fills the argument slot. If expires_in never appears, its mask bit stays set
    // and the constructor applies the property's own default instead; nbf works the same way.
    var expiresIn: Int? = 0
    var scope: String? = null
    var nbf: Long? = 0L
    var email: String? = null
    var uuid: String? = null
    // All bits start set, and bit i is cleared when parameter i is read from JSON. For example, a
    // body with only access_token and nbf ends with bits 0 and 5 clear, giving 0xffffffde.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tokenType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null here throws JsonDataException naming both the property and the key; it
          // does not fall back to a default.
          expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
              "expires_in", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          scope = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          nbf = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nbf", "nbf", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<AuthResponse>? = constructorRef
    // The parameter list is the eight properties plus an Int mask and a marker, the shape Kotlin
    // gives constructors with default arguments.
    val constructor = localConstructor ?: AuthResponse::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    // mask0 makes the constructor use the JSON values for cleared bits and the defaults for set
    // bits; the trailing null fills the marker slot.
    return constructor.newInstance(
        accessToken,
        refreshToken,
        tokenType,
        expiresIn,
        scope,
        nbf,
        email,
        uuid,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, null strings included, so output never depends on which
    // fields were set.
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value.accessToken)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value.refreshToken)
    writer.name("token_type")
    nullableStringAdapter.toJson(writer, value.tokenType)
    writer.name("expires_in")
    intAdapter.toJson(writer, value.expiresIn)
    writer.name("scope")
    nullableStringAdapter.toJson(writer, value.scope)
    writer.name("nbf")
    longAdapter.toJson(writer, value.nbf)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }
}
