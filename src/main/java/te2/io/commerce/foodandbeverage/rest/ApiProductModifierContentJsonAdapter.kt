/*
 * Converts ApiProductModifierContent to and from a JSON object with four optional keys. fromJson
 * walks the object once, matching each key against options and storing the decoded value in a
 * local, then builds the result from those locals after the closing brace. toJson writes the same
 * four keys in a fixed order. The nutritional-info adapter decodes nutritionalInfo and one string
 * adapter serves the other three fields, so every field accepts JSON null.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiProductModifierContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProductModifierContent>() {
    /**
     * selectName returns a key's position in this list, so "nutritionalInfo" is 0 and
     * "unitSingular" is 3; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "nutritionalInfo",
            "tileText",
            "unitPlural",
            "unitSingular"
    )

    private val nullableApiProductContentNutritionalInfoAdapter:
            JsonAdapter<ApiProductContentNutritionalInfo?> = moshi.adapter(ApiProductContentNutritionalInfo::class.java,
            emptySet(), "nutritionalInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "tileText")

    /**
     * Capacity 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for the type name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ApiProductModifierContent").append(')') }

    public override fun fromJson(reader: JsonReader): ApiProductModifierContent {
        var nutritionalInfo: ApiProductContentNutritionalInfo? = null
        var tileText: String? = null
        var unitPlural: String? = null
        var unitSingular: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its field null, and a repeated key keeps the
            // last value read.
            when (reader.selectName(options)) {
                0 -> nutritionalInfo = nullableApiProductContentNutritionalInfoAdapter.fromJson(reader)
                1 -> tileText = nullableStringAdapter.fromJson(reader)
                2 -> unitPlural = nullableStringAdapter.fromJson(reader)
                3 -> unitSingular = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiProductModifierContent(
                nutritionalInfo = nutritionalInfo,
                tileText = tileText,
                unitPlural = unitPlural,
                unitSingular = unitSingular
        )
    }

    public override fun toJson(writer: JsonWriter, value: ApiProductModifierContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nutritionalInfo")
        nullableApiProductContentNutritionalInfoAdapter.toJson(writer, value.nutritionalInfo)
        writer.name("tileText")
        nullableStringAdapter.toJson(writer, value.tileText)
        writer.name("unitPlural")
        nullableStringAdapter.toJson(writer, value.unitPlural)
        writer.name("unitSingular")
        nullableStringAdapter.toJson(writer, value.unitSingular)
        writer.endObject()
    }
}
