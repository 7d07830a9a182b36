/*
 * Reads and writes ApiMenuCategories as a JSON object through Moshi. fromJson matches each name
 * against the options table, routes the value to one of five shared adapters, and discards names
 * it does not know. Afterwards it checks that id was seen and builds the object through Kotlin's
 * defaults constructor, looked up once by reflection and kept in constructorRef. The mask passed
 * with it lets an absent eligibleForPromotion take its declared default. toJson emits all ten
 * names in declaration order.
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

class ApiMenuCategoriesJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMenuCategories>() {
  /**
   * Index n here is branch n in fromJson, and index 9 also matches bit 9 of the mask, so the order
   * must not change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "bundles", "categoryGroup",
      "children", "displayName", "featuredProducts", "products", "schedule", "validAt",
      "eligibleForPromotion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * One List<String> adapter, built from a parameterized type, serves all five list fields, not
   * just bundles.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "bundles")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "categoryGroup")

  private val nullableApiMenuScheduleAdapter: JsonAdapter<ApiMenuSchedule?> =
      moshi.adapter<ApiMenuSchedule?>(ApiMenuSchedule::class.java, emptySet(), "schedule")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "eligibleForPromotion")

  @Volatile
  private var constructorRef: Constructor<ApiMenuCategories>? = null

  /**
   * Capacity 39 is the exact length: 21 prefix characters, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ApiMenuCategories").append(')')
    }

  override fun fromJson(reader: JsonReader): ApiMenuCategories {
    var id: String? = null
    var bundles: List<String>? = null
    var categoryGroup: String? = null
    var children: List<String>? = null
    var displayName: String? = null
    var featuredProducts: List<String>? = null
    var products: List<String>? = null
    var schedule: ApiMenuSchedule? = null
    var validAt: List<String>? = null
    var eligibleForPromotion: Boolean = false
    // A cleared bit tells the defaults constructor to keep the parsed value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the other text fields, id rejects an explicit null at once; an id key that
          // never appears is caught later by missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          bundles = nullableListOfStringAdapter.fromJson(reader)
        }
        2 -> {
          categoryGroup = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          children = nullableListOfStringAdapter.fromJson(reader)
        }
        4 -> {
          displayName = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          featuredProducts = nullableListOfStringAdapter.fromJson(reader)
        }
        6 -> {
          products = nullableListOfStringAdapter.fromJson(reader)
        }
        7 -> {
          schedule = nullableApiMenuScheduleAdapter.fromJson(reader)
        }
        8 -> {
          validAt = nullableListOfStringAdapter.fromJson(reader)
        }
        9 -> {
          // A JSON null is an error here even though the property has a default; only a missing
          // key falls back to it.
          eligibleForPromotion = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("eligibleForPromotion", "eligibleForPromotion", reader)
          // 0xfffffdff has only bit 9 cleared, the place of eligibleForPromotion among the ten
          // regular parameters, so the parsed value overrides the default.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Names outside the options table give -1; skipping both the name and its value keeps
          // the reader aligned for the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<ApiMenuCategories> = this.constructorRef
        ?: ApiMenuCategories::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            String::class.java, List::class.java, String::class.java, List::class.java, List::class.java,
            ApiMenuSchedule::class.java, List::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the declared constructor order, then the mask, then null for the marker;
    // for an object holding only an id, the mask stays -1 and eligibleForPromotion comes from the
    // default.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        bundles,
        categoryGroup,
        children,
        displayName,
        featuredProducts,
        products,
        schedule,
        validAt,
        eligibleForPromotion,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiMenuCategories?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("bundles")
    nullableListOfStringAdapter.toJson(writer, value.bundles)
    writer.name("categoryGroup")
    nullableStringAdapter.toJson(writer, value.categoryGroup)
    writer.name("children")
    nullableListOfStringAdapter.toJson(writer, value.children)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("featuredProducts")
    nullableListOfStringAdapter.toJson(writer, value.featuredProducts)
    writer.name("products")
    nullableListOfStringAdapter.toJson(writer, value.products)
    writer.name("schedule")
    nullableApiMenuScheduleAdapter.toJson(writer, value.schedule)
    writer.name("validAt")
    nullableListOfStringAdapter.toJson(writer, value.validAt)
    writer.name("eligibleForPromotion")
    booleanAdapter.toJson(writer, value.eligibleForPromotion)
    writer.endObject()
  }
}
