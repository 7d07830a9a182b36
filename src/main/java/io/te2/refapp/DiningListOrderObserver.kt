/*
 * Logs a dining-list order click to analytics only when the event is non-null and its
 * contentIfNotHandled returns non-null content.
 */
package io.te2.refapp

import androidx.lifecycle.Observer
import com.renvodex.te2.core.livedata.Event
import io.te2.defaults.BaseApplication

private object DiningListOrderObserver : Observer<Event<Unit>?> {

    override fun onChanged(event: Event<Unit>?) {
        event?.contentIfNotHandled?.let {
            BaseApplication.instance.googleAnalytics.reportFoodAndBevDiningListOrderClicked()
        }
    }
}
