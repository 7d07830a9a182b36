package com.renvodex.android.te2.events.events2

import com.renvodex.android.te2.events.events2.Events2Repository.ONE_HOUR_MILLIS

/**
 * Returns true if it's been more than an hour since the last successful fetch of list data, false if otherwise
 */
internal suspend fun needFetchListData(): Boolean {
    // Strict comparison: exactly one hour after the last fetch still returns false; only later
    // times return true.
    return (Events2Repository.getFetchTimeList() + ONE_HOUR_MILLIS) < System.currentTimeMillis()
}
