package tasks

import android.app.NotificationManager
import android.content.Context
import app.ui.screens.StateHolder
import notifications.ChatWrapper
import store.sync.ProductUpgradeManager

/**
 * R8's merged runnable as ProductUpgradeManager starts it on its executor; kind 21 is the notification-channel lookup:
 * the channel [id] that the notification manager of the owner's context (its first slot) holds completes [result],
 * null when there is none.
 */
class DispatchRunnable(
    private val owner: ProductUpgradeManager,
    private val id: String?,
    private val result: StateHolder,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 21) {
            val manager = (owner.first as Context).getSystemService(NotificationManager::class.java)
            val channel = id?.let { manager.getNotificationChannel(it) }
            result.complete(channel?.let { ChatWrapper(it.id) })
        }
    }
}
