/*
 * Describes media by URL, type and optional description; equality and hashing use all three
 * fields, and the JSON form passes the three named pairs, with the type as its json value, to
 * y1_2.b before wrapping the result.
 */
package com.urbanairship.iam.info

import com.urbanairship.json.JsonSerializable
import com.urbanairship.json.JsonValue
import java.util.Objects
import app.poidetails.y1_2
import app.inapp.info.h_2

public class InAppMessageMediaInfo public constructor(
  public val url: String,
  public val type: h_2,
  public val description: String?,
) : JsonSerializable {

  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as InAppMessageMediaInfo

    if (url != other.url) return false
    if (type != other.type) return false
    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int{
    return Objects.hash(url,  type,  description)
  }

  /**
   * description may be null and is then passed as a null value under "description", not dropped
   * here.
   */
  override fun toJsonValue(): JsonValue = JsonValue.wrap(y1_2.b(
    "url" to url,
    "type" to type.json,
    "description" to description,
  ))

  /**
   * Uses the compact JSON text, so it changes whenever toJsonValue changes.
   */
  override fun toString(): String = toJsonValue().toString(false)

}
