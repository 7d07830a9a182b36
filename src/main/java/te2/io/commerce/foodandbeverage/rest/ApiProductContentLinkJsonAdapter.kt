/*
 * Converts ApiProductContentLink to and from a JSON object with string keys src and text. fromJson
 * matches names against a prebuilt options table, decodes both values with one shared nullable
 * string adapter and skips other keys; toJson writes src then text.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiProductContentLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductContentLink>() {

    /**
     * selectName returns 0 for src, 1 for text and -1 otherwise, matching fromJson's branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "src",
        "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "src")

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("ApiProductContentLink").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiProductContentLink? {
        // Keys absent from the JSON leave these null, and a repeated key keeps its last value.
        var src: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> src = this.nullableStringAdapter.fromJson(reader)
                1 -> text = this.nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiProductContentLink(
            src = src,
            text = text
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiProductContentLink?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written; null values follow the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("src")
        this.nullableStringAdapter.toJson(writer, value.src)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
