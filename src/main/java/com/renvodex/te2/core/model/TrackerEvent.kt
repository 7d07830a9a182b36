/*
 * Identifies a tracking event's app, user and version for generated JSON; platform and timestamp
 * have defaults.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class TrackerEvent @JvmOverloads constructor(
    val appId: String,
    val appUserId: String,
    val version: String,
    val platform: String = PLATFORM,
    val timestamp: Long = System.currentTimeMillis()

) {
    companion object {

        const val PLATFORM = "ANDROID"
    }
}
