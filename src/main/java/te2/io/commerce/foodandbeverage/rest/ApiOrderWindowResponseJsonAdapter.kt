/*
 * Turns a JSON object into ApiOrderWindowResponse and back, using per-field child adapters
 * obtained once from the supplied Moshi. Two constructor parameters have Kotlin defaults, so
 * fromJson cannot just pass nulls for missing keys. Instead it records which defaulted keys it saw
 * in a bitmask and calls the synthetic defaults constructor reflectively, caching that constructor
 * in constructorRef. toJson writes all four keys in a fixed order.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiOrderWindowResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiOrderWindowResponse>() {
  @Volatile
  private var constructorRef: Constructor<ApiOrderWindowResponse>? = null

  private val options: JsonReader.Options =
      JsonReader.Options.of("ready", "orderingWindows", "placeTimeWithOffsetApplied",
          "placeTimeOffsetMilliseconds")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "ready")

  private val nullableListOfApiOrderingWindowsAdapter: JsonAdapter<List<ApiOrderingWindows>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiOrderingWindows::class.java),
          emptySet(), "orderingWindows")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "placeTimeWithOffsetApplied")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "placeTimeOffsetMilliseconds")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ApiOrderWindowResponse" + ")"

  override fun fromJson(reader: JsonReader): ApiOrderWindowResponse {
    var ready: Boolean? = null
    var orderingWindows: List<ApiOrderingWindows>? = null
    var placeTimeWithOffsetApplied: String? = null
    var placeTimeOffsetMilliseconds: Long? = null
    // Each set bit tells the defaults constructor to use that parameter's default. Starting at -1
    // means every default applies until its key is seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ready = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 0, which belongs to ready. An explicit JSON null also clears it, so
          // "ready": null yields null, not false.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // orderingWindows and placeTimeWithOffsetApplied have no default, so their bits are left
        // alone and a missing key simply passes null.
        1 -> orderingWindows = nullableListOfApiOrderingWindowsAdapter.fromJson(reader)
        2 -> placeTimeWithOffsetApplied = nullableStringAdapter.fromJson(reader)
        3 -> {
          placeTimeOffsetMilliseconds = nullableLongAdapter.fromJson(reader)
          // Clears bit 3, which belongs to placeTimeOffsetMilliseconds. Example: input with only
          // this key gives mask 0xfffffff7, so ready falls back to false while the offset keeps
          // its parsed value.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types are the four properties, the Int mask and the marker type that tells the
    // synthetic defaults constructor apart from the public one.
    val localConstructor: Constructor<ApiOrderWindowResponse> = this.constructorRef ?:
        ApiOrderWindowResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        List::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, which carries no data.
    return localConstructor.newInstance(ready,
        orderingWindows,
        placeTimeWithOffsetApplied,
        placeTimeOffsetMilliseconds,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: ApiOrderWindowResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ready")
    nullableBooleanAdapter.toJson(writer, value.ready)
    writer.name("orderingWindows")
    nullableListOfApiOrderingWindowsAdapter.toJson(writer, value.orderingWindows)
    writer.name("placeTimeWithOffsetApplied")
    nullableStringAdapter.toJson(writer, value.placeTimeWithOffsetApplied)
    writer.name("placeTimeOffsetMilliseconds")
    nullableLongAdapter.toJson(writer, value.placeTimeOffsetMilliseconds)
    writer.endObject()
  }
}
