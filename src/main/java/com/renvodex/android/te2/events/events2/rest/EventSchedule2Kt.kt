package com.renvodex.android.te2.events.events2.rest

import com.renvodex.android.te2.events.Events2Module
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Date

/**
 * Removes EventSchedules from a List<EventSchedule2> that ended before the anchor time
 * (by default the current time in the venue timeZone)
 */
@JvmOverloads
fun List<EventSchedule2>.filterOutPastSchedules(anchor: DateTime =
                                                        DateTime.now(DateTimeZone.forTimeZone(Events2Module.currentVenueTimeZone))):
        List<EventSchedule2> {
    val returnList = mutableListOf<EventSchedule2>()
    for (schedule in this) {
        // Only schedules ending strictly after the anchor are kept; one ending exactly at the
        // anchor is dropped, and the input order is kept.
        if (anchor.isBefore(DateTime(schedule.end))) {
            returnList.add(schedule)
        }
    }
    return returnList
}

/**
 * Returns the soonest schedule that is currently in progress or next in line, if it exists
 */
fun List<EventSchedule2>.getCurrentPartialScheduleOrNext(): EventSchedule2? {
    // Uses the device clock, not the venue time zone, unlike filterOutPastSchedules; Date compares
    // instants, so the zone does not change the result.
    val now = Date()
    forEach {
        // Bounds are exclusive: a schedule starting exactly now is not in progress here, but the
        // second pass still returns it.
        if (now.after(it.start) && now.before(it.end)) {
            return it
        }
    }
    // Picks the first not-yet-ended schedule in list order, so it is the soonest only if the list
    // is sorted by start.
    forEach {
        if (now.before(it.end)) {
            return it
        }
    }
    return null
}
