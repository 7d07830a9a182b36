/*
 * Converts menu-details JSON to and from ApiMenuDetails using Moshi's streaming reader and writer.
 * The constructor asks the Moshi instance once for an adapter per field type. Both directions hand
 * each value to those adapters, so nested categories, products, schedules, discounts, links and
 * content are handled by whatever adapters Moshi holds for those types. Reading accepts keys in
 * any order, keeps the last value of a repeated key and leaves absent keys null. Writing names all
 * eight keys in a fixed order.
 */
package te2.io.commerce.foodandbeverage.rest

import com.renvodex.te2.core.model.poimenu.ApiMenuSchedule
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiMenuDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMenuDetails>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * branches in fromJson; reordering or inserting a name without renumbering those branches
     * sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "categories", "products",
            "itemSchedules", "schedule", "discounts", "links", "content")
    /**
     * The third argument only labels the lookup for Moshi's error messages; this one String
     * adapter serves the id field alone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")
    private val nullableListOfApiMenuCategoriesAdapter: JsonAdapter<List<ApiMenuCategories>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiMenuCategories::class.java),
                    emptySet(), "categories")
    private val nullableListOfApiProductDetailsAdapter: JsonAdapter<List<ApiProductDetails>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiProductDetails::class.java),
                    emptySet(), "products")
    private val nullableListOfApiMenuScheduleAdapter: JsonAdapter<List<ApiMenuSchedule>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiMenuSchedule::class.java),
                    emptySet(), "itemSchedules")
    private val nullableApiMenuScheduleAdapter: JsonAdapter<ApiMenuSchedule?> =
            moshi.adapter(ApiMenuSchedule::class.java, emptySet(), "schedule")
    private val nullableListOfApiDiscountTypeAdapter: JsonAdapter<List<ApiDiscountType>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiDiscountType::class.java),
                    emptySet(), "discounts")
    private val nullableListOfApiMenuLinksAdapter: JsonAdapter<List<ApiMenuLinks>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiMenuLinks::class.java),
                    emptySet(), "links")
    private val nullableApiMenuContentAdapter: JsonAdapter<ApiMenuContent?> =
            moshi.adapter(ApiMenuContent::class.java, emptySet(), "content")

    /**
     * The capacity is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
     * 14 for the type name and 1 for the closing parenthesis, giving 36.
     */
    override fun toString(): String = StringBuilder(36).apply {
            append("GeneratedJsonAdapter(").append("ApiMenuDetails").append(')')
        }.toString()

    /**
     * Every field starts null, so a key missing from the JSON yields a null property rather than
     * an error; a JSON value that is not an object fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): ApiMenuDetails {
        var id: String? = null
        var categories: List<ApiMenuCategories>? = null
        var products: List<ApiProductDetails>? = null
        var itemSchedules: List<ApiMenuSchedule>? = null
        var schedule: ApiMenuSchedule? = null
        var discounts: List<ApiDiscountType>? = null
        var links: List<ApiMenuLinks>? = null
        var content: ApiMenuContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                        id = nullableStringAdapter.fromJson(reader)
                1 ->
                        categories = nullableListOfApiMenuCategoriesAdapter.fromJson(reader)
                2 ->
                        products = nullableListOfApiProductDetailsAdapter.fromJson(reader)
                3 ->
                        itemSchedules = nullableListOfApiMenuScheduleAdapter.fromJson(reader)
                4 ->
                        schedule = nullableApiMenuScheduleAdapter.fromJson(reader)
                5 ->
                        discounts = nullableListOfApiDiscountTypeAdapter.fromJson(reader)
                6 ->
                        links = nullableListOfApiMenuLinksAdapter.fromJson(reader)
                7 ->
                        content = nullableApiMenuContentAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value, nested arrays or objects included, are skipped to keep
                    // the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader continues after this object.
        reader.endObject()
        // All eight fields are nullable, so any subset of keys builds an instance.
        return ApiMenuDetails(
                        id = id,
                        categories = categories,
                        products = products,
                        itemSchedules = itemSchedules,
                        schedule = schedule,
                        discounts = discounts,
                        links = links,
                        content = content
        )
    }

    /**
     * A null top-level value is rejected here; a nullable ApiMenuDetails must be written through a
     * nullSafe() wrapper of this adapter.
     */
    override fun toJson(writer: JsonWriter, value: ApiMenuDetails?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        // Null properties are still passed to their adapters after the name is written, so whether
        // a null key shows up depends on those adapters and the writer's null setting.
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("categories")
        nullableListOfApiMenuCategoriesAdapter.toJson(writer, value.categories)
        writer.name("products")
        nullableListOfApiProductDetailsAdapter.toJson(writer, value.products)
        writer.name("itemSchedules")
        nullableListOfApiMenuScheduleAdapter.toJson(writer, value.itemSchedules)
        writer.name("schedule")
        nullableApiMenuScheduleAdapter.toJson(writer, value.schedule)
        writer.name("discounts")
        nullableListOfApiDiscountTypeAdapter.toJson(writer, value.discounts)
        writer.name("links")
        nullableListOfApiMenuLinksAdapter.toJson(writer, value.links)
        writer.name("content")
        nullableApiMenuContentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
