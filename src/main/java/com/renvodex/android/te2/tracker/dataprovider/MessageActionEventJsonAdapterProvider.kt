/*
 * Produces the MessageActionEvent JSON adapter from TrackerWorker.moshi; the object is itself a ()
 * -> JsonAdapter function value.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.MessageActionEvent
import com.squareup.moshi.JsonAdapter

internal object MessageActionEventJsonAdapterProvider : () -> JsonAdapter<MessageActionEvent> {
    override fun invoke(): JsonAdapter<MessageActionEvent>
            = TrackerWorker.moshi.adapter(MessageActionEvent::class.java)
}
