/*
 * Records an action taken on a message for tracking. appId, appUserId and version are passed to
 * TrackerEvent, while messageId and action stay mutable here. Unless given, id is a random UUID
 * and eventType is "message".
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * A tracker event recording an action taken on a message.
 */
@JsonClass(generateAdapter = true)
class MessageActionEvent(
    appId: String,
    appUserId: String,
    version: String,
    messageId: String,
    action: Action,
    val id: String = UUID.randomUUID().toString(),
    val eventType: String = EVENT_TYPE
) : TrackerEvent(
    appId = appId,
    appUserId = appUserId,
    version = version
) {
    enum class Action {
        PushWhileOpen,
        PushWhileNotOpen,
        Received,
        Read
    }

    var messageId = messageId

    var action = action

    companion object {
        const val EVENT_TYPE = "message"
    }
}
