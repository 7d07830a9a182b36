/*
 * Decodes a MessageActionEvent from JSON through TrackerWorker.messageActionEventJsonAdapter;
 * malformed JSON throws.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.MessageActionEvent

internal fun parseMessageActionEvent(json: String): MessageActionEvent?
        = TrackerWorker.messageActionEventJsonAdapter.fromJson(json)
