package io.te2.poi

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * The minutes since the wait times were last updated: 0 at the start and after [restart], then one more each
 * [tickMillis] while observed. After [minutesToRefresh] minutes the wait times are refreshed, so the count starts
 * again from 0.
 */
class RefreshTimeLiveData(private val tickMillis: Long, private val minutesToRefresh: Int) : LiveData<Int>(0) {

    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            val next = (value ?: 0) + 1
            value = if (minutesToRefresh in 1..next) 0 else next
            handler.postDelayed(this, tickMillis)
        }
    }

    fun restart() {
        handler.removeCallbacks(tick)
        value = 0
        if (hasActiveObservers()) handler.postDelayed(tick, tickMillis)
    }

    override fun onActive() {
        handler.postDelayed(tick, tickMillis)
    }

    override fun onInactive() {
        handler.removeCallbacks(tick)
    }
}
