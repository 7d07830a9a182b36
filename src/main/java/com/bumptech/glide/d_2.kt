package com.bumptech.glide

import app.analytics.events.AnalyticsPlatform
import app.analytics.events.PlatformEventListener
import app.poidetails.AnalyticsEvent

/**
 * The compiled code's name for the analytics helper that sends an event with the default platform (every platform),
 * as the view models and screens call it: `d_2.w(analytics, event)`.
 */
object d_2 {
    @JvmStatic
    fun w(listener: PlatformEventListener, event: AnalyticsEvent) = listener.dispatch(event, AnalyticsPlatform.All)
}
