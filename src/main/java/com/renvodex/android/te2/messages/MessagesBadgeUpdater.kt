package com.renvodex.android.te2.messages

/**
 * The screen that shows the count of the venue's messages on its messages entry.
 */
interface MessagesBadgeUpdater {
    fun updateBadgeCounter()
}
