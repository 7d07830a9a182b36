/*
 * Sends fire-and-forget analytics events for messages. Each public method builds an event from the
 * message and the module's base settings, then posts it on a GlobalScope coroutine through a
 * lazily created tracker web service. Nothing is sent when a required id or value is null.
 * Failures other than cancellation are printed and recorded in Crashlytics instead of being
 * thrown, so callers get no result or error back.
 */
package com.renvodex.android.te2.messages.tracker

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.android.te2.messages.MessagesModuleConfig
import com.renvodex.te2.core.api.tracker.TrackerRetrofitWebService
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageActionEvent
import com.renvodex.te2.core.model.MessageLinkTappedEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MessagesModuleTracker(val config: MessagesModuleConfig) {
    /**
     * Built on first use, so the base URL and interceptor are read from config when the first
     * event is posted, not when the tracker is constructed.
     */
    private val trackerRetrofitWebService by lazy {
        TrackerRetrofitWebService(config.baseSettings.baseUrl, config.baseSettings.interceptor)
    }

    fun postMessageLinkTapped(message: Message?, linkId: Int) {
        // linkId serves both as the key into messageActions and, as a string, as the event's link
        // id. The tap is silently dropped if the message, its id, the user id, the version name or
        // the action for linkId is missing.
        message?.messageId?.let { messageId ->
            config.baseSettings.appUserId?.let { appUserId ->
                config.baseSettings.appVersionName?.let { appVersionName ->
                    message.messageActions?.get(linkId)?.action?.let { linkAction ->
                        val event = MessageLinkTappedEvent(config.baseSettings.appId, appUserId, appVersionName, messageId, linkAction, linkId.toString())
                        // Returns at once, and the request runs on a coroutine that is not tied to
                        // the caller's lifecycle.
                        GlobalScope.launch {
                            try {
                                trackerRetrofitWebService.trackMessageLinkTapped(event)
                            } catch (e: Exception) {
                                // Cancellation is not reported as a failure
                                if (e !is CancellationException) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun postMessageAction(message: Message?, action: MessageActionEvent.Action?) {
        // Here the message and action are null-checked first, and messageId is checked only after
        // the user id and version name.
        if (message != null && action != null) {
            config.baseSettings.appUserId?.let { appUserId ->
                config.baseSettings.appVersionName?.let { appVersionName ->
                    message.messageId?.let { messageId ->
                        val event = MessageActionEvent(config.baseSettings.appId, appUserId, appVersionName, messageId, action)
                        GlobalScope.launch {
                            try {
                                trackerRetrofitWebService.trackMessageAction(event)
                            } catch (e: Exception) {
                                // Cancellation is not reported as a failure
                                if (e !is CancellationException) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
