/*
 * Moshi JSON adapter for PoiEventApiResponse: fromJson reads only the events key, delegating the
 * list to a PoiEvent list adapter, and builds the result through the Kotlin default-argument
 * constructor so an absent key falls back to the declared empty list; toJson writes the events
 * field back out.
 */
package com.renvodex.android.te2.maps.poi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PoiEventApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PoiEventApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val listOfPoiEventAdapter: JsonAdapter<List<PoiEvent>> = moshi
            .adapter(Types.newParameterizedType(List::class.java, PoiEvent::class.java), setOf(), "events")

    @Volatile
    private var constructorRef: Constructor<PoiEventApiResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PoiEventApiResponse").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PoiEventApiResponse {
        return reader.run {
            var listOfPoiEventOption: List<PoiEvent>? = null

            // Each set bit marks a parameter that takes its default; clearing bit 0 (-1 becomes
            // -2) tells the constructor that events was supplied.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown keys are skipped together with their values.
                        skipName()
                        skipValue()
                    }
                    // events
                    0 -> {
                        listOfPoiEventOption = listOfPoiEventAdapter.fromJson(this)
                        // An explicit JSON null for events is rejected instead of defaulted.
                        if (listOfPoiEventOption == null) {
                            throw Util.unexpectedNull("events", "events", reader)
                        }
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                }
            }
            endObject()
            // The reflective constructor is looked up once and cached in the volatile field;
            // concurrent first calls may each look it up and store the same constructor.
            var constructorRef = this@PoiEventApiResponseJsonAdapter.constructorRef
            if (constructorRef == null) {
                constructorRef = PoiEventApiResponse::class.java.getDeclaredConstructor(List::class.java,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this@PoiEventApiResponseJsonAdapter.constructorRef = constructorRef
            }
            constructorRef!!.newInstance(listOfPoiEventOption, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PoiEventApiResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfPoiEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
