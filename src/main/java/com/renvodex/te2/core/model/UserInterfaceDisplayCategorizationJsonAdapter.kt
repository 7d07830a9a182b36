/*
 * Reads and writes a UserInterfaceDisplayCategorization as a JSON object with the keys
 * "categories" and "poi", handing each list to an element adapter taken from the Moshi instance.
 * fromJson records in a bit mask which keys it saw, then builds the object through a cached
 * reflective constructor that fills each unseen field from its default. toJson always writes both
 * keys, in a fixed order.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class UserInterfaceDisplayCategorizationJsonAdapter(moshi: Moshi) : JsonAdapter<UserInterfaceDisplayCategorization>() {
    /**
     * Index order here is the number selectName returns: 0 for "categories", 1 for "poi", and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories", "poi")

    private val listOfUserInterfaceDisplayCategoryAdapter: JsonAdapter<List<UserInterfaceDisplayCategory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            UserInterfaceDisplayCategory::class.java), emptySet(), "categories")

    private val listOfPointOfInterestResultAdapter: JsonAdapter<List<PointOfInterestResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PointOfInterestResult::class.java), emptySet(), "poi")

    @Volatile
    private var constructorRef: Constructor<UserInterfaceDisplayCategorization>? = null
    /**
     * 56 is the exact length: 21 characters of prefix, 34 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("UserInterfaceDisplayCategorization")
            .append(')') }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UserInterfaceDisplayCategorization {
        var categories: List<UserInterfaceDisplayCategory>? = null
        var poi: List<PointOfInterestResult>? = null
        // All bits start set, with bit 0 for categories and bit 1 for poi, and a bit still set at
        // the end tells the constructor to use that parameter's default; for example, if only
        // "categories" is present the mask becomes -1 and 0xfffffffe = -2, so poi keeps its
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // categories
                    categories = listOfUserInterfaceDisplayCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // poi
                    poi = listOfPointOfInterestResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poi", "poi", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
        UserInterfaceDisplayCategorization::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(categories, poi, mask, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UserInterfaceDisplayCategorization?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfUserInterfaceDisplayCategoryAdapter.toJson(writer, value.categories)
        writer.name("poi")
        listOfPointOfInterestResultAdapter.toJson(writer, value.poi)
        writer.endObject()
    }
}
