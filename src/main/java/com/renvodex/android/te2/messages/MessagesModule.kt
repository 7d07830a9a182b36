/*
 * Coordinates message loading for host apps. It registers for activity lifecycle callbacks, places
 * a default featured message in the shared-prefs cache when none exists, and exposes itself as the
 * companion `instance`. requestMessages first sends the cached featured message to the UI
 * delegates, or a fresh default one if the cached message is missing or expired. It then fetches
 * venue messages from the data provider, sends coupons to the delegates and caches the first
 * recommendation for the next call. Every notify helper does nothing while isUiVisible is false,
 * and the offer-redemption calls clear isRedeemingOffer and forward to the optional delegate.
 */
package com.renvodex.android.te2.messages

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.renvodex.android.te2.messages.dataprovider.MessagesDataProvider
import com.renvodex.android.te2.messages.tracker.MessagesModuleTracker
import com.renvodex.android.te2.messages.util.ResUtils
import com.renvodex.android.te2.messages.util.SharedPrefsUtils
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageAction
import com.renvodex.te2.core.model.MessageType
import java.util.Date

/**
 * A common class that coordinates operations between the applications that use the Messages module
 *
 * @param config module configuration, supplies the messages data provider and the tracker setup
 * @param delegate receives offer redemption callbacks
 */
