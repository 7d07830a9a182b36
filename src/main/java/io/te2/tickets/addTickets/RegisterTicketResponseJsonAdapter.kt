/*
 * Converts between JSON objects and RegisterTicketResponse with Moshi, handing each field to the
 * adapter Moshi supplies for that field's type. Reading matches keys against a prebuilt options
 * table and collects both values into nullable locals. The response is built only after the object
 * closes, so key order in the JSON does not matter. Writing emits both fields in a fixed order and
 * rejects a null value.
 */
package io.te2.tickets.addTickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterTicketResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterTicketResponse>() {
    /**
     * Index order matters: selectName returns 0 for entitlementsState and 1 for processingMode,
     * which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
            "entitlementsState",
            "processingMode"
    )

    private val entitlementsStateAdapter: JsonAdapter<EntitlementsState> =
            moshi.adapter(EntitlementsState::class.java, emptySet(), "entitlementsState")

    private val processingModeAdapter: JsonAdapter<ProcessingMode> =
            moshi.adapter(ProcessingMode::class.java, emptySet(), "processingMode")

    override fun toString(): String {
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(").append("RegisterTicketResponse").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): RegisterTicketResponse {
        var entitlementsState: EntitlementsState? = null
        var processingMode: ProcessingMode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key present with a JSON null throws unexpectedNull at once, while a repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> entitlementsState = entitlementsStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entitlementsState",
                    "entitlementsState", reader)
                1 -> processingMode = processingModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("processingMode",
                    "processingMode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty. For example,
        // {"processingMode":…,"x":1} skips x and then fails for entitlementsState.
        var result = RegisterTicketResponse(
                entitlementsState = entitlementsState ?: throw Util.missingProperty("entitlementsState", "entitlementsState", reader),
                processingMode = processingMode ?: throw Util.missingProperty("processingMode", "processingMode", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: RegisterTicketResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entitlementsState")
        entitlementsStateAdapter.toJson(writer, value.entitlementsState)
        writer.name("processingMode")
        processingModeAdapter.toJson(writer, value.processingMode)
        writer.endObject()
    }
}
