/*
 * Converts ApiProductDetails to and from JSON objects through Moshi. Reading walks the object's
 * keys, maps each to an index in a fixed name table, hands each value to a typed child adapter and
 * clears mask bits for the defaultable arguments it saw. It then builds the object through a
 * reflected constructor that also takes that mask. The constructor is looked up on the first read
 * and reused after that. Writing emits all seventeen keys in one fixed order.
 */
package te2.io.commerce.foodandbeverage.rest

import com.renvodex.te2.core.model.poimenu.ApiMenuSchedule
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiProductDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductDetails>() {

  /**
   * Each name's position in this table is the index that selectName returns in fromJson. Adding or
   * reordering a name must be matched by the when branches there.
   */
  private val options = JsonReader.Options.of("id",
      "bundleIds",
      "content",
      "defaultBundle",
      "defaultModifiers",
      "displayName",
      "images",
      "modifierGroups",
      "price",
      "currency",
      "displayPrice",
      "schedule",
      "validAt",
      "productClass",
      "eligibleForPromotion",
      "userTagApplications",
      "maxQuantity")

  /**
   * This adapter is used only for id. When it yields null for a JSON null, fromJson fails with an
   * unexpected-null error that names id.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * This adapter is shared by bundleIds, defaultModifiers and validAt. The trailing name only
   * labels the adapter in Moshi's error messages.
   */
  private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "bundleIds")

  private val nullableApiProductContentAdapter = moshi.adapter<ApiProductContent?>(
      ApiProductContent::class.java, emptySet(), "content")

  /**
   * This adapter is shared by defaultBundle, displayName, currency, displayPrice and productClass.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
      emptySet(), "defaultBundle")

  private val nullableListOfApiImageAdapter = moshi.adapter<List<ApiImage>?>(
      Types.newParameterizedType(List::class.java, ApiImage::class.java),
      emptySet(), "images")

  private val nullableListOfApiProductModifierGroupsAdapter =
      moshi.adapter<List<ApiProductModifierGroups>?>(
      Types.newParameterizedType(List::class.java, ApiProductModifierGroups::class.java),
      emptySet(), "modifierGroups")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null can come back as null instead of
   * failing as a primitive would.
   */
  private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "price")

  private val nullableApiMenuScheduleAdapter = moshi.adapter<ApiMenuSchedule?>(ApiMenuSchedule::class.java,
      emptySet(), "schedule")

  private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "eligibleForPromotion")

  private val nullableListOfApiProductDetailsUserTagApplicationsAdapter =
      moshi.adapter<List<ApiProductDetailsUserTagApplications>?>(
      Types.newParameterizedType(List::class.java,
      ApiProductDetailsUserTagApplications::class.java),
      emptySet(), "userTagApplications")

  private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "maxQuantity")

  /**
   * Volatile lets a constructor cached by one thread be seen by other threads. If two threads race
   * here, the cost is only a repeated reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiProductDetails>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ApiProductDetails)"

  override fun fromJson(reader: JsonReader): ApiProductDetails? {
    var id: String? = null
    var bundleIds: List<String>? = null
    var content: ApiProductContent? = null
    var defaultBundle: String? = null
    var defaultModifiers: List<String>? = null
    var displayName: String? = null
    var images: List<ApiImage>? = null
    var modifierGroups: List<ApiProductModifierGroups>? = null
    var price: Double? = null
    var currency: String? = null
    var displayPrice: String? = null
    var schedule: ApiMenuSchedule? = null
    var validAt: List<String>? = null
    var productClass: String? = null
    var eligibleForPromotion: Boolean? = null
    var userTagApplications: List<ApiProductDetailsUserTagApplications>? = null
    var maxQuantity: Int? = null
    // Bits still set make the synthetic constructor fall back to the default value
    var mask0 = -1
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name that is not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra server fields do not
          // cause errors.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for id fails here at once. A missing id is only caught when the
        // object is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> bundleIds = nullableListOfStringAdapter.fromJson(reader)
        2 -> content = nullableApiProductContentAdapter.fromJson(reader)
        3 -> defaultBundle = nullableStringAdapter.fromJson(reader)
        4 -> defaultModifiers = nullableListOfStringAdapter.fromJson(reader)
        5 -> displayName = nullableStringAdapter.fromJson(reader)
        6 -> images = nullableListOfApiImageAdapter.fromJson(reader)
        7 -> modifierGroups = nullableListOfApiProductModifierGroupsAdapter.fromJson(reader)
        8 -> price = nullableDoubleAdapter.fromJson(reader)
        9 -> currency = nullableStringAdapter.fromJson(reader)
        10 -> displayPrice = nullableStringAdapter.fromJson(reader)
        11 -> schedule = nullableApiMenuScheduleAdapter.fromJson(reader)
        12 -> validAt = nullableListOfStringAdapter.fromJson(reader)
        13 -> productClass = nullableStringAdapter.fromJson(reader)
        14 -> {
          eligibleForPromotion = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 14, the argument position of eligibleForPromotion, passes the value read,
          // even an explicit null, instead of the default.
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> userTagApplications =
            nullableListOfApiProductDetailsUserTagApplicationsAdapter.fromJson(reader)
        16 -> {
          maxQuantity = nullableIntAdapter.fromJson(reader)
          // Clearing bit 16 does the same for maxQuantity, the seventeenth argument, counting from
          // zero.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
      }
    }
    reader.endObject()
    // The parameter list is the seventeen field types in declaration order, then the int mask,
    // then the marker class. A mismatch with ApiProductDetails's constructor makes the lookup fail
    // on the first read.
    val localConstructor: Constructor<ApiProductDetails> = this.constructorRef
        ?: ApiProductDetails::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, ApiProductContent::class.java, String::class.java, List::class.java,
        String::class.java, List::class.java, List::class.java, Double::class.javaObjectType,
        String::class.java, String::class.java, ApiMenuSchedule::class.java, List::class.java,
        String::class.java, Boolean::class.javaObjectType, List::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing id throws a missing-property error here, before the constructor runs. The final
    // null fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        bundleIds,
        content,
        defaultBundle,
        defaultModifiers,
        displayName,
        images,
        modifierGroups,
        price,
        currency,
        displayPrice,
        schedule,
        validAt,
        productClass,
        eligibleForPromotion,
        userTagApplications,
        maxQuantity,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: ApiProductDetails?) {
    // Null input is refused. Callers that need null output wrap this adapter with nullSafe, as the
    // message says.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, null or not. What appears for null values is left to each child
    // adapter and the writer.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("bundleIds")
    nullableListOfStringAdapter.toJson(writer, value.bundleIds)
    writer.name("content")
    nullableApiProductContentAdapter.toJson(writer, value.content)
    writer.name("defaultBundle")
    nullableStringAdapter.toJson(writer, value.defaultBundle)
    writer.name("defaultModifiers")
    nullableListOfStringAdapter.toJson(writer, value.defaultModifiers)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("images")
    nullableListOfApiImageAdapter.toJson(writer, value.images)
    writer.name("modifierGroups")
    nullableListOfApiProductModifierGroupsAdapter.toJson(writer, value.modifierGroups)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value.price)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("displayPrice")
    nullableStringAdapter.toJson(writer, value.displayPrice)
    writer.name("schedule")
    nullableApiMenuScheduleAdapter.toJson(writer, value.schedule)
    writer.name("validAt")
    nullableListOfStringAdapter.toJson(writer, value.validAt)
    writer.name("productClass")
    nullableStringAdapter.toJson(writer, value.productClass)
    writer.name("eligibleForPromotion")
    nullableBooleanAdapter.toJson(writer, value.eligibleForPromotion)
    writer.name("userTagApplications")
    nullableListOfApiProductDetailsUserTagApplicationsAdapter.toJson(writer,
        value.userTagApplications)
    writer.name("maxQuantity")
    nullableIntAdapter.toJson(writer, value.maxQuantity)
    writer.endObject()
  }
}
