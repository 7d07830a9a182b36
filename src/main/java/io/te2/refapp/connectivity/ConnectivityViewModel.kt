/*
 * Decides whether the bad-connection message should show. It shows only when the device lacks a
 * confirmed internet connection and more than an hour has passed since the message was last
 * dismissed. The dismissal time is stored asynchronously in shared preferences, and each check
 * reads it back as a Task before setting the LiveData value. Callers observe
 * displayBadConnectionLiveData2 and report dismissals through badConnectivityDismissed, which
 * restarts the hour.
 */
package io.te2.refapp.connectivity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.tasks.Task
import com.renvodex.te2.core.caching.SharedPreferencesAsync
import io.te2.defaults.DefaultsModule

class ConnectivityViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val FETCH_TIME_CONNECTIVITY_ERROR_SUFFIX: String = "_connectivity_error_time"
        /**
         * The key and the preferences suffix use the same string value.
         */
        private const val FETCH_TIME_CONNECTIVITY_ERROR_KEY: String = "_connectivity_error_time"
        /**
         * One hour is 3,600,000 ms.
         */
        private const val ONE_HOUR_MILLIS = 60 * 60 * 1000
        private const val SECOND_IN_MILLI = 1000L
        const val DELAY_IN_MILLIS: Long = 2 * SECOND_IN_MILLI
    }

    private val hasInternetConnectionLiveData: LiveData<Boolean> = DefaultsModule.instance.hasInternetConnectionLiveData
    private val sharedPreferencesAsync: SharedPreferencesAsync = SharedPreferencesAsync(application,
        FETCH_TIME_CONNECTIVITY_ERROR_SUFFIX)
    private val displayBadConnectionLiveData: ShouldDisplaySnackBarLiveData = ShouldDisplaySnackBarLiveData(hasInternetConnectionLiveData, sharedPreferencesAsync)
    val displayBadConnectionLiveData2: LiveData<Boolean> = displayBadConnectionLiveData

    fun badConnectivityDismissed() {
        displayBadConnectionLiveData.badConnectivityDismissed()
    }

    class ShouldDisplaySnackBarLiveData(private val hasInternetConnectionLiveData: LiveData<Boolean>,
                                        private val sharedPreferencesAsync: SharedPreferencesAsync) : MediatorLiveData<Boolean>() {
        init {
            addSource(hasInternetConnectionLiveData) {booleanValue ->
                timeHasExpired()
                    .addOnSuccessListener {timeExpired ->
                         value = booleanValue == false && timeExpired
                    }.addOnFailureListener {
                        value = false
                    }
            }
        }

        /**
         * Re-evaluates when an observer attaches. Here only a true connection suppresses the
         * message, so a null connection state counts as disconnected.
         */
        override fun onActive() {
            super.onActive()
            timeHasExpired()
                .addOnSuccessListener {timeExpired ->
                    value = hasInternetConnectionLiveData.value != true && timeExpired
                }.addOnFailureListener {
                    value = false
                }
        }

        fun badConnectivityDismissed() {
            saveBadConnectivityDisplayedTime(System.currentTimeMillis())
            // Hides the message at once; the stored time then keeps it hidden for an hour.
            value = false
        }

        private fun saveBadConnectivityDisplayedTime(time: Long) {
            sharedPreferencesAsync.putLong(FETCH_TIME_CONNECTIVITY_ERROR_KEY, time)
        }

        private fun getLastFetchedTime(): Task<Long?> {
            return sharedPreferencesAsync.getLong(FETCH_TIME_CONNECTIVITY_ERROR_KEY, 0L)
        }
        /**
         * With nothing stored, the default of 0 makes the window already expired. For example,
         * after a dismissal at 1,000,000 ms, the window expires once the clock passes 4,600,000
         * ms. If the read fails, result throws, the returned task fails, and callers set false.
         */
        internal fun timeHasExpired(): Task<Boolean> {
            return getLastFetchedTime().continueWith { getLastFetchedTimeTaskResult ->
                getLastFetchedTimeTaskResult.result!! + ONE_HOUR_MILLIS < System.currentTimeMillis()
            }
        }
    }
}
