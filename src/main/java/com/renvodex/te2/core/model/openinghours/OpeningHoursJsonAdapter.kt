/*
 * Converts OpeningHours to and from a JSON object with six members. Delegate adapters for String,
 * Boolean and OpeningSchedule are fetched from Moshi once in the constructor and reused on every
 * call. A single String adapter serves label, status, statusLabel and url. fromJson collects
 * members into nullable locals in whatever order they arrive and skips unknown names. It builds
 * the object only if all six members were seen with non-null values. toJson writes the members in
 * the same order as the option list.
 */
package com.renvodex.te2.core.model.openinghours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpeningHoursJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningHours>() {
    private val options =
            JsonReader.Options.of("label", "status", "statusLabel", "displaySchedule", "url", "schedule")
    /**
     * Registered under the name label, but this one adapter reads and writes all four String
     * members.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "displaySchedule")
    private val openingScheduleAdapter: JsonAdapter<OpeningSchedule> = moshi.adapter(OpeningSchedule::class.java, emptySet(), "schedule")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OpeningHours" + ")"
    }

    /**
     * Each local stays null until its member is read, and a member that appears twice keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): OpeningHours {
        var label: String? = null
        var status: String? = null
        var statusLabel: String? = null
        var displaySchedule: Boolean? = null
        var url: String? = null
        var schedule: OpeningSchedule? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the option list: 0 label, 1 status, 2 statusLabel, 3 displaySchedule,
            // 4 url, 5 schedule. Reordering that list changes which branch fills which field.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A member that is present but holds JSON null fails here with unexpectedNull,
                    // before the rest of the object is read. The same applies in every branch.
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "label",
                        "label",
                        reader
                    )
                }
                1 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }
                2 -> {
                    statusLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusLabel",
                        "statusLabel",
                        reader
                    )
                }
                3 -> {
                    displaySchedule = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displaySchedule",
                        "displaySchedule",
                        reader
                    )
                }
                4 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                }
                5 -> {
                    schedule =
                            openingScheduleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "schedule",
                                "schedule",
                                reader
                            )
                }
            }
        }
        reader.endObject()
        // The missing checks run in constructor-argument order, so if both label and url are
        // absent, the exception names label.
        return OpeningHours(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            statusLabel = statusLabel ?: throw Util.missingProperty(
                "statusLabel",
                "statusLabel",
                reader
            ),
            displaySchedule = displaySchedule ?: throw Util.missingProperty(
                "displaySchedule",
                "displaySchedule",
                reader
            ),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            schedule = schedule ?: throw Util.missingProperty("schedule", "schedule", reader)
        )
    }

    /**
     * Null input is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: OpeningHours?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output member order is fixed and does not depend on the order in which fromJson
        // accepted the members.
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("statusLabel")
        stringAdapter.toJson(writer, value.statusLabel)
        writer.name("displaySchedule")
        booleanAdapter.toJson(writer, value.displaySchedule)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("schedule")
        openingScheduleAdapter.toJson(writer, value.schedule)
        writer.endObject()
    }

}
