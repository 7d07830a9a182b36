package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

/**
 * The heading of an info page: its title and a short description.
 */
@JsonClass(generateAdapter = true)
class Intro {
    var description: String? = null
    var title: String? = null
}
