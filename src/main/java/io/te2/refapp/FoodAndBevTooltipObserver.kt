/*
 * Logs that the food and beverage closed tooltip was shown, once for each event whose
 * contentIfNotHandled is non-null.
 */
package io.te2.refapp

import androidx.lifecycle.Observer
import com.renvodex.te2.core.livedata.Event
import io.te2.defaults.BaseApplication

private object FoodAndBevTooltipObserver : Observer<Event<Unit>?> {

    override fun onChanged(event: Event<Unit>?) {
        event?.contentIfNotHandled?.let {
            BaseApplication.instance.googleAnalytics.reportFoodAndBevClosedTooltipShown()
        }
    }
}
