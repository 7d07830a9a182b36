/*
 * Converts a MultiVenueResponse to and from a JSON object whose only recognised key is places. The
 * list adapter is built from a List<MultiVenuePlace> parameterized type, so each element is read
 * and written through the MultiVenuePlace adapter that Moshi returns. Unknown top-level keys are
 * skipped. A missing places key and an explicit null both leave places null.
 */
package com.renvodex.android.te2.tracker.multivenue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MultiVenueResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MultiVenueResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("places")

    private val nullableListOfMultiVenuePlaceAdapter: JsonAdapter<List<MultiVenuePlace>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MultiVenuePlace::class.java), emptySet(), "places")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MultiVenueResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): com.renvodex.android.te2.tracker.multivenue.MultiVenueResponse {
        var places: List<MultiVenuePlace>? = null
        var placesSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON array yields the places in array order, and an empty array gives an
                    // empty list, not null.
                    places = nullableListOfMultiVenuePlaceAdapter.fromJson(reader)
                    placesSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = com.renvodex.android.te2.tracker.multivenue.MultiVenueResponse()
        result.places = if (placesSet) places else result.places
        return result
    }

    override fun toJson(writer: JsonWriter, value: com.renvodex.android.te2.tracker.multivenue.MultiVenueResponse?) {
        // A caller that needs to write a null response must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("places")
        nullableListOfMultiVenuePlaceAdapter.toJson(writer, value.places)
        writer.endObject()
    }
}
