/*
 * Wraps an optional list of names, which stays null when absent.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValueVenueDetail(var names: List<String>? = null)
