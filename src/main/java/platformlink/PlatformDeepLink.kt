package platformlink

import android.content.Intent
import app.park.Park
import com.zenvinix.mobile.cedarfair.router.MainActivity
import deeplink.DeepLinkHandler

/**
 * A link that reaches the running main activity (its onNewIntent): the park that the link
 * names becomes the activity's pending park (which the activity makes the selected one), the activity's intent becomes
 * the new one, and the link waits for the nav host like a launch link.
 */
class PlatformDeepLink(private val deepLinkHandler: DeepLinkHandler) {
    suspend fun handle(park: Park?, activity: MainActivity, intent: Intent) {
        if (park != null) {
            activity.pendingPark.emit(park)
        }
        activity.intent = intent
        deepLinkHandler.handle(intent)
    }
}
