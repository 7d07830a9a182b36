/*
 * Marks each non-null message as read in shared preferences, one at a time, and does nothing when
 * the context is null.
 */
package com.renvodex.android.te2.messages.util

import android.content.Context
import com.renvodex.te2.core.model.Message

object MessagesUtility {
    @JvmStatic
    fun markAllMessagesAsRead(context: Context?, messages: List<Message?>) {
        context?.let { ctx ->
            for (message in messages) {
                message?.let {
                    SharedPrefsUtils.markMessageAsRead(ctx, message)
                }
            }
        }
    }
}
