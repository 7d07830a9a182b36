/*
 * Ties the fused location subscription to LiveData observers. The first active observer
 * subscribes, but only while the app is in the foreground. Losing all observers unsubscribes. A
 * refresh unsubscribes and then subscribes again, so an edited request takes effect. Subscribe and
 * unsubscribe share one mutex, so they run one at a time, and isSubscribed records whether updates
 * are currently requested. Location values are set by the repository's callback, not here.
 */
package com.renvodex.android.te2.tracker.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class LocationMutableLiveData(private val repository: LocationRepository, private val context: Context): MutableLiveData<Location?>() {

    /**
     * Stops refreshLocationRequestIfActive from overlapping itself; a call made while a refresh
     * runs is dropped, not queued.
     */
    @Volatile var refreshing = false
    @Volatile var isSubscribed = false
    private val subscriptionLock = Mutex()

    override fun onActive() {
        super.onActive()
        // Only subscribe right away while the app is in the foreground
        if (repository.backgroundStatusLiveData.value == false) {
            // A null status also skips this; BackgroundObserver's refresh subscribes once the
            // status becomes false.
            GlobalScope.launch(Dispatchers.Main) { subscribeToLocationUpdates() }
        }
    }

    override fun onInactive() {
        super.onInactive()
        GlobalScope.launch(Dispatchers.Main) { unsubscribeFromLocationUpdates() }
    }

    fun refreshLocationRequestIfActive() {
        if (!refreshing) {
            refreshing = true
            GlobalScope.launch(Dispatchers.Main) {
                // Observers may have gone before this coroutine gets to run.
                if (!hasActiveObservers()) {
                    refreshing = false
                    return@launch
                }
                unsubscribeFromLocationUpdates()
                subscribeToLocationUpdates()
                // Observers can leave while the suspending subscribe runs, and onInactive's
                // unsubscribe may already have finished, so this removes the late subscription.
                if (!hasActiveObservers()) { unsubscribeFromLocationUpdates() }
                refreshing = false
            }
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun subscribeToLocationUpdates() {
        subscriptionLock.withLock {
        withContext(Dispatchers.Default) {
            val client = repository.initFusedLocationProvider(context)
            try {
                if (!isSubscribed) {
                    client.requestLocationUpdates(repository.locationRequest, repository.locationCallback, Looper.getMainLooper()).await()
                    // Set only after the request task completes; a SecurityException leaves it
                    // false, so a later refresh tries again.
                    isSubscribed = true
                }
            } catch (securityException: SecurityException) {
                Log.e(LocationRepository.TAG, "Permissions!", securityException)
            }
        }
        }
    }

    suspend fun unsubscribeFromLocationUpdates(): Any =
        subscriptionLock.withLock {
        withContext(Dispatchers.Default) {
            try {
                // The early return keeps removeLocationUpdates from being called for a callback
                // that is not registered.
                if (!isSubscribed) { return@withContext Unit }
                val task = repository.getFusedLocationClient().removeLocationUpdates(repository.locationCallback)
                task.await()
                isSubscribed = false
            } catch (apiException: ApiException) {
                Log.w(LocationRepository.TAG, "listener already unregistered")
            }
        }
        }

}
