/*
 * Converts BeaconDevice to and from a JSON object with the keys proximityUUID, major and minor.
 * Reading walks the object once and stores each known value. For each key it sees, it clears one
 * bit of a mask. It then builds the instance through a reflected constructor that takes the
 * values, the mask and a marker, and caches that constructor in constructorRef after the first
 * lookup. Writing always emits all three keys in the same order.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BeaconDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<BeaconDevice>() {

  /**
   * The index of each name here is what selectName returns: 0 for proximityUUID, 1 for major, 2
   * for minor, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("proximityUUID", "major", "minor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "proximityUUID")

  /**
   * Shared by major and minor; a JSON null for either is rejected in fromJson rather than replaced
   * by a default.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "major")

  override fun toString(): String = "GeneratedJsonAdapter(BeaconDevice)"

  @Volatile
  private var constructorRef: Constructor<BeaconDevice>? = null

  override fun fromJson(reader: JsonReader): BeaconDevice {
    var proximityUUID: String? = null
    var major: Int = 0
    var minor: Int = 0
    // Each bit cleared here marks a parameter that was read, so its default value is not used.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          proximityUUID = nullableStringAdapter.fromJson(reader)
          // Bit 0 belongs to proximityUUID; an explicit JSON null still clears it, so the parsed
          // null is used instead of the declared default.
          mask = mask and 0xfffffffe.toInt()

        }
        1 -> {
          // Util.unexpectedNull builds a JsonDataException naming the key and the reader's path.
          major = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("major",
              "major", reader)
          mask = mask and 0xfffffffd.toInt()

        }
        2 -> {
          minor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minor",
              "minor", reader)
          mask = mask and 0xfffffffb.toInt()

        }
        -1 -> {
          // Unknown keys are consumed along with their values so the loop stays aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The volatile field is read once into a local; on a miss, the looked-up constructor is stored
    // for later calls.
    val localConstructorRef = constructorRef
    val constructor = localConstructorRef ?: BeaconDevice::class.java.getDeclaredConstructor(
        String::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Example: {"major":5} clears only bit 1, so mask is -3, major is 5, and proximityUUID and
    // minor take their declared defaults.
    return constructor.newInstance(
        proximityUUID,
        major,
        minor,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: BeaconDevice?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("proximityUUID")
    nullableStringAdapter.toJson(writer, value.proximityUUID)
    writer.name("major")
    intAdapter.toJson(writer, value.major)
    writer.name("minor")
    intAdapter.toJson(writer, value.minor)
    writer.endObject()
  }
}
