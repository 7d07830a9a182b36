/*
 * Describes a tapped link inside a message as a tracker event that Moshi can serialize. Each
 * instance gets a fresh random id and a fixed event type unless the caller supplies others.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
class MessageLinkTappedEvent(
    appId: String,
    appUserId: String,
    version: String,
    messageId: String,
    linkType: String,
    linkId: String,
    val id: String = UUID.randomUUID().toString(),
    val eventType: String = EVENT_TYPE
) : TrackerEvent(
    appId = appId,
    appUserId = appUserId,
    version = version
) {

    companion object {
        const val EVENT_TYPE = "messageLinkTapped"
    }

    var messageId = messageId
    var linkType = linkType
    var linkId = linkId

    /**
     * Not a constructor parameter, so it stays null until it is set after construction.
     */
    var message: Message? = null
}
