/*
 * Reports a featured-event tap to analytics with the event's string content, only when
 * contentIfNotHandled returns a value.
 */
package io.te2.refapp

import androidx.lifecycle.Observer
import com.renvodex.te2.core.livedata.Event
import io.te2.defaults.BaseApplication

private object FeaturedEventTapObserver : Observer<Event<String>?> {

    override fun onChanged(event: Event<String>?) {
        event?.contentIfNotHandled?.let{ featureEvent ->
            BaseApplication.instance.googleAnalytics.featuredEventTapped(featureEvent)
        }
    }
}
