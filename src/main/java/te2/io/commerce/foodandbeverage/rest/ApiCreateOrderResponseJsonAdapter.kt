/*
 * Converts ApiCreateOrderResponse to and from a JSON object using Moshi. The constructor asks the
 * supplied Moshi for one delegate adapter per distinct property type, and several properties share
 * a delegate. fromJson matches each incoming key to an index in the options table, hands the value
 * to that index's delegate, and builds the response once the object closes. toJson writes every
 * property in the same key order through the same delegates. orderId is the only required
 * property: a null or absent orderId fails the read, and unknown keys are skipped.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ApiCreateOrderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCreateOrderResponse>() {

  /**
   * Each name's position here is the case number used in fromJson's when, so inserting or
   * reordering a name shifts every later index and both places must change together; selectName
   * returns -1 for any key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkinLink",
      "currency", "customerEmail", "orderId", "orderStatus", "orderSubtotal",
      "displayOrderSubtotal", "orderTax", "displayOrderTax", "orderTotal", "displayOrderTotal",
      "placeId", "products", "source", "specialInstructions", "upsell", "customerName", "zone",
      "externalOrderId", "orderProblems", "posOrderId", "discounts", "created", "lastUpdated",
      "estimatedPrepTime", "cardBrand", "cardLast4", "placeName")
  /**
   * One String? delegate serves every nullable text property, even though the lookup is labelled
   * with "checkinLink".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "checkinLink")
  /**
   * Used only for orderId; its result is still null-checked at case 3, because a JSON null decodes
   * to null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")
  /**
   * javaObjectType requests the boxed java.lang.Double, since the primitive double class cannot
   * represent a missing amount.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "orderSubtotal")
  /**
   * Types.newParameterizedType rebuilds List<ApiProduct> at runtime because List::class.java alone
   * loses the element type to erasure.
   */
  private val nullableListOfApiProductAdapter: JsonAdapter<List<ApiProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiProduct::class.java),
      emptySet(), "products")
  private val nullableApiUpsellAdapter: JsonAdapter<ApiUpsell?> = moshi.adapter(ApiUpsell::class.java,
      emptySet(), "upsell")
  private val nullableApiOrderProblemsAdapter: JsonAdapter<ApiOrderProblems?> =
      moshi.adapter(ApiOrderProblems::class.java, emptySet(), "orderProblems")
  private val nullableListOfApiDiscountResponseAdapter: JsonAdapter<List<ApiDiscountResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiDiscountResponse::class.java),
      emptySet(), "discounts")
  /**
   * Shared by created, lastUpdated and estimatedPrepTime; the date text format is whatever Date
   * adapter the supplied Moshi has registered.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  /**
   * Capacity 44 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 22
   * for the type name and 1 for ')'.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ApiCreateOrderResponse").append(')')
       }

  /**
   * Every local starts null, so a key missing from the JSON leaves its property null. A key
   * repeated in the object overwrites the earlier value, so the last one wins. The reader must be
   * positioned at the start of an object, or beginObject throws.
   */
  override fun fromJson(reader: JsonReader): ApiCreateOrderResponse {
    var checkinLink: String? = null
    var currency: String? = null
    var customerEmail: String? = null
    var orderId: String? = null
    var orderStatus: String? = null
    var orderSubtotal: Double? = null
    var displayOrderSubtotal: String? = null
    var orderTax: Double? = null
    var displayOrderTax: String? = null
    var orderTotal: Double? = null
    var displayOrderTotal: String? = null
    var placeId: String? = null
    var products: List<ApiProduct>? = null
    var source: String? = null
    var specialInstructions: String? = null
    var upsell: ApiUpsell? = null
    var customerName: String? = null
    var zone: String? = null
    var externalOrderId: String? = null
    var orderProblems: ApiOrderProblems? = null
    var posOrderId: String? = null
    var discounts: List<ApiDiscountResponse>? = null
    var created: Date? = null
    var lastUpdated: Date? = null
    var estimatedPrepTime: Date? = null
    var cardBrand: String? = null
    var cardLast4: String? = null
    var placeName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // On a match, selectName consumes the name and returns its index. On -1 the name is still
      // unread, which is why that branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> checkinLink = nullableStringAdapter.fromJson(reader)
        1 -> currency = nullableStringAdapter.fromJson(reader)
        2 -> customerEmail = nullableStringAdapter.fromJson(reader)
        // An explicit "orderId": null fails here at once with a JsonDataException that names the
        // property and the reader's path, instead of waiting for the end of the object.
        3 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        4 -> orderStatus = nullableStringAdapter.fromJson(reader)
        5 -> orderSubtotal = nullableDoubleAdapter.fromJson(reader)
        6 -> displayOrderSubtotal = nullableStringAdapter.fromJson(reader)
        7 -> orderTax = nullableDoubleAdapter.fromJson(reader)
        8 -> displayOrderTax = nullableStringAdapter.fromJson(reader)
        9 -> orderTotal = nullableDoubleAdapter.fromJson(reader)
        10 -> displayOrderTotal = nullableStringAdapter.fromJson(reader)
        11 -> placeId = nullableStringAdapter.fromJson(reader)
        12 -> products = nullableListOfApiProductAdapter.fromJson(reader)
        13 -> source = nullableStringAdapter.fromJson(reader)
        14 -> specialInstructions = nullableStringAdapter.fromJson(reader)
        15 -> upsell = nullableApiUpsellAdapter.fromJson(reader)
        16 -> customerName = nullableStringAdapter.fromJson(reader)
        17 -> zone = nullableStringAdapter.fromJson(reader)
        18 -> externalOrderId = nullableStringAdapter.fromJson(reader)
        19 -> orderProblems = nullableApiOrderProblemsAdapter.fromJson(reader)
        20 -> posOrderId = nullableStringAdapter.fromJson(reader)
        21 -> discounts = nullableListOfApiDiscountResponseAdapter.fromJson(reader)
        22 -> created = nullableDateAdapter.fromJson(reader)
        23 -> lastUpdated = nullableDateAdapter.fromJson(reader)
        24 -> estimatedPrepTime = nullableDateAdapter.fromJson(reader)
        25 -> cardBrand = nullableStringAdapter.fromJson(reader)
        26 -> cardLast4 = nullableStringAdapter.fromJson(reader)
        27 -> placeName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader just past this object so an
    // enclosing adapter can go on reading.
    reader.endObject()
    // If orderId never appeared, construction fails with missingProperty rather than passing null.
    // For example, {"currency":"USD"} throws, while {"orderId":"A1","extra":5} yields a response
    // with orderId "A1", every other property null, and "extra" skipped.
    return ApiCreateOrderResponse(
        checkinLink = checkinLink,
        currency = currency,
        customerEmail = customerEmail,
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        orderStatus = orderStatus,
        orderSubtotal = orderSubtotal,
        displayOrderSubtotal = displayOrderSubtotal,
        orderTax = orderTax,
        displayOrderTax = displayOrderTax,
        orderTotal = orderTotal,
        displayOrderTotal = displayOrderTotal,
        placeId = placeId,
        products = products,
        source = source,
        specialInstructions = specialInstructions,
        upsell = upsell,
        customerName = customerName,
        zone = zone,
        externalOrderId = externalOrderId,
        orderProblems = orderProblems,
        posOrderId = posOrderId,
        discounts = discounts,
        created = created,
        lastUpdated = lastUpdated,
        estimatedPrepTime = estimatedPrepTime,
        cardBrand = cardBrand,
        cardLast4 = cardLast4,
        placeName = placeName
    )
  }

  /**
   * A null value is rejected outright; wrapping this adapter with nullSafe() makes null write as a
   * JSON null instead of reaching this method.
   */
  override fun toJson(writer: JsonWriter, value: ApiCreateOrderResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table. Each delegate receives its property
    // even when it is null, and the writer's null-serialization setting decides whether such
    // entries appear in the output.
    writer.beginObject()
    writer.name("checkinLink")
    nullableStringAdapter.toJson(writer, value.checkinLink)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("customerEmail")
    nullableStringAdapter.toJson(writer, value.customerEmail)
    writer.name("orderId")
    // orderId goes through the non-null string delegate, matching the read side, where a null
    // orderId is refused.
    stringAdapter.toJson(writer, value.orderId)
    writer.name("orderStatus")
    nullableStringAdapter.toJson(writer, value.orderStatus)
    writer.name("orderSubtotal")
    nullableDoubleAdapter.toJson(writer, value.orderSubtotal)
    writer.name("displayOrderSubtotal")
    nullableStringAdapter.toJson(writer, value.displayOrderSubtotal)
    writer.name("orderTax")
    nullableDoubleAdapter.toJson(writer, value.orderTax)
    writer.name("displayOrderTax")
    nullableStringAdapter.toJson(writer, value.displayOrderTax)
    writer.name("orderTotal")
    nullableDoubleAdapter.toJson(writer, value.orderTotal)
    writer.name("displayOrderTotal")
    nullableStringAdapter.toJson(writer, value.displayOrderTotal)
    writer.name("placeId")
    nullableStringAdapter.toJson(writer, value.placeId)
    writer.name("products")
    nullableListOfApiProductAdapter.toJson(writer, value.products)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("specialInstructions")
    nullableStringAdapter.toJson(writer, value.specialInstructions)
    writer.name("upsell")
    nullableApiUpsellAdapter.toJson(writer, value.upsell)
    writer.name("customerName")
    nullableStringAdapter.toJson(writer, value.customerName)
    writer.name("zone")
    nullableStringAdapter.toJson(writer, value.zone)
    writer.name("externalOrderId")
    nullableStringAdapter.toJson(writer, value.externalOrderId)
    writer.name("orderProblems")
    nullableApiOrderProblemsAdapter.toJson(writer, value.orderProblems)
    writer.name("posOrderId")
    nullableStringAdapter.toJson(writer, value.posOrderId)
    writer.name("discounts")
    nullableListOfApiDiscountResponseAdapter.toJson(writer, value.discounts)
    writer.name("created")
    // Dates are written with the same Moshi-supplied Date adapter used in fromJson, so what this
    // writes can be read back in the same format.
    nullableDateAdapter.toJson(writer, value.created)
    writer.name("lastUpdated")
    nullableDateAdapter.toJson(writer, value.lastUpdated)
    writer.name("estimatedPrepTime")
    nullableDateAdapter.toJson(writer, value.estimatedPrepTime)
    writer.name("cardBrand")
    nullableStringAdapter.toJson(writer, value.cardBrand)
    writer.name("cardLast4")
    nullableStringAdapter.toJson(writer, value.cardLast4)
    writer.name("placeName")
    nullableStringAdapter.toJson(writer, value.placeName)
    // Closes the object opened before the first name; the writer needs the begin and end calls to
    // pair.
    writer.endObject()
  }
}
