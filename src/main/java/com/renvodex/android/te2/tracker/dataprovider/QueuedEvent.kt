package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.TrackerEvent

/**
 * Wraps a tracker event together with its id and enter/exit flag
 */
class QueuedEvent {
    /**
     * The id stays null and enterExit stays false until a caller sets them.
     */
    constructor(trackerEvent: TrackerEvent) {
        this.trackerEvent = trackerEvent
    }

    val trackerEvent: TrackerEvent
    var id: String? = null
    var enterExit = false
}
