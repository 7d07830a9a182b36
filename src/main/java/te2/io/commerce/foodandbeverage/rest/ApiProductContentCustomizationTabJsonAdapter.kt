/*
 * Converts ApiProductContentCustomizationTab to and from a JSON object with a title string and an
 * items array. Each items element is handed to the moshi adapter for
 * ApiProductContentCustomizationTabItem, so element parsing follows whatever adapter moshi
 * supplies for that type. Both child adapters are fetched once at construction and reused on every
 * call.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiProductContentCustomizationTabJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiProductContentCustomizationTab>() {

    /**
     * selectName yields 0 for title, 1 for items and -1 otherwise; the when branches in fromJson
     * must match this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")
    /**
     * Built from a parameterized List type so moshi returns a list adapter that delegates each
     * element to the item adapter.
     */
    private val nullableListOfApiProductContentCustomizationTabItemAdapter:
            JsonAdapter<List<ApiProductContentCustomizationTabItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiProductContentCustomizationTabItem::class.java), emptySet(), "items")

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(").append("ApiProductContentCustomizationTab").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiProductContentCustomizationTab? {
        // Missing keys stay null, and an explicit JSON null also yields null, so callers see no
        // difference between the two.
        var title: String? = null
        var items: List<ApiProductContentCustomizationTabItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> title = this.nullableStringAdapter.fromJson(reader)
                1 -> items = this.nullableListOfApiProductContentCustomizationTabItemAdapter
                        .fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiProductContentCustomizationTab(
            title = title,
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiProductContentCustomizationTab?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, including items when null, subject to the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("items")
        this.nullableListOfApiProductContentCustomizationTabItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
