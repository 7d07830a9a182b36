/*
 * Holds an optional response code and message describing a failed update.
 */
package com.pelvirel.maplayr.model.map

data class MapUpdateError(
    val responseCode: Int?,
    val message: String?
)
