package com.renvodex.te2.core.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class NextRefreshingMutableLiveData<T>(
    private val millisecondsToNextRefresh: () -> Long,
    val getFreshDataFunction: suspend () -> T) : MutableLiveData<T>() {

    private var refreshTimerJob: Job? = null

    private var lastRefreshTime: Long = 0

    /**
     * Start auto-refresh when the LiveData becomes active
     */
    override fun onActive() {
        super.onActive()
        startRefreshTimer()
    }

    /**
     * Stop auto-refresh when LiveData no longer has active observers
     */
    override fun onInactive() {
        super.onInactive()
        stopRefreshTimer()
    }

    /**
     * Start the auto-refresh coroutine; it stops itself when the next refresh interval is not positive
     */
    private fun startRefreshTimer() {
        refreshTimerJob = GlobalScope.launch {
            while (isActive) {
                // The first pass (lastRefreshTime still 0) refreshes immediately; later passes
                // stop the loop when the interval is zero or negative.
                val refreshInterval: Long = when {
                    lastRefreshTime == 0L -> 0
                    else -> millisecondsToNextRefresh.invoke().takeIf { it > 0 } ?: run {
                        stopRefreshTimer()
                        return@launch
                    }
                }

                // Remaining wait is interval minus time since last refresh, e.g. 60000 - 45000 =
                // 15000 ms; an overdue refresh gives a negative delay, which delay treats as no
                // wait.
                val delayLength = refreshInterval.takeIf {
                    it == 0L
                } ?: (refreshInterval - (System.currentTimeMillis() - lastRefreshTime)).coerceAtLeast(-1)

                delay(delayLength)

                refreshData()
                // Timestamp is taken after the fetch, so fetch time does not count toward the next
                // interval.
                lastRefreshTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Call the provided getFreshDataFunction and post the fresh value to the LiveData
     * only if not null
     */
    internal suspend fun refreshData() {
        // A null result leaves the current value untouched.
        getFreshDataFunction()?.let {
            postValue(it)
        }
    }

    /**
     * Cancel the refresh timer coroutine
     */
    private fun stopRefreshTimer() {
        refreshTimerJob?.cancel()
    }
}
