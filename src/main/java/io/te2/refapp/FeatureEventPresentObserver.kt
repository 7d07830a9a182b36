/*
 * Passes whether a featured event is present to analytics, only when the event is non-null and
 * contentIfNotHandled returns a flag.
 */
package io.te2.refapp

import androidx.lifecycle.Observer
import com.renvodex.te2.core.livedata.Event
import io.te2.defaults.BaseApplication

private object FeatureEventPresentObserver : Observer<Event<Boolean>?> {

    override fun onChanged(event: Event<Boolean>?) {
        event?.contentIfNotHandled?.let { isPresent ->
            BaseApplication.instance.googleAnalytics.isFeatureEventPresent(isPresent)
        }
    }
}
