package com.renvodex.android.te2.maps.poi

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider
import com.renvodex.te2.core.model.Poi
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Lifecycle Aware LiveData to refresh POI Status
 *
 * There are two ways POI WaitTime data can be updated
 * - Automatically, after a delay posted with a Handler when the LiveData becomes active
 *   or when the delay is changed
 * - Manually call refreshWaitTimes()
 *
 * Pass in a delay in milliseconds in the constructor; non-positive values keep the default of 5 min.
 *
 * This LiveData is also an Activity/Fragment Lifecycle Aware LiveData
 */
class PoiStatusLiveData(private val mapsDataProvider: MapsDataProvider, refreshDelay: Int, private var isWaitTimesEnabled: Boolean): MutableLiveData<List<Poi>>() {

    companion object {
        private const val TAG = "PoiStatusLiveData"
    }

    private var refreshDelay: Int = 300000 // Default to 5 min.
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var refreshWaitTimesRunnable: RefreshRunnable? = null
    private var isRefreshing : Boolean = false
    private var lastUpdateTime : Date = Date()

    init {
        if (refreshDelay > 0) {
            this.refreshDelay = refreshDelay
        }
    }

    /**
     * Unlike the constructor, this accepts zero or negative delays, which post the refresh to run
     * as soon as possible.
     */
    fun setRefreshDelay(delay: Int) {
        refreshDelay = delay
        startRefreshingWaitTimes()
    }

    fun setIsWaitTimesEnabled(isWaitTimesEnabled: Boolean) {
        this.isWaitTimesEnabled = isWaitTimesEnabled
    }

    /**
     * Cancels any pending refresh before posting a new one, so at most one delayed refresh is
     * queued; it fires once per call, not repeatedly.
     */
    private fun startRefreshingWaitTimes() {
        stopRefreshingWaitTimes()
        val runnable = RefreshRunnable(this)
        refreshWaitTimesRunnable = runnable
        mHandler.postDelayed(runnable, refreshDelay.toLong())
    }


    private fun stopRefreshingWaitTimes() {
        if (refreshWaitTimesRunnable != null) {
            // Clearing the runnable's reference makes an already dequeued run a no-op and drops
            // its hold on this LiveData.
            refreshWaitTimesRunnable!!.cancel()
            // Passing the runnable as the token only removes messages posted with that token;
            // postDelayed without a token is not matched here.
            mHandler.removeCallbacksAndMessages(refreshWaitTimesRunnable)
            refreshWaitTimesRunnable = null
        }
    }

    override fun onActive() {
        super.onActive()
        startRefreshingWaitTimes()
    }

    override fun onInactive() {
        super.onInactive()
        stopRefreshingWaitTimes()
    }

    fun refreshWaitTimes() {
        // Skips the request while one is in flight, so overlapping triggers collapse into one
        // fetch.
        if (isWaitTimesEnabled && !isRefreshing) {
            isRefreshing = true
            GlobalScope.launch {
                try {
                    val result: List<Poi>? = mapsDataProvider.fetchPoiStatus()
                    // A null result leaves the current value and lastUpdateTime unchanged.
                    if (result != null) {
                        lastUpdateTime = Date()
                        // postValue is used because this runs off the main thread.
                        postValue(result)
                    }

                } catch (ex: Exception) {
                    // Cancellation is rethrown so the coroutine still ends as cancelled instead of
                    // being logged as a failure.
                    if (ex is CancellationException) {
                        throw ex
                    }
                    ex.printStackTrace()
                } finally {
                    // Always reset, even on failure or cancellation, or later refreshes would be
                    // blocked for good.
                    isRefreshing = false
                }
            }
        }
    }

    private class RefreshRunnable(
            private var mPoiStatusLiveData: PoiStatusLiveData?
    ) : Runnable {
        @Synchronized
        override fun run() {
            if (mPoiStatusLiveData != null) {
                mPoiStatusLiveData!!.refreshWaitTimes()
            }
        }

        @Synchronized
        internal fun cancel() {
            mPoiStatusLiveData = null
        }
    }
}
