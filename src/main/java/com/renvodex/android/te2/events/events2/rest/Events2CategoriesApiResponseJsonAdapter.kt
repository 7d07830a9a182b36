/*
 * Reads and writes Events2CategoriesApiResponse by passing its single categories list to a list
 * adapter built from the Moshi instance, which in turn handles each Events2Category. fromJson
 * accepts the object's keys in any order, ignores unknown ones and builds the response once the
 * object is closed. toJson writes the one field back.
 */
package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Events2CategoriesApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Events2CategoriesApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categories")
    private val listOfEvents2CategoryAdapter: JsonAdapter<List<Events2Category>> = moshi.adapter(Types.newParameterizedType(List::class.java, Events2Category::class.java), emptySet(), "categories")
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("Events2CategoriesApiResponse").append(')') }
    override fun fromJson(reader: JsonReader): Events2CategoriesApiResponse {
        var categories: List<Events2Category>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for categories fails immediately. An empty array is accepted and
                // yields an empty list.
                0 -> categories = listOfEvents2CategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fails with a missing-property error when no categories key appeared, for example for {}.
        return Events2CategoriesApiResponse(categories = categories ?: throw Util.missingProperty("categories", "categories", reader))
    }

    override fun toJson(writer: JsonWriter, value: Events2CategoriesApiResponse?) {
        // A null top-level value needs a nullSafe wrapper, because this adapter always expects an
        // object.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfEvents2CategoryAdapter.toJson(writer, value.categories)
        writer.endObject()
    }
}
