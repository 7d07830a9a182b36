/*
 * Merges a REST events response into one CompleteEvent per event, attaching its POIs, image base
 * URL, regular, featured and trending schedules, and a trending position. createInstances makes a
 * Builder per event, then runs the featured, trending and schedule lists into those builders by
 * event id, and builds them in event order. The CompleteEvent properties then pick images,
 * location names and the schedule to show. The list extensions filter events by day or by end
 * time, then sort them with the full-day flag first and start time second.
 */
package com.renvodex.android.te2.events.events2

import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.events2.rest.Event2
import com.renvodex.android.te2.events.events2.rest.EventSchedule2
import com.renvodex.android.te2.events.events2.rest.Events2ApiResponse
import com.renvodex.android.te2.events.events2.rest.getCurrentPartialScheduleOrNext
import com.renvodex.te2.core.model.Image2
import com.renvodex.te2.core.model.Poi
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class CompleteEvent (
    private val event: Event2,
    val schedules: List<EventSchedule2>?,
    val featuredSchedules: List<EventSchedule2>? = null,
    val trendingSchedules: List<EventSchedule2>? = null,
    val poiList: List<Poi>? = null,
    val imgBaseUrl: String? = null,
    val originalIndex: Int
) {
    companion object {
        fun createInstances(events2ApiResponse: Events2ApiResponse, poiList: List<Poi>?, imgBaseUrl: String?): List<CompleteEvent> {
            val completeEventBuilders = LinkedHashMap<String?, Builder>()    //LinkedHashMap to keep insertion order

            val poiMap = (poiList?.map { it.id to it }?.filter { it.first != null }?.toMap() ?: emptyMap<String?, Poi>()).toMutableMap()

            events2ApiResponse.events.forEach { event ->
                val builder = Builder(event)
                // A repeated event id replaces the earlier builder but keeps the first one's
                // position, because LinkedHashMap keeps the order a key was first inserted.
                completeEventBuilders[event.id] = builder

                // Associated POIs with no match in poiMap are dropped, and a null association list
                // becomes an empty list.
                builder.poiList = event.associatedPois?.mapNotNull { poiMap[it.id] } ?: emptyList()

                builder.imgBaseUrl = imgBaseUrl
            }

            events2ApiResponse.featuredEvents?.forEach {
                // Entries whose eventId matches no event are skipped, and the copied schedules
                // take the builder's event id.
                completeEventBuilders[it.eventId]?.apply {
                    this.featuredSchedules = (this.featuredSchedules ?: mutableListOf()).also { scheds ->
                        it.scheduleInstances.forEach { schedule ->
                            scheds.add(EventSchedule2(event.id, schedule.start, schedule.end, schedule.isFullDay))
                        }
                    }
                }

            }

            // The index counts every trending entry, matched or not. For trending ids [unknown,
            // A], A gets originalIndex 1; events that are not trending keep the default 0.
            var index = 0
            events2ApiResponse.trendingEvents?.forEach {
                completeEventBuilders[it.eventId]?.apply {
                    this.trendingSchedules = (this.trendingSchedules ?: mutableListOf()).also { scheds ->
                        it.scheduleInstances.forEach { schedule ->
                            scheds.add(EventSchedule2(event.id, schedule.start, schedule.end, schedule.isFullDay))
                        }
                    }
                    this.originalIndex = index
                }
                index++
            }

            events2ApiResponse.schedules.forEach {
                completeEventBuilders[it.eventId]?.apply {
                    // The list is created on the first matching schedule, so an event with none
                    // keeps schedules null.
                    val scheds = this.schedules ?: mutableListOf<EventSchedule2>().also { sched2 -> this.schedules = sched2 }
                    scheds.add(it)
                }
            }

            return completeEventBuilders.values.map { it.build() }
        }
    }

    class Builder(var event: Event2, var schedules: MutableList<EventSchedule2>? = null,
                  var featuredSchedules: MutableList<EventSchedule2>? = null,
                  var trendingSchedules: MutableList<EventSchedule2>? = null,
                  var poiList: List<Poi>? = null, var imgBaseUrl: String? = null,
                  var originalIndex: Int = 0) {
        fun build(): CompleteEvent = CompleteEvent(event, schedules, featuredSchedules, trendingSchedules, poiList, imgBaseUrl, originalIndex)
    }

    val isPromoted = event.promoted == true

    val isFeatured = featuredSchedules?.isNotEmpty() == true

    val isTrending = trendingSchedules?.isNotEmpty() == true

    val id get() = event.id

    val title = event.title

    val description = event.description

    val callToAction = event.callToAction

    val mainImage: Image2? get() = event.images?.firstOrNull{ it.isTypeMain() }

    private val stickerImage get() = event.images?.firstOrNull{ it.isTypeSticker() }

    /**
     * Uses the sticker image when there is one, otherwise the main image.
     */
    val stickerImageUrl get() = (stickerImage ?: mainImage)?.buildFullUrl()

    val mainImageUrl get() = mainImage?.buildFullUrl()

    val locationName get() = if (poiList.isNullOrEmpty()) null else poiList?.get(0)?.name

    /**
     * Joins the POI names with ", ", so POIs A and B give "A, B"; a null or empty list gives null.
     */
    val allLocationNames: String? get() {
        var locationString: String? = null
        poiList?.forEach { poi ->
            locationString = locationString?.let { "$it, ${poi.name}" } ?: poi.name
        }
        return locationString
    }

    /**
     * Drops attributes with a null label; a missing base URL is passed on as an empty string.
     */
    val attributes get() = event.attributes?.filter{ it.label != null }?.map{ CompleteEventAttribute(it, imgBaseUrl ?: "") }

    fun hasCategory(categoryId: String): Boolean = event.displayCategories?.any { it.id == categoryId } == true

    /**
     * Regular schedules take priority, then featured, then trending, each used only when the one
     * before yields null.
     */
    val getCurrentScheduleOrNext get() = schedules?.getCurrentPartialScheduleOrNext() ?: getCurrentFeaturedScheduleOrNext ?: getCurrentTrendingScheduleOrNext

    val getCurrentFeaturedScheduleOrNext get() = featuredSchedules?.getCurrentPartialScheduleOrNext()

    val getCurrentTrendingScheduleOrNext get() = trendingSchedules?.getCurrentPartialScheduleOrNext()

    /**
     * The set drops schedules equal to one already added and keeps first-seen order.
     */
    val allSchedules get() = mutableSetOf<EventSchedule2>().also{
        it.addAll(schedules ?: listOf())
        it.addAll(featuredSchedules ?: listOf())
        it.addAll(trendingSchedules ?: listOf())
    }.toList()

    /**
     * Returns the first schedule, in list order, that contains dateSelected (start <= date < end)
     * or starts after it. For [10-12, 14-16] and a date of 13, the first is skipped and 14-16 is
     * returned.
     */
    fun getNextSchedule(dateSelected: Date): EventSchedule2? {
        schedules?.forEach {
            if (!(dateSelected.after(it.start) || dateSelected == it.start) || !dateSelected.before(it.end)) { //sched.start is not before (today OR equal to) or today is NOT before sched.end
                if (it.start.after(dateSelected)) {
                    return it
                } //schedule starts after the selected date, so let's look at that one
            } else return it
        }
        return null
    }
}

/**
 * Since false sorts before true, full-day events and events without a schedule come first. Then
 * comes the start time, where a null start comes first, and then the case-insensitive title.
 */
fun List<CompleteEvent>.sortedByFullDayAndStartTime(): List<CompleteEvent> =
        sortedWith(compareBy(
                { it.getCurrentScheduleOrNext.let { schedule -> schedule != null && !schedule.isFullDay } },
                { it.getCurrentScheduleOrNext?.start },
                { it.title?.lowercase() }))

/**
 * Uses the same keys as the version above but takes the schedule for selectedDate and breaks no
 * ties by title.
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
        // Events without regular schedules are excluded, and featured or trending schedules are
        // not checked.
        if (!event.schedules.isNullOrEmpty()) {
            for (schedule in event.schedules) {
                // One schedule ending after now is enough to keep the event.
                if (currentTime.isBefore(DateTime(schedule.end)))
                    occursAfterRightNow = true
            }
            if (occursAfterRightNow)
                futureEvents.add(event)
        }
    }
    return futureEvents.sortedByFullDayAndStartTime()
}
