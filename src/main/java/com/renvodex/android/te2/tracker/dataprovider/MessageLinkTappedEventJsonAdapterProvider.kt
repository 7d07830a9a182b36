/*
 * Wraps the TrackerWorker.moshi lookup of the MessageLinkTappedEvent adapter in an object callable
 * as a no-argument function.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.MessageLinkTappedEvent
import com.squareup.moshi.JsonAdapter

internal object MessageLinkTappedEventJsonAdapterProvider : () -> JsonAdapter<MessageLinkTappedEvent> {
    override fun invoke(): JsonAdapter<MessageLinkTappedEvent>
            = TrackerWorker.moshi.adapter(MessageLinkTappedEvent::class.java)
}