class MessagesModule @JvmOverloads constructor(
        val application: Application,
        private val config: MessagesModuleConfig,
        delegate: MessagesModuleDelegate? = null
) : Application.ActivityLifecycleCallbacks {
    /**
     * Created on demand by getMessagesModuleTracker unless a caller supplies one through
     * setMessagesModuleTracker.
     */
    private var tracker: MessagesModuleTracker? = null
    private var isLoading = false
    private var cachedFeaturedMessage: Message? = null
    var messagesModuleAnalyticsListener: MessagesModuleAnalytics? = null
        private set
    /**
     * Both offerRedeemed and offerRedemptionCancelled reset this to false, and no code in this
     * class sets it to true.
     */
    var isRedeemingOffer = false
    private var hasRedeemedOffer = false
    /**
     * Gates every notify helper, so delegates hear nothing until a caller sets this to true.
     */
    var isUiVisible = false

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    var dataProvider: MessagesDataProvider = config.messagesDataProvider
    var messagesModuleDelegate: MessagesModuleDelegate? = delegate
    /**
     * A HashSet, so adding the same delegate twice has no effect, and delegates are notified in no
     * defined order.
     */
    private val uiDelegates: MutableSet<MessagesUiDelegate> = HashSet()

    /**
     * If no featured message is currently cached, create a new default featured message,
     * which will be displayed if no messages can be load from the server to replace it.
     *
     * This enables some recommendation content to be displayed on the map before a network
     * connection is available to load up to date messages.
     */
    init {
        // Kotlin runs property initializers and init blocks from top to bottom, so this block runs
        // after dataProvider and uiDelegates are assigned.
        val featuredMessage = SharedPrefsUtils.getCachedFeaturedMessage(application)

        //If there is no message available, we substitute in a default message
        if (featuredMessage == null) {
            val defaultFeaturedMessage = createDefaultMessage()
            SharedPrefsUtils.writeFeaturedMessageToCache(application, defaultFeaturedMessage)
        }
        // Published last, once the cache is seeded; constructing a second module replaces the one
        // that fragments read.
        instance = this
    }

    /**
     * @return returns dataProvider object being used by the messages module
     */
    fun getMessagesDataProvider(): MessagesDataProvider {
        return dataProvider
    }

    private fun createDefaultMessage(): Message {
        val resources = application.resources

        val iconUri = ResUtils.getStringUri(R.drawable.ic_featured_message, resources)
        val typeString = resources.getString(R.string.default_offer_message_type)
        // valueOf throws IllegalArgumentException if the resource string is not exactly a
        // MessageType constant name.
        val type = MessageType.valueOf(typeString)

        val actionTypeString = resources.getString(R.string.default_offer_action)
        val actionString = resources.getString(R.string.default_offer_label)
        val actionValueString = resources.getString(R.string.default_offer_target)

        val actions = ArrayList<MessageAction>()
        actions.add(MessageAction(actionTypeString, actionString, actionValueString))

        val start: Date = Date()
        // The largest possible Date, so isMessageExpired never treats the default message as
        // expired.
        val expire: Date = Date(Long.MAX_VALUE)
        return Message("defaultMessage", start, expire, null, null, iconUri, null, null, type, null, actions, null, null, null, null, null, null, null, null)
    }

    fun setMessagesModuleAnalytics(messagesModuleAnalytics: MessagesModuleAnalytics?) {
        messagesModuleAnalyticsListener = messagesModuleAnalytics
    }

    fun getMessagesModuleTracker(): MessagesModuleTracker {
        // Reuses an existing tracker; after setMessagesModuleTracker(null), the next call builds a
        // fresh one from config.
        if (tracker != null) return tracker!!

        tracker = MessagesModuleTracker(config)

        return tracker!!
    }

    /**
     * @param tracker overrides the default Messages Module Tracker
     */
    fun setMessagesModuleTracker(tracker: MessagesModuleTracker?) {
        this.tracker = tracker
    }

    fun setCurrentVenueId(currentVenue: String?) {
        dataProvider.setCurrentVenue(currentVenue)
    }

    /**
     * Delegates receive the featured message and loading-started synchronously, and the network
     * results arrive later through the listeners.
     */
    fun requestMessages() {
        // Return any cached featured message immediately while messages are fetched in background
        cachedFeaturedMessage = SharedPrefsUtils.getCachedFeaturedMessage(application)

        // If the cached featured message is expired, replace it with the default recommendation message
        if (isMessageExpired(cachedFeaturedMessage)) {
            // A missing cache entry also counts as expired, so delegates always receive a non-null
            // featured message here.
            cachedFeaturedMessage = createDefaultMessage()
        }

        notifyFeaturedMessageAvailable(cachedFeaturedMessage)
        notifyLoadingStarted()

        // Fetch new messages, notify UI when the network call finishes
        dataProvider.getMessagesForCurrentVenue()
                .addOnSuccessListener { messages ->
                    this.notifyLoadingStopped()

                    // A null or empty result only ends the loading state, leaving the cache and
                    // the coupons unchanged.
                    if (messages != null && !messages.isEmpty()) {
                        notifyMessagesAvailable()
                        val couponMessages: MutableList<Message?> = ArrayList()
                        var featuredMessage: Message? = null
                        // For [RECOMMENDATION A, COUPON B, RECOMMENDATION C], couponMessages
                        // becomes [B] and featuredMessage becomes A; later recommendations are
                        // ignored.
                        for (message in messages) {
                            if (message.messageType == MessageType.COUPON) {
                                couponMessages.add(message)
                            } else if (message.messageType == MessageType.RECOMMENDATION && featuredMessage == null) {
                                featuredMessage = message
                            }
                        }

                        if (!couponMessages.isEmpty()) {
                            notifyCouponMessagesAvailable(couponMessages)
                        }

                        if (featuredMessage != null) {
                            // The new recommendation is only written to the cache, so delegates
                            // see it on the next requestMessages call.
                            SharedPrefsUtils.writeFeaturedMessageToCache(application, featuredMessage)
                        }
                    }
                }
                .addOnFailureListener {
                    // Loading is stopped before the error is reported, so delegates can clear the
                    // spinner before showing the error.
                    notifyLoadingStopped()
                    notifyLoadingError()
                }
    }

    private fun isMessageExpired(message: Message?): Boolean {
        // A null message counts as expired, and expiry compares epoch milliseconds with the
        // current time.
        return (message == null) || (message.expiresTime.time < System.currentTimeMillis())
    }

    fun addUiDelegate(delegate: MessagesUiDelegate?) {
        if (delegate != null) uiDelegates.add(delegate)
    }

    fun removeUiDelegate(delegate: MessagesUiDelegate?) {
        if (delegate != null) uiDelegates.remove(delegate)
    }

    private fun notifyLoadingStarted() {
        if (!isUiVisible) return
        // Because of the early return above, isLoading is left unchanged while the UI is hidden.
        isLoading = true
        for (delegate in uiDelegates) {
            delegate.onLoadingStarted()
        }
    }

    private fun notifyLoadingStopped() {
        if (!isUiVisible) return
        isLoading = false
        for (delegate in uiDelegates) {
            delegate.onLoadingStopped()
        }
    }

    private fun notifyLoadingError() {
        if (!isUiVisible) return
        for (delegate in uiDelegates) {
            delegate.onLoadingError()
        }
    }

    private fun notifyMessagesAvailable() {
        if (!isUiVisible) return
    }

    private fun notifyFeaturedMessageAvailable(featuredMessage: Message?) {
        if (!isUiVisible) return
        for (delegate in uiDelegates) {
            delegate.onFeaturedMessageAvailable(featuredMessage)
        }
    }

    private fun notifyCouponMessagesAvailable(couponMessages: List<Message?>) {
        if (!isUiVisible) return
        for (delegate in uiDelegates) {
            delegate.onCouponMessagesAvailable(couponMessages)
        }
    }

    fun hasRedeemedOffer(): Boolean {
        return hasRedeemedOffer
    }

    fun setHasRedeemedOffer(hasRedeemedOffer: Boolean) {
        this.hasRedeemedOffer = hasRedeemedOffer
    }

    fun offerRedeemed() {
        isRedeemingOffer = false
        if (messagesModuleDelegate != null) {
            messagesModuleDelegate!!.onOfferRedeemed()
        }
    }

    fun offerRedemptionCancelled() {
        isRedeemingOffer = false
        if (messagesModuleDelegate != null) {
            messagesModuleDelegate!!.onOfferRedemptionCancelled()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Hands this module to each new detail activity as it is created, before that activity is
        // used.
        if (activity is MessagesDetailActivity) {
            activity.setMessagesModule(this)
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * Assigned in the constructor's last init block; reading it before any module is
         * constructed throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MessagesModule
    }
}
