package io.te2.refapp.push

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renvodex.te2.core.util.DateUtil
import com.renvodex.te2.core.caching.SharedPreferencesCoroutine
import com.renvodex.te2.core.entity.LoggerEventsEntity
import com.renvodex.te2.core.livedata.Event
import io.te2.defaults.BaseApplication
import io.te2.defaults.BaseNavigationActivity
import io.te2.refapp.R
import io.te2.refapp.RefApplication
import io.te2.refapp.SplashActivity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class FcmService : FirebaseMessagingService() {

    private val sharedPreferencesCoroutine = SharedPreferencesCoroutine(RefApplication.getInstance(), "FcmService")

    init {
        Log.d(TAG, "FcmService: constructor called")
    }

    /**
     * Stores the new push token and hands it to the application.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Log.d(TAG, "onNewToken got push token")
        // The preference write runs on the IO dispatcher (putString switches to it); the token is
        // handed on on the main thread, where the tracker's start adds its observers. Failures are
        // reported to Crashlytics instead of crashing the service.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                sharedPreferencesCoroutine.putString(EXTRA_FCM_TOKEN, newToken)
                BaseApplication.getInstance().pushTokenGenerated(newToken)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Called when a message is received. Messages carrying an event of type ticket update
     * refresh the tickets silently, messages without an event are shown as notifications.
     * @param remoteMessage the received message
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "onMessageReceived: push message received")

        var eventType: String? = null
        // The "event" value must be a JSON object string; a malformed value or one without a
        // "type" key is logged and the message is dropped. A
        // non-string "type" fails the cast.
        if (remoteMessage.data["event"] != null) {
            val jsonEventData = remoteMessage.data["event"]
            try {
                eventType = JSONObject(jsonEventData).get(KEY_MESSAGE_DATA_TYPE) as String?
            } catch (e: JSONException) {
                Log.w(TAG, "onMessageReceived: event data could not be parsed", e)
                return
            }
        }

        // Messages without an event go to the notification path. Messages whose event type is
        // anything other than the ticket update value are dropped without logging.
        if (eventType == null) {
            handleMessageWithNotification(remoteMessage)
        } else {
            // The ticket update type is "refreshTickets"; only that value triggers the silent
            // refresh.
            if (eventType == VALUE_MESSAGE_DATA_TYPE_TICKET_UPDATE) {
                Log.d(TAG, "Refresh tickets")
                // No alert, so this is a *silent notification*: log it and refresh the fast track passes
                val baseApplication = BaseApplication.getInstance()
                baseApplication.googleAnalytics.sendGAEvent("System", "Silent Updates", "Ticket Updates Received")
                val event = LoggerEventsEntity()
                event.exportFilter = "NOTIFICATION_STATE"
                event.type = "Silent Push Notification"
                event.data = VALUE_MESSAGE_DATA_TYPE_TICKET_UPDATE
                // Zero days added, so the log is stamped with today's date as DateUtil returns it.
                event.dateOfLog = DateUtil.getTodayPlusDays(0)
                BaseApplication.saveLogToDB(event)

                baseApplication.refreshFastTrackPasses()
            }
        }
    }

    private fun handleMessageWithNotification(message: RemoteMessage) {
        var alert: String? = null
        // "i" carries the message id used later to look up the stored message; it may be null, and
        // then no stored message can match it.
        val messageId = message.data["i"]
        try {
            val apsContent = message.data["aps"] as String?
            if (apsContent != null) {
                // If "aps" is present its JSON must hold an "alert" string; otherwise the
                // notification title is used, falling back to the FCM message id.
                alert = JSONObject(apsContent).getString(EXTRA_MESSAGE_ALERT)
            } else {
                alert = message.notification?.title ?: message.messageId
            }
        } catch (e: JSONException) {
            // alert stays null
        }

        val notificationsEnabled = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        // The cast assumes the application object is a BaseApplication.
        val isInBackground = (application as BaseApplication).isInBackground

        val notificationState = LoggerEventsEntity().apply {
            exportFilter = "NOTIFICATION_STATE"
            dateOfLog = Date()
            filter = "ALL"
            data = "message_id = $messageId , alert = $alert , notificationsEnabled = $notificationsEnabled, isInBackground = $isInBackground"
        }

        if (!notificationsEnabled) {
            // Notifications are disabled; only the state is logged
            notificationState.type = "Notifications Disabled - Cannot Receive"
        } else {
            if (isInBackground) {
                OutOfAppNotificationUtils.getAndDisplayMessageNotification(applicationContext, messageId, alert)
                notificationState.type = "Background Push Notification Received"
            } else {
                // When the app is in the foreground but the current activity is not a
                // BaseNavigationActivity, nothing is shown and only the state log is written, with
                // no type set.
                val baseNavigationActivity = BaseApplication.getInstance().currentActivity

                if (baseNavigationActivity is BaseNavigationActivity) {
                    // Either the activity's view model is not available yet, so the message is shown as a system notification,
                    // or it is available and the message is delivered in-app
                    val baseNavigationActivityViewModel = baseNavigationActivity.baseNavigationActivityViewModel
                    if (baseNavigationActivityViewModel == null) {
                        //We have case one from above
                        OutOfAppNotificationUtils.getAndDisplayMessageNotification(applicationContext, messageId, alert)
                        notificationState.type = "Background Push Notification Received"
                    } else {
                        //We have case two from above
                        val messagesDataProvider = BaseApplication.getInstance().messagesDataProvider
                        // Posting the Event tells observers to reload messages before the in-app
                        // notification is raised.
                        messagesDataProvider.pushMessagesLiveData.postValue(Event(Unit))
                        baseNavigationActivityViewModel.sendInAppNotification(messageId)
                        notificationState.type = "In-App Push Notification Received"
                    }
                }
            }
        }

        // The state is logged on every path, including when notifications are disabled.
        BaseApplication.saveLogToDB(notificationState)
    }

    override fun onDeletedMessages() {
        Log.d(TAG, "onDeletedMessages called ")
        val notificationsEnabled = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        // Nothing is posted when the user has disabled notifications for the app.
        if (notificationsEnabled) {
            val message = "Deleted messages on server"
            // send a notification to notify the user that these messages were deleted
            sendNotification(message, "deleted")
        }
    }

    override fun onMessageSent(msgId: String) {
        Log.d(TAG, "onMessageSent called ")
        val notificationsEnabled = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        if (notificationsEnabled) {
            val message = "Upstream message sent. Id=$msgId"
            // send a notification to notify the user that the upstream message was sent
            sendNotification(message, "message sent")
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate called")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy called")
    }


    /**
     * Create and show a simple notification
     * @param messageBody the body of a notification.
     * @param channelId the notification channel to notify.
     */
    private fun sendNotification(messageBody: String, channelId: String) {
        Log.d(TAG, "sendNotification called ")
        val intent = Intent(this, SplashActivity::class.java)
        // Request code 0 and no flags mean repeated calls reuse the same PendingIntent to the
        // splash screen.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, 0)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(messageBody)
            .setSmallIcon(R.drawable.park_logo)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setContentIntent(pendingIntent)

        //use notification manager to send the notification
        val notificationManager = NotificationManagerCompat.from(this)
        // The fixed id 1 makes each new notification from this method replace the previous one.
        notificationManager.notify(1 /* ID of notification */, notificationBuilder.build())
    }

    companion object {
        const val TAG = "FcmService"
        private const val KEY_MESSAGE_DATA_EVENT = "event"
        private const val KEY_MESSAGE_DATA_TYPE = "type"
        private const val VALUE_MESSAGE_DATA_TYPE_TICKET_UPDATE = "refreshTickets"
        const val EXTRA_MESSAGE_ALERT = "alert"

        /**
         * Preference key under which the latest push token is stored by onNewToken.
         */
        private const val EXTRA_FCM_TOKEN = "extra-fcm-token"
    }
}
