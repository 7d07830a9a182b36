/*
 * Contract for suspending message retrieval, optionally narrowed to one venue.
 */
package com.renvodex.te2.core.api.messages

import com.renvodex.te2.core.api.messages.model.MessageInfo

interface AsyncMessagesWebService {
    suspend fun getMessages(venueId: String? = null): List<MessageInfo>?
}
