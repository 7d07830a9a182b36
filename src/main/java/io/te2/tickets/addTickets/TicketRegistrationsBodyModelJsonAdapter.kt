/*
 * Converts TicketRegistrationsBodyModel to and from a JSON object with the string fields orderId,
 * email and barcode, using one Moshi string adapter that accepts null for all three. Reading
 * records which keys appeared in a bitmask and builds the model through its default-argument
 * constructor. Keys that are absent fall back to the model's defaults, while keys present with
 * null pass null. Writing emits all three names in a fixed order.
 */
package io.te2.tickets.addTickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketRegistrationsBodyModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketRegistrationsBodyModel>() {
  /**
   * Order matters: selectName returns the position of a name in this list, and the when branches
   * in fromJson match on those positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "email", "barcode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderId")

  @Volatile
  private var constructorRef: Constructor<TicketRegistrationsBodyModel>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TicketRegistrationsBodyModel").append(')') }

  override fun fromJson(reader: JsonReader): TicketRegistrationsBodyModel {
    var orderId: String? = null
    var email: String? = null
    var barcode: String? = null
    // Every bit starts set, meaning "use the default", and each key that is read clears its own
    // bit. For a body with only email, -1 and 0xfffffffd leaves bits 0 and 2 set, so orderId and
    // barcode take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          barcode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The reflective lookup is kept in the volatile field so later reads reuse it. The extra Int
    // parameter carries the mask, and the marker type selects Kotlin's default-argument
    // constructor.
    val localConstructor: Constructor<TicketRegistrationsBodyModel> = this.constructorRef ?:
        TicketRegistrationsBodyModel::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      orderId,
      email,
      barcode,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: TicketRegistrationsBodyModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value.orderId)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("barcode")
    nullableStringAdapter.toJson(writer, value.barcode)
    writer.endObject()
  }
}
