/*
 * Shows the current venue's coupon messages as a sorted list of offer view models and drops any
 * whose expiry time has passed. onAttach takes the data provider and selection listener from the
 * host context. onViewCreated loads the data and registers a local receiver for
 * ACTION_OFFER_REDEEMED. On each resume the fragment either reloads, after such a broadcast, or
 * prunes expired rows from what is shown. messages holds the unexpired coupons, and viewModels
 * holds the rows given to the view.
 */
package com.renvodex.android.te2.messages

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.renvodex.android.te2.messages.dataprovider.MessagesDataProvider
import com.renvodex.android.te2.messages.offers.BaseOfferViewModel
import com.renvodex.android.te2.messages.offers.OfferListView
import com.renvodex.android.te2.messages.offers.OfferViewModel
import com.renvodex.android.te2.messages.offers.OffersContract
import com.renvodex.android.te2.messages.util.SharedPrefsUtils
import com.renvodex.te2.core.analytics.AnalyticsEvent
import com.renvodex.te2.core.analytics.AnalyticsHelper
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageType

import java.util.Calendar
import java.util.Collections

/**
 * A fragment displaying a list of the offer for the current Venue.
 */
class OffersListFragment : Fragment(), OffersContract.Presenter {

    private var dataProvider: MessagesDataProvider? = null
    private var listener: MessagesListFragment.MessagesListFragmentListener? = null
    private var messages: List<Message>? = null
    private val viewModels: MutableList<BaseOfferViewModel<*>> = ArrayList()
    private var offerListView: OffersContract.View? = null
    /**
     * The broadcast receiver sets this and refreshData clears it; onResume reads it to choose a
     * full reload over pruning.
     */
    private var isRefreshRequired: Boolean = false
    private var messagesModule : MessagesModule? = null

    private val offerRedeemedFilter = IntentFilter("ACTION_OFFER_REDEEMED")
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isRefreshRequired = true
        }
    }

    /**
     * Throws unless the host context implements both MessagesModuleProvider and the list listener
     * interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MessagesModuleProvider) {
            val messagesModule = context.fetchMessagesModule()
            dataProvider = messagesModule?.getMessagesDataProvider()
            this.messagesModule = messagesModule
        } else {
            throw RuntimeException(context.javaClass.simpleName + " must implement " + MessagesModuleProvider::class.java.name)
        }

        if (context is MessagesListFragment.MessagesListFragmentListener) {
            listener = context
        } else {
            throw RuntimeException(context.javaClass.simpleName + " must implement " + MessagesListFragment.MessagesListFragmentListener::class.java.name)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_offer_list, container, false)
        offerListView = OfferListView(rootView, this).also {
            it.showFooter(R.layout.offer_list_view_footer)
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()

        // The receiver is registered after the first load and unregistered in onDestroyView, so
        // broadcasts are only seen while the view exists.
        LocalBroadcastManager.getInstance(context!!).registerReceiver(receiver!!, offerRedeemedFilter)
    }

    override fun onResume() {
        super.onResume()
        if (isRefreshRequired) {
            refreshData()
        } else {
            removeExpiredMessages()
            messages?.let { current ->
                // showOffers appends, so the shown rows are removed first.
                if (viewModels.removeAll { vm -> current.none { it == (vm as OfferViewModel).model } }) {
                    offerListView?.removeOffers()
                    offerListView?.showOffers(viewModels)
                }
            }
        }

        messagesModule!!.messagesModuleAnalyticsListener?.onMessageListPageViewed()
        AnalyticsHelper.registerAnalyticsEvent(activity, AnalyticsEvent.PAGE_VIEW, ANALYTICS_PAGE_VIEW, null)
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(receiver!!)

        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Clears the list and shows loading, then requests messages; the result arrives through the
     * success or failure listener.
     */
    private fun refreshData() {
        offerListView!!.removeOffers()
        viewModels.clear()
        offerListView!!.setLoading(true)

        dataProvider!!.getMessagesForCurrentVenue()
                .addOnSuccessListener { result ->
                    handleSuccessfulMessagesResponse(result)
                }
                .addOnFailureListener {
                    handleFailedMessagesRequest()
                }

        // This is cleared once the request is started, so a broadcast received afterwards sets it
        // again and the next onResume reloads.
        isRefreshRequired = false
    }

    private fun handleSuccessfulMessagesResponse(messages: List<Message>) {
        // include only coupons
        val offerMessages = messages.filter { it.messageType == MessageType.COUPON }

        // Nothing is shown until onCreateView has created offerListView.
        if (offerListView != null) {
            this.messages = offerMessages
            // Only this.messages is filtered for expiry; offerMessages keeps every coupon.
            removeExpiredMessages()
            offerListView!!.setLoading(false)
            offerListView!!.showErrorMessage(false)
            viewModels.clear()

            // sort the messages
            Collections.sort(offerMessages)
            val context = context

            // With no context, no view models are built, and the list stays empty with loading
            // already hidden.
            if (context != null) {
                for (message in offerMessages.filter { m -> this.messages.orEmpty().any { it == m } }) {
                    // Built from the sorted offerMessages, keeping only those still in
                    // this.messages, so expired coupons are left out.
                    viewModels.add(OfferViewModel(message, context))
                }
                offerListView!!.showOffers(viewModels)
            }
        }
    }

    /**
     * Expired coupons are still pruned so that a later onResume works on current data, and the
     * error state replaces the spinner.
     */
    private fun handleFailedMessagesRequest() {
        removeExpiredMessages()
        offerListView?.let {
            it.showErrorMessage(true)
            it.setLoading(false)
        }
    }

    /**
     * A null model is ignored. Otherwise the message is marked read when a context exists and is
     * then passed to the listener.
     */
    override fun onOfferSelected(offer: BaseOfferViewModel<*>?) {
        val offerViewModel = offer as OfferViewModel
        val message = offerViewModel.model

        message?.let {
            context?.let { SharedPrefsUtils.markMessageAsRead(it, message) }
            listener!!.onMessageListItemSelected(message)
        }
    }

    private fun removeExpiredMessages() {
        if (messages == null || messages!!.isEmpty()) {
            return
        }

        // remove expired coupons
        val cal = Calendar.getInstance()
        // Keeps a coupon whose expiry is now or later: one that expired an hour ago is dropped,
        // one expiring in an hour stays.
        messages = messages!!.filter {
            val expires = Calendar.getInstance().apply { time = it.expiresTime }

            !expires.before(cal)
        }
    }

    companion object {

        const val ANALYTICS_PAGE_VIEW = "OffersList"

        fun newInstance(): OffersListFragment {
            return OffersListFragment()
        }
    }
}
