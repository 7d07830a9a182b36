/*
 * Converts ApiProductContentCustomizationTabItem to and from a JSON object keyed id, type and
 * section. fromJson walks the object once, matches each name against a prebuilt options table, and
 * decodes every value with one shared nullable string adapter. toJson writes the three names in a
 * fixed order.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiProductContentCustomizationTabItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiProductContentCustomizationTabItem>() {

    /**
     * Order matters: selectName returns 0 for id, 1 for type, 2 for section and -1 for any other
     * name, and fromJson's branches rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "section")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(").append("ApiProductContentCustomizationTabItem").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiProductContentCustomizationTabItem? {
        // Keys absent from the JSON leave these null; a repeated key keeps its last value.
        var id: String? = null
        var type: String? = null
        var section: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> type = this.nullableStringAdapter.fromJson(reader)
                2 -> section = this.nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiProductContentCustomizationTabItem(
            id = id,
            type = type,
            section = section
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiProductContentCustomizationTabItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written; whether a null value appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.name("section")
        this.nullableStringAdapter.toJson(writer, value.section)
        writer.endObject()
    }
}
