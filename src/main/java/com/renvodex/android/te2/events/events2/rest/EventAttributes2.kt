/*
 * Holds one event attribute with an optional label and images. Its value list is declared
 * non-null.
 */
package com.renvodex.android.te2.events.events2.rest

import com.renvodex.te2.core.model.Image2
import com.renvodex.te2.core.model.LabelHolder
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EventAttributes2(
        val label: String?,
        val value: List<LabelHolder>,
        val images: List<Image2>?
)
