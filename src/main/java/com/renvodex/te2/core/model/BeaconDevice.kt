package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

/**
 * major and minor default to 0 when absent.
 */
@JsonClass(generateAdapter = true)
class BeaconDevice(
    /* proximity uuid */
    var proximityUUID: String? = null,

    /* major value */
    val major: Int = 0,

    /* minor value */
    val minor: Int = 0)
