/*
 * Turns a pushed message id into a system notification. It fetches all stored messages, picks the
 * one with that id, makes sure a channel exists for its type on Android O and later, and posts a
 * notification that opens the message in NavigationActivity. All of this runs in the success
 * listener of the provider's fetch, and a failed fetch is only logged. Nothing is shown when the
 * list is null, no message has the id, or the message has no type or venue id.
 */
package io.te2.refapp.push

import android.content.Context
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.renvodex.android.te2.messages.dataprovider.MessagesDataProvider
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageActionState
import com.renvodex.te2.core.model.MessageType
import io.te2.defaults.BaseApplication
import io.te2.refapp.NavigationActivity
import io.te2.refapp.R
import io.te2.refapp.multivenue.MultiVenueHomeActivity
import java.util.Date

object OutOfAppNotificationUtils {
    private const val TAG = "OutOfAppNotifBrdcRec"

    /**
     * Returns at once. The notification is built later, when the provider's task reports success.
     */
    fun getAndDisplayMessageNotification(context: Context, messageId: String?, alert: String?) {
        val messagesDataProvider = BaseApplication.getInstance().messagesDataProvider
        messagesDataProvider.getAllMessages()
            .addOnSuccessListener { messages -> onMessageSuccess(messages, messageId, messagesDataProvider, context, alert) }
            .addOnFailureListener { e -> Log.e(TAG, "Error: ", e) }
    }

    private fun onMessageSuccess(messages: List<Message>?, messageId: String?, messagesDataProvider: MessagesDataProvider,
                                 context: Context, alert: String?) {
        messages?.let {
            // A null messageId matches only a message whose id is also null.
            val todaysMessage = messages.firstOrNull { it.id == messageId }
            todaysMessage?.let {
                // On O and later a null messageType gives a null channelId, so no notification is
                // sent. Before O the package name is used as the channel id.
                val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    todaysMessage.messageType?.let {
                        createNotificationChannel(context, it)
                    }
                } else {
                    context.packageName
                }
                channelId?.let {
                    sendNotification(context, todaysMessage, channelId, alert)
                }
            }
        }
    }

    private fun sendNotification(context: Context, message: Message, channelId: String, alert: String?) {
        // The tracker action is posted before the venue check, so it is recorded even when no
        // notification follows.
        BaseApplication.getInstance().trackerModule?.postMessageAction(message, MessageActionState.PUSH_WHILE_NOT_OPEN)

        val venueId = message.venueId
        venueId?.let {
            val openMessageIntent = NavigationActivity.startMessageIntent(context, venueId, message)

            val stackBuilder = TaskStackBuilder.create(context)
            // In multi-venue mode, pressing back from the opened message leads to
            // MultiVenueHomeActivity.
            if (BaseApplication.getInstance().isMultiVenue) stackBuilder.addParentStack(MultiVenueHomeActivity::class.java)
            stackBuilder.addNextIntent(openMessageIntent)

            // FLAG_ONE_SHOT lets this pending intent be sent only once.
            val openMessagePendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT)

            message.messageType?.let {
                // The builder starts on the bare type name as its channel, but setChannelId below
                // replaces it with channelId, for example packageName.COUPON on O and later.
                NotificationCompat.Builder(context, it.name).apply {
                    setContentText(alert ?: message.description)
                    setSmallIcon(R.drawable.park_logo)
                    setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    setAutoCancel(true)
                    setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    setVibrate(longArrayOf(500, 500))
                    setContentIntent(openMessagePendingIntent)
                    setStyle(NotificationCompat.BigTextStyle().bigText(alert ?: message.description))
                    setChannelId(channelId)
                }.also {
                    // The id is the current time in whole seconds, wrapped below Int.MAX_VALUE.
                    // For example, 5,000,000,500 ms gives id 5,000,000. Two notifications posted
                    // within the same second get the same id, so the later one replaces the
                    // earlier.
                    NotificationManagerCompat.from(context)
                        .notify((Date().time / 1000 % Int.MAX_VALUE).toInt() /* ID of notification */, it.build())
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(context: Context, messageType: MessageType): String {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        // Each message type gets its own channel id, made of the package name, a dot and the type
        // name. Any type not listed below shares the "other" channel name.
        val channelId = context.packageName + "." + messageType.name
        val channelName = when (messageType) {
            MessageType.INFO -> context.getString(R.string.notification_channel_info_name)
            MessageType.COUPON -> context.getString(R.string.notification_channel_coupon_name)
            MessageType.PRODUCT -> context.getString(R.string.notification_channel_product_name)
            MessageType.RECOMMENDATION -> context.getString(R.string.notification_channel_recommendation_name)
            else -> context.getString(R.string.notification_channel_other_name)
        }
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel = NotificationChannel(channelId, channelName, importance).apply {
            enableLights(true)
            lightColor = ContextCompat.getColor(context, R.color.colorPrimary)
        }
        // Android lets this call run again for an existing channel id, so it can run for every
        // message.
        notificationManager.createNotificationChannel(notificationChannel)
        return channelId
    }
}
