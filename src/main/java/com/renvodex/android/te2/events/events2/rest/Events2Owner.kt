package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.JsonClass

/**
 * The owner of an event, as the events back end sends it: an id and its type.
 */
@JsonClass(generateAdapter = true)
data class Events2Owner(
        val id: String,
        val type: String
)
