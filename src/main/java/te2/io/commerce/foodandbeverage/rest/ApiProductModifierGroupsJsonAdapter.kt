/*
 * Converts ApiProductModifierGroups to and from a JSON object with six optional keys. fromJson
 * reads keys in any order into locals, skipping unknown ones, and constructs the group only after
 * the whole object is consumed. toJson emits all six keys in the order of options. The modifiers
 * array is decoded element by element through the adapter Moshi supplies for ApiProductModifier,
 * so each modifier in a group follows that adapter's rules.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApiProductModifierGroupsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProductModifierGroups>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "category",
            "id",
            "displayName",
            "max",
            "min",
            "modifiers"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "category")

    /**
     * javaObjectType asks for a boxed Integer, so a JSON null for max or min becomes null instead
     * of failing; both keys share this one adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "max")

    /**
     * Builds the type List<ApiProductModifier> at runtime, because a plain class literal cannot
     * carry the element type.
     */
    private val nullableListOfApiProductModifierAdapter:
            JsonAdapter<List<ApiProductModifier>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiProductModifier::class.java),
                    emptySet(), "modifiers")

    /**
     * 46 characters: 21 for "GeneratedJsonAdapter(", 24 for the type name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ApiProductModifierGroups").append(')') }

    public override fun fromJson(reader: JsonReader): ApiProductModifierGroups {
        var category: String? = null
        var id: String? = null
        var displayName: String? = null
        var max: Int? = null
        var min: Int? = null
        var modifiers: List<ApiProductModifier>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> category = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> displayName = nullableStringAdapter.fromJson(reader)
                3 -> max = nullableIntAdapter.fromJson(reader)
                // A JSON number with a fraction, such as 1.5, makes the Int adapter throw rather
                // than round, which aborts the whole group.
                4 -> min = nullableIntAdapter.fromJson(reader)
                5 -> modifiers = nullableListOfApiProductModifierAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiProductModifierGroups(
                category = category,
                id = id,
                displayName = displayName,
                max = max,
                min = min,
                modifiers = modifiers
        )
    }

    public override fun toJson(writer: JsonWriter, value: ApiProductModifierGroups?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("max")
        nullableIntAdapter.toJson(writer, value.max)
        writer.name("min")
        nullableIntAdapter.toJson(writer, value.min)
        writer.name("modifiers")
        nullableListOfApiProductModifierAdapter.toJson(writer, value.modifiers)
        writer.endObject()
    }
}
