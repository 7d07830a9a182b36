package com.renvodex.android.te2.messages.commerce.model

/**
 * An image of an offer as the commerce back end sends it.
 */
class Image {
    var url: String? = null
}
