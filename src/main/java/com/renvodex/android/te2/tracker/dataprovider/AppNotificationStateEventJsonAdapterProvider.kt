/*
 * Supplies a Moshi JSON adapter for AppNotificationStateEvent, built from the shared TrackerWorker
 * Moshi instance each time it is invoked.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.AppNotificationStateEvent
import com.squareup.moshi.JsonAdapter

internal object AppNotificationStateEventJsonAdapterProvider : () -> JsonAdapter<AppNotificationStateEvent> {
    override fun invoke(): JsonAdapter<AppNotificationStateEvent>
            = TrackerWorker.moshi.adapter(AppNotificationStateEvent::class.java)
}
