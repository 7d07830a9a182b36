package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

/**
 * An info page that ends in an e-mail to the venue.
 */
@JsonClass(generateAdapter = true)
class InfoEmailDetailItem : InfoDetailItem() {
    var id: String? = null
    var label: String? = null
    var subject: String? = null
    var to: String? = null
    var type: String? = null
}
