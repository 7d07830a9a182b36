package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

/**
 * A part of an info page; it may hold further sections.
 */
@JsonClass(generateAdapter = true)
class Section {
    var associatedPoi: List<String>? = null
    var description: String? = null
    var images: List<Image>? = null
    var location: Location? = null
    var sections: List<Section>? = null
    var text: String? = null
    var title: String? = null
}
