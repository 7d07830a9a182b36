/*
 * Converts between JSON objects and ScreenTagDefinition values with Moshi. fromJson walks the
 * object's keys, maps each one to an index in the options table, decodes the value with the
 * delegate adapter for that type, and keeps it in a local variable. After the object is closed, it
 * checks that every required field was seen and then builds the definition. Seven fields are
 * required and non-null, and four strings are optional. toJson writes all eleven names in the
 * table's order and rejects a null value.
 */
package te2.io.userpreferences.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScreenTagDefinitionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScreenTagDefinition>() {
    /**
     * selectName returns a name's position in this list, and the numbered branches in fromJson
     * must line up with it: index 8 is supportsSegmentation and index 10 is values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId",
        "venueId", "tagKey", "title", "label", "imageUrl", "type", "defaultValue",
        "supportsSegmentation", "userTagLevel", "values")

    /**
     * One string adapter serves all five required string fields, customerId, tagKey, title, type
     * and userTagLevel; the name passed here only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "customerId")

    /**
     * This adapter also serves label, imageUrl and defaultValue, so all four optional strings
     * accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "venueId")

    /**
     * Only supportsSegmentation goes through this adapter; a null result becomes an
     * unexpected-null error in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "supportsSegmentation")

    /**
     * Element decoding is delegated to whatever adapter Moshi supplies for
     * ScreenTagDefinitionValue, so an error in one element fails the whole definition.
     */
    private val listOfScreenTagDefinitionValueAdapter: JsonAdapter<List<ScreenTagDefinitionValue>>
    = moshi.adapter<List<ScreenTagDefinitionValue>>(Types.newParameterizedType(List::class.java,
        ScreenTagDefinitionValue::class.java), emptySet(), "values")

    /**
     * The capacity of 41 equals the exact output length: 21 characters for
     * "GeneratedJsonAdapter(", 19 for "ScreenTagDefinition" and 1 for ")".
     */
    public override fun toString(): String {
        val sb: StringBuilder = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("ScreenTagDefinition").append(')')
        return sb.toString()
    }

    /**
     * Every local starts as null, meaning not yet seen; the required ones are checked only after
     * endObject, so the error for an absent key is raised after the whole object has been read.
     */
    public override fun fromJson(reader: JsonReader): ScreenTagDefinition {
        var customerId: String? = null
        var venueId: String? = null
        var tagKey: String? = null
        var title: String? = null
        var label: String? = null
        var imageUrl: String? = null
        var type: String? = null
        var defaultValue: String? = null
        var supportsSegmentation: Boolean? = null
        var userTagLevel: String? = null
        var values: List<ScreenTagDefinitionValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key overwrites the earlier value; a
            // required key that holds an explicit null throws immediately with an unexpected-null
            // error.
            when (reader.selectName(this.options)) {
                0 -> customerId = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("customerId", "customerId", reader)
                1 -> venueId = this.nullableStringAdapter.fromJson(reader)
                2 -> tagKey = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tagKey", "tagKey", reader)
                3 -> title = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)
                4 -> label = this.nullableStringAdapter.fromJson(reader)
                5 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
                6 -> type = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                7 -> defaultValue = this.nullableStringAdapter.fromJson(reader)
                8 -> supportsSegmentation = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("supportsSegmentation", "supportsSegmentation", reader)
                9 -> userTagLevel = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userTagLevel", "userTagLevel", reader)
                // An empty array is accepted and gives an empty list; only a JSON null or an
                // absent key is rejected.
                10 -> values = this.listOfScreenTagDefinitionValueAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("values", "values", reader)
                -1 -> {
                    // Unrecognised keys are dropped along with their whole value, so extra fields
                    // in the JSON do not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments follow the constructor's order, not the order the keys arrived in; an absent
        // required key throws a missing-property error here, while absent optional strings pass as
        // null.
        return ScreenTagDefinition(
            customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
            venueId,
            tagKey ?: throw Util.missingProperty("tagKey", "tagKey", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            label,
            imageUrl,
            type ?: throw Util.missingProperty("type", "type", reader),
            defaultValue,
            supportsSegmentation ?: throw Util.missingProperty("supportsSegmentation", "supportsSegmentation", reader),
            userTagLevel ?: throw Util.missingProperty("userTagLevel", "userTagLevel", reader),
            values ?: throw Util.missingProperty("values", "values", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ScreenTagDefinition?) {
        // Writing a null definition is refused; nullSafe() gives a wrapper that writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including null optional strings, whose output depends on the
        // writer's serializeNulls setting, in the same order as the options table.
        writer.beginObject()
        writer.name("customerId")
        this.stringAdapter.toJson(writer, value.customerId)
        writer.name("venueId")
        this.nullableStringAdapter.toJson(writer, value.venueId)
        writer.name("tagKey")
        this.stringAdapter.toJson(writer, value.tagKey)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value.label)
        writer.name("imageUrl")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("defaultValue")
        this.nullableStringAdapter.toJson(writer, value.defaultValue)
        writer.name("supportsSegmentation")
        this.booleanAdapter.toJson(writer, value.supportsSegmentation)
        writer.name("userTagLevel")
        this.stringAdapter.toJson(writer, value.userTagLevel)
        writer.name("values")
        this.listOfScreenTagDefinitionValueAdapter.toJson(writer, value.values)
        writer.endObject()
    }
}
