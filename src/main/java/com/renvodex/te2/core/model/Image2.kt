/*
 * Describes an image read from JSON and builds its full URL. A relative source becomes the base
 * URL, then an optional crop segment, then a size segment, then src appended without a separator.
 * The type checks ignore case and match anywhere in type, so "main_photo" counts as main.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image2(
    @Json(name = "src") val src: String,
    @Json(name = "width") val width: Int?,
    @Json(name = "height") val height: Int?,
    @Json(name = "type") val type: String,
    @Json(name = "crop") val crop: String?
) {

    // Absolute sources are used as they are; others are resolved against the image server
    fun buildFullUrl(): String {
        if (src.startsWith("https://") || src.startsWith("http://")) return src
        val url = StringBuilder(THUMBOR_BASE_URL)
        crop?.run { url.append("/").append(this) }
        // For example, crop "fit", width 200, height 100 and src "/a.jpg" give the base URL
        // followed by "/fit/200x100/a.jpg". A null or zero side drops the size segment.
        if (width != null && width > 0 && height != null && height > 0) url.append("/").append(width).append("x").append(height)
        url.append(src)
        return url.toString()
    }

    fun isTypeMain() = type.contains(TYPE_MAIN, true)

    fun isTypeSticker() = type.contains(TYPE_STICKER, true)

    companion object {
        const val THUMBOR_BASE_URL = "https://img.imagecdn.example/unsafe"
        const val TYPE_MAIN = "MAIN"
        const val TYPE_STICKER = "STICKER"
    }

}
