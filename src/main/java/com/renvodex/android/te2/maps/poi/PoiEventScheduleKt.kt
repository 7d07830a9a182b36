package com.renvodex.android.te2.maps.poi

import java.util.Date

/**
 * Gets the nearest relevant fitting schedule
 * (i.e. the one that is encompassing the current time,
 * or the one upcoming soon, or null if none are encompassing
 * and none are still upcoming within the list given)
 */
fun List<PoiEventSchedule>.getCurrentPartialScheduleOrNext(): PoiEventSchedule? {
    // The list is scanned in order and the first match is returned, so the list is assumed to be
    // sorted by start.
    val now = Date()
    for (schedule in this) {
        // Both bounds are strict, so a schedule whose start or end equals now exactly falls
        // through the first test.
        if (now.after(schedule.start) && now.before(schedule.end)) return schedule
        else if (now.before(schedule.start)) return schedule
    }
    // This is also returned for an empty list or when every schedule has ended.
    return null
}
