package analytics

import app.analytics.events.AnalyticsPlatform
import app.analytics.events.AnalyticsDispatcher
import app.auth.CheckSignInStatus
import app.auth.model.SignInResult
import app.poidetails.AnalyticsEvent

/**
 * What the view models track through and ask about the user's analytics (also named `gj.`,
 * `tracking.`): events go to the analytics dispatcher for all platforms; tracking is on while a handler takes them.
 */
class AnalyticsTracker(
    private val dispatcher: AnalyticsDispatcher,
    private val checkSignInStatus: CheckSignInStatus,
) {
    class TrackingSettings(val isEnabled: Boolean)

    fun track(event: AnalyticsEvent) = dispatcher.dispatch(event, AnalyticsPlatform.All)

    suspend fun fetchSettings() = TrackingSettings(dispatcher.listeners.isNotEmpty())

    suspend fun getTrackingSettings() = fetchSettings()

    suspend fun getSignInResult(): SignInResult = checkSignInStatus()
}
