/*
 * Converts between JSON objects and Screen values with Moshi, reading fields in any order and
 * writing them in one fixed order. fromJson finds each name's index in the options table, decodes
 * the value with the delegate adapter for that field's type, and holds it in a local until the
 * object closes; only then does it build a Screen. Four fields are required and may not be JSON
 * null; the two description fields are optional. toJson rejects a null Screen and writes all six
 * names in the same order as the options table.
 */
package te2.io.userpreferences.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Screen>() {
    /**
     * Each name's position here is the index that selectName returns, so the branches in fromJson
     * depend on this order; inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("screenKey",
        "label", "screenOrder", "tags", "descriptionTitle", "descriptionText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "screenKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "screenOrder")

    private val listOfScreenTagAdapter: JsonAdapter<List<ScreenTag>> =
        moshi.adapter<List<ScreenTag>>(Types.newParameterizedType(List::class.java, ScreenTag::class.java),
        emptySet(), "tags")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "descriptionTitle")

    /**
     * The capacity of 28 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 6
     * for "Screen" and 1 for the closing parenthesis.
     */
    public override fun toString(): String {
        val sb: StringBuilder = StringBuilder(28)
        sb.append("GeneratedJsonAdapter(").append("Screen").append(')')
        return sb.toString()
    }

    /**
     * Each local stays null until its key is seen, so after the loop null means the key was
     * absent; the required fields are checked for this only once the whole object has been read.
     */
    public override fun fromJson(reader: JsonReader): Screen {
        var screenKey: String? = null
        var label: String? = null
        var screenOrder: Int? = null
        var tags: List<ScreenTag>? = null
        var descriptionTitle: String? = null
        var descriptionText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and an explicit
            // null on a required key throws at once instead of waiting for the missing-property
            // check.
            when (reader.selectName(this.options)) {
                0 -> screenKey = this.stringAdapter.fromJson(reader) ?:
                		throw Util.unexpectedNull("screenKey", "screenKey", reader)
                1 -> label = this.stringAdapter.fromJson(reader) ?:
                		throw Util.unexpectedNull("label", "label", reader)
                2 -> screenOrder = this.intAdapter.fromJson(reader) ?:
                		throw Util.unexpectedNull("screenOrder", "screenOrder", reader)
                3 -> tags = this.listOfScreenTagAdapter.fromJson(reader) ?:
                		throw Util.unexpectedNull("tags", "tags", reader)
                // Both description fields use the nullable adapter, so an explicit null and an
                // absent key both leave them null.
                4 -> descriptionTitle = this.nullableStringAdapter.fromJson(reader)
                5 -> descriptionText = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names return -1, and both the name and its value, including any
                    // nested object or array, are consumed so the loop can move on to the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"label":"A","screenOrder":1,"tags":[]} reaches this point with screenKey
        // still null, so the first argument throws a missing-property error for screenKey.
        return Screen(
            screenKey ?: throw Util.missingProperty("screenKey", "screenKey", reader),
            label ?: throw Util.missingProperty("label", "label", reader),
            screenOrder ?: throw Util.missingProperty("screenOrder", "screenOrder", reader),
            tags ?: throw Util.missingProperty("tags", "tags", reader),
            descriptionTitle,
            descriptionText
        )
    }

    public override fun toJson(writer: JsonWriter, value: Screen?) {
        // Only a non-null Screen can be written; callers that may pass null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screenKey")
        this.stringAdapter.toJson(writer, value.screenKey)
        writer.name("label")
        this.stringAdapter.toJson(writer, value.label)
        writer.name("screenOrder")
        this.intAdapter.toJson(writer, value.screenOrder)
        writer.name("tags")
        this.listOfScreenTagAdapter.toJson(writer, value.tags)
        writer.name("descriptionTitle")
        // Null descriptions are passed to the writer, which decides from its serializeNulls
        // setting whether the name and null appear in the output.
        this.nullableStringAdapter.toJson(writer, value.descriptionTitle)
        writer.name("descriptionText")
        this.nullableStringAdapter.toJson(writer, value.descriptionText)
        writer.endObject()
    }
}
