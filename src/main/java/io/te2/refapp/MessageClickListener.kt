package io.te2.refapp

import android.view.View
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageActionState
import io.te2.defaults.BaseApplication
import io.te2.defaults.notifications.NotificationBar

/**
 * A [NotificationBar.OnClickListener] for the [NotificationBar].
 *
 * @param observer The [MessageObserver] this listener is configured to help with.
 * @param inAppNotification The [NotificationBar] that originated this listener.
 * @param message The [Message] that triggered this listener.
 */
class MessageClickListener(
    private val observer: MessageObserver,
    private val inAppNotification: NotificationBar,
    private val message: Message
) : NotificationBar.OnClickListener {

    /**
     * The notification bar is dismissed even when the message has no venue ID.
     */
    override fun onClick(view: View) {
        inAppNotification.dismiss()
        // With no venue ID, the click neither navigates nor reports the message as read.
        message.venueId?.also { venueId ->
            val intent = NavigationActivity.startMessageIntent(observer.activity, venueId, message)
            observer.activity.startActivity(intent)
            // The selected venue is set after the activity starts, and the read state is posted
            // only on this path.
            RefApplication.getInstance().setSelectedVenueId(venueId)
            BaseApplication.getInstance().trackerModule?.postMessageAction(
                message, MessageActionState.READ
            )
        }
    }
}
