/*
 * Moshi model of an event attribute: an optional label, required labelled values and optional
 * images.
 */
package com.renvodex.android.te2.maps.poi

import com.renvodex.te2.core.model.Image2
import com.renvodex.te2.core.model.LabelHolder
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PoiEventAttribute(val label: String?, val value: List<LabelHolder>, val images: List<Image2>?)
