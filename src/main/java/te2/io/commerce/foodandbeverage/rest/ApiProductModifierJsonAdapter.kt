/*
 * Converts ApiProductModifier, one entry in a group's modifiers list, to and from JSON. fromJson
 * matches eleven keys by their position in options, stores them in locals, skips unknown keys
 * together with their values and builds the modifier once the object closes. toJson writes every
 * key back in the same order. Nested values go to other adapters: content to the one Moshi returns
 * for ApiProductModifierContent and images to the one for ApiImage, while five string fields share
 * one string adapter.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiProductModifierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProductModifier>() {
    /**
     * Positions 0 to 10 here are the branch numbers in fromJson; inserting a name in the middle
     * shifts every later index, so the when must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "action",
            "content",
            "displayName",
            "images",
            "min",
            "max",
            "price",
            "currency",
            "displayPrice",
            "scheduleId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableApiProductModifierContentAdapter: JsonAdapter<ApiProductModifierContent?> =
            moshi.adapter(ApiProductModifierContent::class.java, emptySet(), "content")

    private val nullableApiImageAdapter: JsonAdapter<ApiImage?> = moshi.adapter(ApiImage::class.java,
            emptySet(), "images")

    /**
     * The boxed Integer from javaObjectType lets min and max be null; the isRequired extension
     * tests min, so a min of 1 marks the modifier as required while null or 0 does not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "min")

    /**
     * price is decoded as a boxed Double, so a JSON integer such as 3 becomes 3.0; currency and
     * displayPrice are separate strings and are not derived from price here.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "price")

    /**
     * 40 characters: 21 for "GeneratedJsonAdapter(", 18 for the type name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ApiProductModifier").append(')') }

    public override fun fromJson(reader: JsonReader): ApiProductModifier {
        var id: String? = null
        var action: String? = null
        var content: ApiProductModifierContent? = null
        var displayName: String? = null
        var images: ApiImage? = null
        var min: Int? = null
        var max: Int? = null
        var price: Double? = null
        var currency: String? = null
        var displayPrice: String? = null
        var scheduleId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> action = nullableStringAdapter.fromJson(reader)
                // content is decoded completely before the loop moves on, so an exception thrown
                // inside it aborts the whole modifier.
                2 -> content = nullableApiProductModifierContentAdapter.fromJson(reader)
                3 -> displayName = nullableStringAdapter.fromJson(reader)
                4 -> images = nullableApiImageAdapter.fromJson(reader)
                5 -> min = nullableIntAdapter.fromJson(reader)
                6 -> max = nullableIntAdapter.fromJson(reader)
                7 -> price = nullableDoubleAdapter.fromJson(reader)
                8 -> currency = nullableStringAdapter.fromJson(reader)
                9 -> displayPrice = nullableStringAdapter.fromJson(reader)
                10 -> scheduleId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader just past this object, where the list
        // adapter for a group's modifiers reads the next element.
        reader.endObject()
        return ApiProductModifier(
                id = id,
                action = action,
                content = content,
                displayName = displayName,
                images = images,
                min = min,
                max = max,
                price = price,
                currency = currency,
                displayPrice = displayPrice,
                scheduleId = scheduleId
        )
    }

    public override fun toJson(writer: JsonWriter, value: ApiProductModifier?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("content")
        nullableApiProductModifierContentAdapter.toJson(writer, value.content)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("images")
        nullableApiImageAdapter.toJson(writer, value.images)
        writer.name("min")
        nullableIntAdapter.toJson(writer, value.min)
        writer.name("max")
        nullableIntAdapter.toJson(writer, value.max)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("displayPrice")
        nullableStringAdapter.toJson(writer, value.displayPrice)
        writer.name("scheduleId")
        nullableStringAdapter.toJson(writer, value.scheduleId)
        writer.endObject()
    }
}
