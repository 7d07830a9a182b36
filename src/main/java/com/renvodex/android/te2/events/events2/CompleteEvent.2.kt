package com.renvodex.android.te2.events.events2

import com.renvodex.android.te2.events.Events2Module
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Boolean keys sort false before true, so full-day events and events with no current or next
 * schedule come first, then timed events by start, then by lowercased title.
 */
fun List<CompleteEvent>.sortedByFullDayAndStartTime(): List<CompleteEvent> =
        sortedWith(compareBy(
                { it.getCurrentScheduleOrNext.let { schedule -> schedule != null && !schedule.isFullDay } },
                { it.getCurrentScheduleOrNext?.start },
                { it.title?.toLowerCase() }))

/**
 * Same ordering as above but based on the schedule that follows selectedDate, with no title
 * tie-break, so equal keys keep their filtered order.
 */
fun List<CompleteEvent>.sortedByFullDayAndStartTime(selectedDate: Date): List<CompleteEvent> =
        sortedWith(compareBy(
                { it.getNextSchedule(selectedDate).let { schedule -> schedule != null && !schedule.isFullDay } },
                { it.getNextSchedule(selectedDate)?.start }))

/**
 * Filters the list to today's events in the venue time zone, then sorts them by all-day and start times
 */
fun List<CompleteEvent>.convertToDisplayTodaysData() = (Events2Repository.filterSelectedDayEvents(this, Date(), Events2Module.currentVenueTimeZone) as ArrayList<CompleteEvent>).sortedByFullDayAndStartTime()

/**
 * Filters the list to events on the selected date, then sorts them by all-day and start times for that date
 */
fun List<CompleteEvent>.convertToDisplaySelectedDateData(selectedDate: Date, timeZone: TimeZone) = (Events2Repository.filterSelectedDayEvents(this, selectedDate, timeZone) as ArrayList<CompleteEvent>).sortedByFullDayAndStartTime(selectedDate)

/**
 * Keeps the events with a schedule that ends after the current venue time, then sorts them by all-day and start times
 */
fun List<CompleteEvent>.convertToDisplayData(): List<CompleteEvent> {
    val currentTime = DateTime.now(DateTimeZone.forTimeZone(Events2Module.currentVenueTimeZone))
    val futureEvents = ArrayList<CompleteEvent>()
    for (event in this) {
        var occursAfterRightNow = false
        // Events with a null or empty schedule list are dropped, never kept as future events.
        if (!event.schedules.isNullOrEmpty()) {
            for (schedule in event.schedules) {
                // An event is kept if any one schedule ends after now; a schedule already under
                // way still counts.
                if (currentTime.isBefore(DateTime(schedule.end)))
                    occursAfterRightNow = true
            }
            if (occursAfterRightNow)
                futureEvents.add(event)
        }
    }
    return futureEvents.sortedByFullDayAndStartTime()
}
