/*
 * Converts ApiProduct to and from a nine-key JSON object via Moshi. fromJson reads keys in any
 * order and hands strings, the Int quantity, the boxed Double price, the untyped modifier maps and
 * the ApiImage list to adapters fetched from Moshi at construction. It tracks in a bitmask whether
 * quantity was seen. It then creates the object through a cached reflected constructor that
 * receives that mask. toJson writes the nine keys back in a fixed order.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ApiProductJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProduct>() {
    /**
     * The position of each key here is what selectName returns, and it must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lineItemId", "productId", "quantity",
        "displayName", "displayPrice", "price", "modifiers", "specialInstructions",
        "images")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lineItemId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    /**
     * javaObjectType requests the boxed Double, so a JSON null is accepted and stored as null
     * instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?>
            = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    /**
     * Each modifier is read as a plain String-to-Any map, not as ApiProductModifier. Moshi's
     * untyped reading turns JSON numbers into Double and nested objects into maps.
     */
    private val nullableMutableListOfMapOfStringAnyAdapter: JsonAdapter<MutableList<MutableMap<String, Any>>?>
            = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)), emptySet(),
        "modifiers")

    private val nullableListOfApiImageAdapter: JsonAdapter<List<ApiImage>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, ApiImage::class.java), emptySet(), "images")

    @Volatile
    private var constructorRef: Constructor<ApiProduct>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ApiProduct").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiProduct {
        var lineItemId: String? = null
        var productId: String? = null
        var quantity: Int = 0
        var displayName: String? = null
        var displayPrice: String? = null
        var price: Double? = null
        var modifiers: MutableList<MutableMap<String, Any>>? = null
        var specialInstructions: String? = null
        var images: List<ApiImage>? = null
        // Only quantity, parameter 2, ever clears a bit. A body with quantity gives -5; one
        // without leaves -1, so the constructor falls back to the class default for quantity.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> lineItemId = this.nullableStringAdapter.fromJson(reader)
                1 -> productId = this.nullableStringAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for quantity throws instead of becoming zero, and a non-integer
                    // number also fails in the Int adapter.
                    quantity = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> displayName = this.nullableStringAdapter.fromJson(reader)
                4 -> displayPrice = this.nullableStringAdapter.fromJson(reader)
                5 -> price = this.nullableDoubleAdapter.fromJson(reader)
                6 -> modifiers = this.nullableMutableListOfMapOfStringAnyAdapter.fromJson(reader)
                7 -> {
                    specialInstructions = this.nullableStringAdapter.fromJson(reader)
                    // The field is nullable so don't reset any bit
                }
                8 -> images = this.nullableListOfApiImageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value keeps the reader positioned on the next
                    // key when a field is unknown.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ApiProduct> = this.constructorRef ?: ApiProduct::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.java, String::class.java, String::class.java, Double::class.javaObjectType, MutableList::class.java, String::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            lineItemId,
            productId,
            quantity,
            displayName,
            displayPrice,
            price,
            modifiers,
            specialInstructions,
            images,
            mask0,
            null
        )
    }

    /**
     * Null input is rejected; wrap the adapter with nullSafe to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ApiProduct?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineItemId")
        this.nullableStringAdapter.toJson(writer, value.lineItemId)
        writer.name("productId")
        this.nullableStringAdapter.toJson(writer, value.productId)
        writer.name("quantity")
        this.intAdapter.toJson(writer, value.quantity)
        writer.name("displayName")
        this.nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("displayPrice")
        this.nullableStringAdapter.toJson(writer, value.displayPrice)
        writer.name("price")
        this.nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("modifiers")
        // The cast only restates the adapter's declared type; the entries are written as whatever
        // values the maps hold.
        this.nullableMutableListOfMapOfStringAnyAdapter.toJson(writer, value.modifiers as MutableList<MutableMap<String, Any>>?)
        writer.name("specialInstructions")
        this.nullableStringAdapter.toJson(writer, value.specialInstructions)
        writer.name("images")
        this.nullableListOfApiImageAdapter.toJson(writer, value.images)
        writer.endObject()
    }
}
