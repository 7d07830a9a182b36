/*
 * Reads and writes Sticker as JSON through Moshi adapters for Image and for a list of Image.
 * Reading records which keys were present in a bitmask. It hands that mask to Sticker's Kotlin
 * default-arguments constructor, found by reflection and cached, so absent keys get the defaults
 * declared in Sticker.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StickerJsonAdapter(moshi: Moshi) : JsonAdapter<Sticker>() {
    private val options = JsonReader.Options.of("images",
            "image")

    private val nullableListOfImageAdapter = moshi.adapter<List<Image>?>(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "images")
    private val nullableImageAdapter = moshi.adapter<Image?>(Image::class.java, emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<Sticker>? = null

    override fun fromJson(reader: JsonReader): Sticker {
        var images: List<Image>? = null
        var image: Image? = null
        // Every bit starts set, meaning "use the default". Bit 0 stands for images and bit 1 for
        // image, and each is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFE.toInt())
                }
                1 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFD.toInt())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The reflective lookup runs once per adapter and is then cached; @Volatile lets other
        // threads see the cached constructor.
        val constructor = this.constructorRef ?: Sticker::class.java.getDeclaredConstructor(List::class.java, Image::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // For example, JSON with only "image" leaves mask0 as 0xFFFFFFFD, so images takes its
        // default and image the parsed value. The trailing null fills the marker parameter.
        return constructor.newInstance(images, image, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Sticker?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value.images)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Sticker" + ")"
    }
}
