/*
 * Decodes a JSON string into AppNotificationStateEvent using the adapter held on TrackerWorker.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.AppNotificationStateEvent

/**
 * Null only when the input is the JSON literal null; malformed or mismatched JSON makes Moshi
 * throw instead.
 */
internal fun parseAppNotificationStateEvent(json: String): AppNotificationStateEvent?
        = TrackerWorker.appNotificationStateEventJsonAdapter.fromJson(json)
