/*
 * Shows the stored messages in a scrolling list, reading them from the shared
 * `MessagesModule.instance`. When the view is created it sets up the list and adapter and
 * subscribes to push-message events. It then loads messages once, and loads them again on every
 * push event. Each load drops expired messages, marks them in shared preferences, redraws the
 * progress, title and empty-text views on the UI thread, and hands the rest to the adapter. A
 * one-time enable-Bluetooth banner is shown until its callback writes a flag to the default shared
 * preferences.
 */
package com.renvodex.android.te2.messages

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.messages.list.MessagesListAdapter
import com.renvodex.android.te2.messages.util.SharedPrefsUtils
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.model.Message
import java.util.Calendar

/**
 * A [Fragment] containing the list of interactive Delivered Messages
 */
class MessagesListFragment: Fragment(R.layout.fragment_messages_list) {
    @VisibleForTesting
    internal val mMessagesListFragmentListener by lazy {
        // Evaluated on first access, which happens when `adapter` is built in onViewCreated, so a
        // host context that does not implement the listener fails there with
        // IllegalStateException.
        context as? MessagesListFragmentListener
                ?: throw IllegalStateException(context.toString() + " must implement MessagesListFragmentListener")
    }

    /**
     * Read when the fragment is constructed, so the module must already exist; otherwise the
     * lateinit `instance` throws UninitializedPropertyAccessException.
     */
    private var messagesModule: MessagesModule = MessagesModule.instance

    /**
     * observes changes to push messages live data
     */
    private var pushMessageObserver = EventObserver<Unit> {
        // Any push event triggers a full reload rather than an incremental insert.
        getMessagesAndUpdateRV()
    }

    /**
     * Adapter for messages list
     */
    private val adapter: MessagesListAdapter by lazy {
        MessagesListAdapter(context ?: throw IllegalStateException(), emptyList(), mMessagesListFragmentListener) {
            // The adapter calls this when the banner is dismissed: the banner is hidden and the
            // flag is saved, so later views start with it off.
            it.showEnableBluetooth = false
            PreferenceManager.getDefaultSharedPreferences(activity?.application).edit()
                    .putBoolean(enabledNotificationMessageHasAlreadyBeenShown, true).apply()
            it.notifyDataSetChanged()
        }
    }

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe-call chain makes this a nullable Boolean, so the banner state is only set when
        // preferences could be read.
        val wasMessageAlreadyShown = PreferenceManager.getDefaultSharedPreferences(activity?.application)?.getBoolean(enabledNotificationMessageHasAlreadyBeenShown, false)
        if (wasMessageAlreadyShown != null) {
            adapter.showEnableBluetooth = !wasMessageAlreadyShown
        }

        this.view!!.findViewById<RecyclerView>(R.id.messages_list_view).also { list ->
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter
        }

        // observe push messages
        messagesModule.getMessagesDataProvider().pushMessagesLiveData.observe(viewLifecycleOwner, pushMessageObserver)

        messagesModule.messagesModuleAnalyticsListener?.onMessageListPageViewed()
        getMessagesAndUpdateRV()
    }

    private fun getMessagesAndUpdateRV() {
        // Only the success path updates the screen, and a null result is ignored.
        messagesModule.dataProvider.getMessages().addOnSuccessListener { messages ->
            messages?.let {
                updateMessageList(messages.toMutableList())
            }
        }
    }

    private fun updateMessageList(messages: MutableList<Message>) {
        activity?.also { activity ->
            setupListView(activity, messages)
            // Runs after setupListView, whose removeExpiredMessages call has already removed
            // expired entries from this same mutable list, so the adapter never receives them.
            adapter.updateMessageList(messages)
        }
    }

    private fun setupListView(activity: FragmentActivity, messages: MutableList<Message>) {
        removeExpiredMessages(activity, messages)

        // Need to run on UI thread as the caller may be on a background thread.
        activity.runOnUiThread {
            // A list left before its messages came back has no view to update.
            val view = view ?: return@runOnUiThread

            view!!.findViewById<View>(R.id.progress_container)?.also {
                it.visibility = View.GONE
            }

            // Outside a venue, the empty-state text is replaced with the out-of-venue wording
            // before its visibility is chosen below.
            if (!messagesModule.getMessagesDataProvider().isInVenue) {
                view!!.findViewById<TextView>(R.id.messages_empty_list_text_view)?.also {
                    it.text = getString(R.string.out_of_venue_no_messages)
                }
            }

            // Shows either the section title or the empty-state text, never both, based on the
            // list after expired messages were removed.
            if (messages.isEmpty()) {
                view!!.findViewById<TextView>(R.id.messages_list_section_title)?.also { it.visibility = View.GONE }
                view!!.findViewById<TextView>(R.id.messages_empty_list_text_view)?.also { it.visibility = View.VISIBLE }
            } else {
                view!!.findViewById<TextView>(R.id.messages_list_section_title)?.also { it.visibility = View.VISIBLE }
                view!!.findViewById<TextView>(R.id.messages_empty_list_text_view)?.also { it.visibility = View.GONE }
            }
        }
    }

    /**
     * Delete messages that have past their valid end date
     * calculates a list of expired messages, marks them as expired, then removes them from the active messages list
     */
    private fun removeExpiredMessages(activity: FragmentActivity, messages: MutableList<Message>) {
        val calendarNow = Calendar.getInstance()
        val expiredMessages = ArrayList<Message>()

        // Expired messages are first collected and removed afterwards, because removing from the
        // list while iterating it would throw ConcurrentModificationException.
        messages.forEach { message ->
            val expiredCalendar = Calendar.getInstance()
            expiredCalendar.time = message.expiresTime
            // For example, a message that expired one minute ago is before now, so it is marked
            // expired in preferences and dropped from the list.
            if (expiredCalendar.before(calendarNow)) {
                expiredMessages.add(message)
                SharedPrefsUtils.markMessageAsExpired(activity, message)
            }
        }

        messages.removeAll(expiredMessages)
    }

    interface MessagesListFragmentListener {
        fun onMessageListItemSelected(message: Message?)
    }

    companion object {
        /**
         * Preference key in the default shared preferences that records whether the
         * enable-Bluetooth banner was dismissed.
         */
        const val enabledNotificationMessageHasAlreadyBeenShown = "enabled_notification_message_has_already_been_shown"
    }
}
