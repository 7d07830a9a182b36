/*
 * Converts between ScreenTag and a JSON object whose first four keys are required and whose last
 * two are optional. Child adapters for string, primitive int, boolean, the nested
 * ScreenTagDefinition and a list of ScreenUserTag are fetched from Moshi once, when the adapter is
 * built. fromJson rejects an explicit null for a required key at that key. It checks that every
 * required key was seen only after the object closes. toJson writes all six keys in a fixed order.
 */
package te2.io.userpreferences.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for [ScreenTag] ↔ JSON object
 * `{ tagDefinitionKey, controlType, displayOrder, required, tagDefinition?, userTags? }`.
 *
 * `tagDefinition` and `userTags` are nullable on the wire. When omitted, these
 * fields deserialize as null.
 */
@Suppress("UNCHECKED_CAST")
class ScreenTagJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenTag>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "tagDefinitionKey",
        "controlType",
        "displayOrder",
        "required",
        "tagDefinition",
        "userTags",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tagDefinitionKey",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "displayOrder",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "required",
    )

    private val nullableScreenTagDefinitionAdapter: JsonAdapter<ScreenTagDefinition?> =
        moshi.adapter(
            ScreenTagDefinition::class.java,
            emptySet(),
            "tagDefinition",
        )

    /**
     * Types.newParameterizedType builds the List<ScreenUserTag> type, so Moshi returns a list
     * adapter that reads each element with the adapter it resolves for ScreenUserTag.
     */
    private val nullableListOfScreenUserTagAdapter: JsonAdapter<List<ScreenUserTag>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ScreenUserTag::class.java),
            emptySet(),
            "userTags",
        )

    override fun fromJson(reader: JsonReader): ScreenTag {
        // The required values start as null to mean "not seen yet", so a missing key can be told
        // apart from a present one and reported after the loop.
        var tagDefinitionKey: String? = null
        var controlType: String? = null
        var displayOrder: Int? = null
        var required: Boolean? = null
        var tagDefinition: ScreenTagDefinition? = null
        var userTags: List<ScreenUserTag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the child adapter means the key was present with a JSON null.
                // Util.unexpectedNull turns that into an exception naming the property, so
                // "controlType": null fails at that key instead of at the end.
                0 -> tagDefinitionKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tagDefinitionKey", "tagDefinitionKey", reader)
                1 -> controlType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("controlType", "controlType", reader)
                2 -> displayOrder = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                3 -> required = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("required", "required", reader)
                4 -> tagDefinition = nullableScreenTagDefinitionAdapter.fromJson(reader)
                5 -> userTags = nullableListOfScreenUserTagAdapter.fromJson(reader)
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks happen only here, after endObject, so an object lacking displayOrder is
        // read to its end before Util.missingProperty throws. The checks run in argument order, so
        // if both tagDefinitionKey and required are missing, the error names tagDefinitionKey.
        return ScreenTag(
            tagDefinitionKey = tagDefinitionKey
                ?: throw Util.missingProperty("tagDefinitionKey", "tagDefinitionKey", reader),
            controlType = controlType
                ?: throw Util.missingProperty("controlType", "controlType", reader),
            displayOrder = displayOrder
                ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
            required = required
                ?: throw Util.missingProperty("required", "required", reader),
            tagDefinition = tagDefinition,
            userTags = userTags,
        )
    }

    override fun toJson(writer: JsonWriter, value: ScreenTag?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagDefinitionKey")
        stringAdapter.toJson(writer, value.tagDefinitionKey)
        writer.name("controlType")
        stringAdapter.toJson(writer, value.controlType)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        writer.name("required")
        booleanAdapter.toJson(writer, value.required)
        // The name is written even when tagDefinition is null. Whether the output then holds
        // "tagDefinition": null or drops the key depends on the writer's serializeNulls setting.
        writer.name("tagDefinition")
        nullableScreenTagDefinitionAdapter.toJson(writer, value.tagDefinition)
        writer.name("userTags")
        nullableListOfScreenUserTagAdapter.toJson(writer, value.userTags)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("ScreenTag").append(')')
        }
}
