package io.te2.refapp

import androidx.lifecycle.Observer
import com.renvodex.android.te2.messages.MessagesListFragment
import com.renvodex.te2.core.model.Message
import io.te2.defaults.notifications.NotificationBar

/**
 * [Observer] for new messages that displays a [NotificationBar] when the message is not null and
 * the [MessagesListFragment] is not added. Otherwise, the message is ignored.
 *
 * @param activity The [NavigationActivity] used to inflate the [NotificationBar].
 */
class MessageObserver(
    val activity: NavigationActivity
) : Observer<Message?> {

    /**
     * Null messages are dropped without updating the badge.
     */
    override fun onChanged(message: Message?) {
        message?.also { m ->
            with(activity) {
                // The messages fragment is looked up by its simple class name, so it must be added
                // with that tag for suppression to work.
                val messagesFragment =
                    supportFragmentManager.findFragmentByTag(MessagesListFragment::class.java.simpleName)
                // The bar shows when the messages screen is not present or not added; otherwise
                // the message is assumed visible there.
                if (messagesFragment == null || !messagesFragment.isAdded) {
                    NotificationBar(
                        this@with, findViewById(R.id.navigation_coordinator_layout)
                    ).apply {
                        setMessage(m)
                        setOnClickListener(
                            MessageClickListener(this@MessageObserver, this, m)
                        )
                        show()
                    }
                    // The badge is updated only when a bar was shown.
                    activity.updateBadgeCounter()
                }
            }
        }
    }
}
