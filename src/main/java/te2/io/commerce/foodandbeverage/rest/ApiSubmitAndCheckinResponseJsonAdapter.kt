/*
 * Converts ApiSubmitAndCheckinResponse to and from a JSON object with Moshi. The constructor
 * resolves one delegate adapter per value type from the supplied Moshi, so a type it cannot handle
 * fails when this adapter is built, not at first parse. fromJson fills 21 local slots by matching
 * each key against options and then builds the response; toJson writes the same 21 names in a
 * fixed order. Only orderId must be present and non-null.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ApiSubmitAndCheckinResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiSubmitAndCheckinResponse>() {
  /**
   * Lookup table for selectName: each name's position is the branch number in fromJson, so
   * "checkinLink" at position 2 sets checkinLink. Adding or reordering a name means renumbering
   * the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "currency",
      "checkinLink", "orderStatus", "orderSubtotal", "displayOrderSubtotal", "orderTax",
      "displayOrderTax", "orderTotal", "displayOrderTotal", "products", "source",
      "specialInstructions", "upsell", "customerName", "zone", "externalOrderId", "orderProblems",
      "posOrderId", "token", "estimatedPrepTime")

  /**
   * Resolves the same String type as nullableStringAdapter; it is kept apart so the orderId branch
   * can reject a null result. The last argument names the property in Moshi's lookup error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * Shared by every optional String property, not only currency.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java,
      emptySet(), "orderSubtotal")

  private val nullableListOfApiProductAdapter: JsonAdapter<List<ApiProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiProduct::class.java),
      emptySet(), "products")

  private val nullableApiUpsellAdapter: JsonAdapter<ApiUpsell?> = moshi.adapter(ApiUpsell::class.java,
      emptySet(), "upsell")

  private val nullableApiOrderProblemsAdapter: JsonAdapter<ApiOrderProblems?> =
      moshi.adapter(ApiOrderProblems::class.java, emptySet(), "orderProblems")

  /**
   * Moshi has no built-in Date adapter, so the Moshi passed in must supply one; its format decides
   * how estimatedPrepTime is read and written.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "estimatedPrepTime")

  /**
   * Capacity 49 is the exact result length: 21 characters of prefix, 27 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ApiSubmitAndCheckinResponse").append(')') }

  /**
   * Key order in the input does not matter, and a repeated key overwrites the earlier value:
   * "zone":"A" followed by "zone":"B" leaves zone = "B". For optional properties an absent key and
   * an explicit null both end as null.
   */
  override fun fromJson(reader: JsonReader): ApiSubmitAndCheckinResponse {
    var orderId: String? = null
    var currency: String? = null
    var checkinLink: String? = null
    var orderStatus: String? = null
    var orderSubtotal: Double? = null
    var displayOrderSubtotal: String? = null
    var orderTax: Double? = null
    var displayOrderTax: String? = null
    var orderTotal: Double? = null
    var displayOrderTotal: String? = null
    var products: List<ApiProduct>? = null
    var source: String? = null
    var specialInstructions: String? = null
    var upsell: ApiUpsell? = null
    var customerName: String? = null
    var zone: String? = null
    var externalOrderId: String? = null
    var orderProblems: ApiOrderProblems? = null
    var posOrderId: String? = null
    var token: String? = null
    var estimatedPrepTime: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "orderId": null fails here with unexpectedNull, as soon as it is read.
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        1 -> currency = nullableStringAdapter.fromJson(reader)
        2 -> checkinLink = nullableStringAdapter.fromJson(reader)
        3 -> orderStatus = nullableStringAdapter.fromJson(reader)
        4 -> orderSubtotal = nullableDoubleAdapter.fromJson(reader)
        5 -> displayOrderSubtotal = nullableStringAdapter.fromJson(reader)
        6 -> orderTax = nullableDoubleAdapter.fromJson(reader)
        7 -> displayOrderTax = nullableStringAdapter.fromJson(reader)
        8 -> orderTotal = nullableDoubleAdapter.fromJson(reader)
        9 -> displayOrderTotal = nullableStringAdapter.fromJson(reader)
        10 -> products = nullableListOfApiProductAdapter.fromJson(reader)
        11 -> source = nullableStringAdapter.fromJson(reader)
        12 -> specialInstructions = nullableStringAdapter.fromJson(reader)
        13 -> upsell = nullableApiUpsellAdapter.fromJson(reader)
        14 -> customerName = nullableStringAdapter.fromJson(reader)
        15 -> zone = nullableStringAdapter.fromJson(reader)
        16 -> externalOrderId = nullableStringAdapter.fromJson(reader)
        17 -> orderProblems = nullableApiOrderProblemsAdapter.fromJson(reader)
        18 -> posOrderId = nullableStringAdapter.fromJson(reader)
        19 -> token = nullableStringAdapter.fromJson(reader)
        20 -> estimatedPrepTime = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so an unknown
          // key does not derail the loop.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits just after this object for the caller.
    reader.endObject()
    // An absent orderId key is reported here as missingProperty, separate from the unexpectedNull
    // raised for an explicit null.
    return ApiSubmitAndCheckinResponse(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        currency = currency,
        checkinLink = checkinLink,
        orderStatus = orderStatus,
        orderSubtotal = orderSubtotal,
        displayOrderSubtotal = displayOrderSubtotal,
        orderTax = orderTax,
        displayOrderTax = displayOrderTax,
        orderTotal = orderTotal,
        displayOrderTotal = displayOrderTotal,
        products = products,
        source = source,
        specialInstructions = specialInstructions,
        upsell = upsell,
        customerName = customerName,
        zone = zone,
        externalOrderId = externalOrderId,
        orderProblems = orderProblems,
        posOrderId = posOrderId,
        token = token,
        estimatedPrepTime = estimatedPrepTime
    )
  }

  /**
   * Writes all 21 names in this fixed order whatever order they were read in; whether null-valued
   * properties appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ApiSubmitAndCheckinResponse?) {
    if (value_ == null) {
      // A null response has no JSON form here; callers that may hold null need the nullSafe()
      // wrapper named in the message.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("checkinLink")
    nullableStringAdapter.toJson(writer, value_.checkinLink)
    writer.name("orderStatus")
    nullableStringAdapter.toJson(writer, value_.orderStatus)
    writer.name("orderSubtotal")
    nullableDoubleAdapter.toJson(writer, value_.orderSubtotal)
    writer.name("displayOrderSubtotal")
    nullableStringAdapter.toJson(writer, value_.displayOrderSubtotal)
    writer.name("orderTax")
    nullableDoubleAdapter.toJson(writer, value_.orderTax)
    writer.name("displayOrderTax")
    nullableStringAdapter.toJson(writer, value_.displayOrderTax)
    writer.name("orderTotal")
    nullableDoubleAdapter.toJson(writer, value_.orderTotal)
    writer.name("displayOrderTotal")
    nullableStringAdapter.toJson(writer, value_.displayOrderTotal)
    writer.name("products")
    nullableListOfApiProductAdapter.toJson(writer, value_.products)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("specialInstructions")
    nullableStringAdapter.toJson(writer, value_.specialInstructions)
    writer.name("upsell")
    nullableApiUpsellAdapter.toJson(writer, value_.upsell)
    writer.name("customerName")
    nullableStringAdapter.toJson(writer, value_.customerName)
    writer.name("zone")
    nullableStringAdapter.toJson(writer, value_.zone)
    writer.name("externalOrderId")
    nullableStringAdapter.toJson(writer, value_.externalOrderId)
    writer.name("orderProblems")
    nullableApiOrderProblemsAdapter.toJson(writer, value_.orderProblems)
    writer.name("posOrderId")
    nullableStringAdapter.toJson(writer, value_.posOrderId)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("estimatedPrepTime")
    nullableDateAdapter.toJson(writer, value_.estimatedPrepTime)
    writer.endObject()
  }
}
