/*
 * Describes one event as parsed from a REST JSON payload. Only id is non-null; every other
 * property may be null, including the owner, the call to action and the lists of images,
 * identifiers and attributes. Moshi maps each property by the name in its @Json annotation, so
 * renaming a property keeps its JSON key unchanged.
 */
package com.renvodex.android.te2.events.events2.rest

import com.renvodex.te2.core.model.IdHolder
import com.renvodex.te2.core.model.Image2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Event2(
        @Json(name = "id")
        val id: String,
        @Json(name = "title")
        val title: String?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "owner")
        val owner: Events2Owner?,
        @Json(name = "state")
        val state: String?,
        @Json(name = "promoted")
        val promoted: Boolean?,
        @Json(name = "suggestedArrival")
        val suggestedArrival: String?,
        @Json(name = "callToAction")
        val callToAction: CallToAction2?,
        @Json(name = "images")
        val images: List<Image2>?,
        @Json(name = "associatedPois")
        val associatedPois: List<IdHolder>?,
        @Json(name = "displayCategories")
        val displayCategories: List<IdHolder>?,
        @Json(name = "attributes")
        val attributes: List<EventAttributes2>?
)
