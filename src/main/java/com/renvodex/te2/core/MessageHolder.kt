/*
 * Keeps one pending message in a singleton and decides whether an interrupted message must be
 * shown again.
 */
package com.renvodex.te2.core

import com.renvodex.te2.core.model.Message

object MessageHolder {

    private const val MESSAGE_VISIBLE_DURATION = 2000L

    var message: Message? = null
    var isMessageInterrupted = false

    private var messageShownTime: Long = 0

    /**
     * Requires the interrupted flag and a valid message. For multiple venues the message also
     * needs a non-empty venueId; for a single venue any non-null message passes.
     */
    fun needShowMessage(isMultiVenue: Boolean): Boolean {
        return isMessageInterrupted && (if (isMultiVenue) isValidMultiVenueMessage() else isValidSingleVenueMessage())
    }

    /**
     * Flags interruption only if a message is held and isMessageVisible() returns false.
     */
    fun onSwitchToTakeOverMode() {
        if (message != null && !isMessageVisible()) {
            isMessageInterrupted = true
        }
    }

    fun onMessageReused() {
        clearMessage()
    }

    fun onMessageShown() {
        messageShownTime = System.currentTimeMillis()
    }

    /**
     * An interrupted message is kept so needShowMessage can report it; otherwise the message is
     * dropped.
     */
    fun onMessageDetailPageClose() {
        if (!isMessageInterrupted) {
            clearMessage()
        }
    }

    /**
     * Resets all three fields together, returning the holder to its empty state.
     */
    private fun clearMessage() {
        message = null
        isMessageInterrupted = false
        messageShownTime = 0
    }

    private fun isMessageVisible(): Boolean {
        //a shown time lying in the future counts as visible
        val messageShownDuration = System.currentTimeMillis() - messageShownTime
        if (messageShownDuration < 0) return true

        return messageShownDuration > MESSAGE_VISIBLE_DURATION
    }

    private fun isValidMultiVenueMessage(): Boolean {
        return message?.venueId?.isNotEmpty() == true
    }

    private fun isValidSingleVenueMessage(): Boolean {
        return message != null
    }
}
