/*
 * Holds a color as one Int, compared and hashed by that value alone, and serializes it as a hex
 * string that toString prints compactly.
 */
package com.urbanairship.iam.info

import com.urbanairship.json.JsonSerializable
import com.urbanairship.json.JsonValue

public class InAppMessageColor public constructor(
  public val a: Int,
) : JsonSerializable {

  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as InAppMessageColor

    if (a != other.a) return false

    return true
  }

  override fun hashCode(): Int{
    return a
  }

  // "#" and the hex digits, padded on the right with zeros to nine characters
  override fun toJsonValue(): JsonValue = JsonValue.wrap(buildString {
    append("#")
    append(Integer.toHexString(a))
    // For example, a = 0xFF0000 gives "#ff0000", padded to "#ff000000"; a negative value already
    // has eight digits and gets no padding.
    while(length < 9) append("0")
  })

  override fun toString(): String = toJsonValue().toString(false)

}
