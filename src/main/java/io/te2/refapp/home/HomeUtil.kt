/*
 * Picks which events and messages the home screen shows. getEventsToDisplay drops events flagged
 * isShow and sorts the rest with mEventComparator. It returns only the promoted events if there
 * are any. Otherwise it falls back to the one or two nearest upcoming events, unless the app
 * config marks a theme park. getMinDateAfterNow supplies the future start date that both the sort
 * and the fallback rely on, while getMessagesToDisplay separately keeps recommendation messages.
 */
package io.te2.refapp.home

import android.util.Log
import com.renvodex.te2.core.model.Event
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageType
import com.renvodex.te2.core.network.BaseModuleConfig
import io.te2.defaults.BaseApplication
import java.util.Collections
import java.util.Date

object HomeUtil {

    /**
     * Orders events by their earliest future start, with events that have no future start placed
     * first; equal dates fall back to a case-sensitive title order, with null titles first.
     * Example: A with no upcoming time, then B "Beta" and C "Alpha" both at 10:00, sorts as A, C,
     * B.
     */
    private val mEventComparator = Comparator<Event> { event, event1 ->
        val date = getMinDateAfterNow(event)
        val date1 = getMinDateAfterNow(event1)

        if (date == null && date1 == null) {
            return@Comparator 0
        }
        if (date == null) {
            return@Comparator -1
        }
        if (date1 == null) {
            return@Comparator 1
        }

        val compareDates = date.compareTo(date1)
        if (compareDates == 0) {
            //If start times are the same we want them in alphabetical order
            val title = event.title
            val title1 = event1.title
            if (title == null && title1 == null) {
                return@Comparator 0
            }
            if (title == null) {
                return@Comparator -1
            }
            if (title1 == null) {
                return@Comparator 1
            }
            return@Comparator title.compareTo(title1)
        } else {
            return@Comparator compareDates
        }
    }

    fun getEventsToDisplay(eventList: List<Event>?): List<Event> {
        val eventsToDisplay = arrayListOf<Event>()
        if (eventList.isNullOrEmpty().not()) {
            //keep only the events whose isShow flag is false
            val eventsToSort = arrayListOf<Event>()
            eventList?.forEach { event ->
                if (!event.isShow) {
                    eventsToSort.add(event)
                }
            }
            // Sorting first means the promoted events come out in date-then-title order, because
            // extractPromotedEvents keeps list order.
            Collections.sort(eventsToSort, mEventComparator)

            //Get any promoted
            val promotedEvents = extractPromotedEvents(eventsToSort)
            val hasPromotedEvents = promotedEvents.size > 0
            //First add all the promoted events...
            if (hasPromotedEvents) {
                eventsToDisplay.addAll(promotedEvents)
            }

            if (!hasPromotedEvents) {
                Log.d("_TAG", "setEventList: !extractPromotedEvents")
                // Tracks the smallest and second-smallest future start dates, using Long.MAX_VALUE
                // as "none yet". Example with dates 5, 3, 8: after 5, min=5; after 3, min=3 and 5
                // becomes second; 8 beats neither, so min=3 and second=5.
                var alternateDate = Date(Long.MAX_VALUE)
                var secondMinDateEvent: Event? = null
                var dateAfterNow = Date(Long.MAX_VALUE)
                var minDateEvent: Event? = null
                eventsToSort.forEach { event ->
                    val eventMinDateAfterNow = getMinDateAfterNow(event)
                    if (!event.isShow && eventMinDateAfterNow != null) {
                        if (eventMinDateAfterNow.before(dateAfterNow)) {
                            alternateDate = dateAfterNow
                            secondMinDateEvent = minDateEvent
                            dateAfterNow = eventMinDateAfterNow
                            minDateEvent = event
                        } else if (eventMinDateAfterNow.before(alternateDate)) {
                            alternateDate = eventMinDateAfterNow
                            secondMinDateEvent = event
                        }
                    }
                }

                //No promoted events and not a theme park: add the two nearest upcoming events.
                val baseModuleConfig: BaseModuleConfig? = BaseApplication.getInstance().baseModuleConfig
                // A missing config counts as not a theme park, so the fallback still applies; for
                // a theme park with nothing promoted, the result stays empty.
                if (baseModuleConfig == null || !baseModuleConfig.themePark) {

                    minDateEvent?.let {
                        if (!eventsToDisplay.contains(it)) {
                            Log.d("_TAG", "setEventList: minDateEvent")
                            eventsToDisplay.add(it)
                        }
                    }

                    secondMinDateEvent?.let {
                        if (!hasPromotedEvents && !eventsToDisplay.contains(it)) {
                            Log.d("_TAG", "setEventList: secondMinDateEvent")
                            eventsToDisplay.add(it)
                        }
                    }

                }

            }
        }
        // Null or empty input gives an empty list.
        return eventsToDisplay
    }

    /**
     * Scans every event time for the earliest start strictly after the current clock; returns null
     * when none qualifies, including for an empty eventTimes list.
     */
    internal fun getMinDateAfterNow(event: Event): Date? {
        val now = Date()
        var dateAfterNow = Date(Long.MAX_VALUE)
        for (time in event.eventTimes) {
            if (time.startTime.after(now) && time.startTime.before(dateAfterNow)) {
                dateAfterNow = time.startTime
            }
        }
        // Date(Long.MAX_VALUE) is the "nothing found" sentinel, matched by value through
        // Date.equals.
        if (dateAfterNow == Date(Long.MAX_VALUE)) {
            return null
        } else {
            return dateAfterNow
        }
    }

    /**
     * Keeps input order; every other message type is dropped.
     */
    fun getMessagesToDisplay(messages: List<Message>): List<Message> {
        val messagesToDisplay = arrayListOf<Message>()
        messages.forEach { message ->
            if (message.messageType == MessageType.RECOMMENDATION) {
                messagesToDisplay.add(message)
            }
        }
        return messagesToDisplay
    }

    private fun extractPromotedEvents(sortedList: ArrayList<Event>): ArrayList<Event> {
        val promotedEvents = arrayListOf<Event>()
        sortedList.forEach { event ->
            if (event.isPromoted) {
                promotedEvents.add(event)
                Log.d("_TAG", "setEventList: has promoted events")
            }
        }
        return promotedEvents
    }

}
