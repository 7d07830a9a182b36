/*
 * Decodes a MessageLinkTappedEvent from JSON; the result is null for a literal JSON null.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.MessageLinkTappedEvent

internal fun parseMessageLinkTappedEvent(json: String): MessageLinkTappedEvent?
        = TrackerWorker.messageLinkTappedEventJsonAdapter.fromJson(json)
