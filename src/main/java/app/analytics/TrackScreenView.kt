package app.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.analytics.events.PlatformEventListener
import app.analytics.events.Screen
import app.analytics.events.ScreenView
import app.ui.screens.ScreenLifecycleEffect
import com.bumptech.glide.d_2

/**
 * The screens' analytics (R8's `ui.d_2.a`, which nothing in the tree provides): the nav host provides the activity's
 * injected [PlatformEventListener].
 */
val LocalAnalytics = staticCompositionLocalOf<PlatformEventListener> { error("No analytics provided") }

/**
 * Sends [screenName]'s screen view each time the screen's lifecycle is resumed, then shows [content], as
 * `app/commerce2/ExploreComposables.kt`'s (out) does: its effect, `app/continuation/LambdaDispatcher`'s case 4, sends
 * only in RESUMED and runs again on each change of the lifecycle state. The compiled nav entries name it
 * `ExploreComposables.ScreenWithAnalytics`, its screens `AnalyticsScreen`.
 */
@Composable
fun TrackScreenView(screenName: Screen, content: @Composable () -> Unit = {}) {
    val analytics = LocalAnalytics.current
    ScreenLifecycleEffect { d_2.w(analytics, ScreenView(screenName)) }
    content()
}
