/*
 * Reports an event-details page view to analytics with the event's title, only when the event is
 * non-null and contentIfNotHandled returns a CompleteEvent.
 */
package io.te2.refapp

import androidx.lifecycle.Observer
import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.te2.core.livedata.Event
import io.te2.defaults.BaseApplication

private object EventDetailsViewedObserver : Observer<Event<CompleteEvent>?> {

    override fun onChanged(event: Event<CompleteEvent>?) {
        event?.contentIfNotHandled?.let { eventDetails ->
            BaseApplication.instance.googleAnalytics.eventDetailsPageViewed(eventDetails.title)
        }
    }
}
