/*
 * Converts ApiMenuAvailability to and from JSON by matching five known keys. Values go to string,
 * nested-content and list-of-string adapters obtained from Moshi. The class has no default
 * arguments, so fromJson calls the constructor directly and absent keys stay null. Unknown keys
 * are skipped, and toJson writes all five keys in a fixed order.
 */
package com.renvodex.te2.core.model.poimenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiMenuAvailabilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMenuAvailability>() {
    /**
     * Each key's position here is the index selectName returns: id 0, content 1,
     * daysOfWeekAvailable 2, beginningOfAvailability 3, endOfAvailability 4. Any reordering must
     * keep the when branches in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content",
            "daysOfWeekAvailable", "beginningOfAvailability", "endOfAvailability")

    /**
     * One nullable string adapter serves id and both time strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Nested content is decoded through Moshi's adapter for ApiMenuAvailabilityContent, so the
     * empty-string defaults apply inside "content".
     */
    private val nullableApiMenuAvailabilityContentAdapter: JsonAdapter<ApiMenuAvailabilityContent?>
            = moshi.adapter(ApiMenuAvailabilityContent::class.java, emptySet(), "content")

    /**
     * newParameterizedType builds the List<String> type so Moshi resolves a collection adapter
     * with String elements.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "daysOfWeekAvailable")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ApiMenuAvailability").append(')') }

    override fun fromJson(reader: JsonReader): ApiMenuAvailability {
        var id: String? = null
        var content: ApiMenuAvailabilityContent? = null
        var daysOfWeekAvailable: List<String>? = null
        var beginningOfAvailability: String? = null
        var endOfAvailability: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> content = nullableApiMenuAvailabilityContentAdapter.fromJson(reader)
                2 -> daysOfWeekAvailable = nullableListOfStringAdapter.fromJson(reader)
                3 -> beginningOfAvailability = nullableStringAdapter.fromJson(reader)
                4 -> endOfAvailability = nullableStringAdapter.fromJson(reader)
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The result is always the base class, so decoding ApiMenuSchedule JSON with this adapter
        // drops its extra fields.
        return ApiMenuAvailability(
            id = id,
            content = content,
            daysOfWeekAvailable = daysOfWeekAvailable,
            beginningOfAvailability = beginningOfAvailability,
            endOfAvailability = endOfAvailability
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiMenuAvailability?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("content")
        nullableApiMenuAvailabilityContentAdapter.toJson(writer, value.content)
        writer.name("daysOfWeekAvailable")
        nullableListOfStringAdapter.toJson(writer, value.daysOfWeekAvailable)
        writer.name("beginningOfAvailability")
        nullableStringAdapter.toJson(writer, value.beginningOfAvailability)
        writer.name("endOfAvailability")
        nullableStringAdapter.toJson(writer, value.endOfAvailability)
        writer.endObject()
    }
}
