/*
 * Builds an image URL from the base, then WIDTHxHEIGHT, then the path; a null image yields an
 * empty string.
 */
package com.renvodex.te2.core.util

object TE2ImageService {

    data class Image(val path: String, val width: Int, val height: Int)

    private const val BASE_URL = "https://img.imageservice.example/unsafe/"
    fun fetchImageUrl(image: Image?): String = image?.let {
        "$BASE_URL${image.width}x${image.height}${image.path}"
    } ?: ""
}
