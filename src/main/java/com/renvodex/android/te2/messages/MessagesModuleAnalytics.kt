package com.renvodex.android.te2.messages

import com.renvodex.te2.core.model.Message

/**
 * Messages analytics event interface
 */
interface MessagesModuleAnalytics {
    /**
     * Create an event on the user viewing the message list ([MessagesListFragment])
     */
    fun onMessageListPageViewed()

    /**
     * Create an event on the user viewing an individual message
     *
     * @param firstTimeRead whether this is the first time the user has viewed the message
     */
    fun onMessageDetailsPageViewed(message: Message, firstTimeRead: Boolean)
}
