/*
 * A tracker event that reports whether notifications are on or off, serialized by a generated
 * Moshi adapter. Each instance gets a new random UUID as its id unless one is passed in.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

import java.util.UUID

/**
 * App notification state event
 */
@JsonClass(generateAdapter = true)
class AppNotificationStateEvent(
    appId: String,
    appUserId: String,
    version: String,
    val state: String,
    val id: String = UUID.randomUUID().toString(),
    val eventType: String = EVENT_TYPE)
    : TrackerEvent(appId, appUserId, version) {

    /**
     * The boolean goes through getStateString, so true stores "Enabled" and false stores
     * "Disabled". The id and eventType keep their defaults.
     */
    constructor(
        appId: String,
        appUserId: String,
        version: String,
        notificationsEnabled: Boolean
    ) :
        this(appId, appUserId, version, getStateString(notificationsEnabled))

    companion object {
        /**
         * The type of event
         */
        const val EVENT_TYPE = "notificationState"

        private const val STATE_DISABLED = "Disabled"

        private const val STATE_ENABLED = "Enabled"

        fun getStateString(notificationsEnabled: Boolean) = if (notificationsEnabled) STATE_ENABLED else STATE_DISABLED
    }
}
