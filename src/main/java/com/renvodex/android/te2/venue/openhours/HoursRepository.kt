/*
 * Serves park hours for a venue. It calls the network only when the last successful fetch for that
 * venue is more than five minutes old, and otherwise reads the disk cache. Fetch times are kept in
 * the default shared preferences under one key per venue. A failed or empty response, or any
 * exception, falls back to whatever the cache holds. Fresh data is written to the cache on a pool
 * thread and returned without waiting for the write.
 */
package com.renvodex.android.te2.venue.openhours

import android.content.Context
import android.os.AsyncTask
import android.preference.PreferenceManager
import androidx.annotation.WorkerThread
import com.renvodex.android.te2.venue.VenueModule
import com.renvodex.android.te2.venue.openhours.remote.HoursRetrofitClient
import com.renvodex.te2.core.model.openinghours.ParkHoursData
import java.net.URL
import java.util.concurrent.TimeUnit
import retrofit2.Response

class HoursRepository(context: Context) {

    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val cache = HoursCache(context)

    companion object {
        private const val FETCH_TIME_KEY = "hours_fetch_time"
        private const val language = "en"
        private const val days = 120
        private val DEFAULT_MAX_AGE: Long = TimeUnit.MINUTES.toMillis(5)
    }

    /**
     * Both branches may return null when nothing has been cached for the venue yet.
     */
    suspend fun getParkHoursData(venueId: String): ParkHoursData? {
        return if (needFetchData(venueId)) {
            fetchData(venueId)
        } else {
            readFromCache(venueId)
        }
    }

    private fun setLastFetchTimePreference(venueId: String, fetchTime: Long) =
            sharedPreferences.edit().putLong("$FETCH_TIME_KEY$venueId", fetchTime).apply()

    private fun getLastFetchTime(venueId: String): Long =
            sharedPreferences.getLong("$FETCH_TIME_KEY$venueId", 0)

    /**
     * With no stored time the default of 0 puts the deadline far in the past, so the first call
     * for a venue always fetches. For example, after a fetch at time T, a call at T+4 min reads
     * the cache and a call at T+6 min fetches again.
     */
    private fun needFetchData(venueId: String): Boolean =
            System.currentTimeMillis() > getLastFetchTime(venueId) + DEFAULT_MAX_AGE

    @WorkerThread
    internal suspend fun fetchData(venueId: String): ParkHoursData? = try {
        val hoursRetrofitClient = HoursRetrofitClient(resolveBaseUrl(VenueModule.getInstance().baseUrl))
        val response: Response<ParkHoursData> = hoursRetrofitClient.getParkHoursData(venueId, days, language)
        val hoursData = response.body()
        if (response.isSuccessful && hoursData != null) {
            setLastFetchTimePreference(venueId, System.currentTimeMillis())
            saveToCache(hoursData, venueId)
            hoursData
        } else {
            // Zeroing the stamp makes the very next call try the network again instead of serving
            // the cache for five minutes.
            resetFetchTime(venueId)
            readFromCache(venueId)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        readFromCache(venueId)
    }

    private fun resetFetchTime(venueId: String) = setLastFetchTimePreference(venueId, 0)

    @WorkerThread
    internal suspend fun readFromCache(venueId: String): ParkHoursData? = cache.parkHoursData(venueId)

    private fun saveToCache(data: ParkHoursData, venueId: String) = executeInBackgroundThread { cache.storeData(venueId, data) }

    private fun executeInBackgroundThread(r: () -> Unit) {
        // The lambda runs on the shared thread pool, so the caller does not wait for the store.
        AsyncTask.THREAD_POOL_EXECUTOR.execute { r() }
    }

    // Reduces the URL to scheme and authority; returns the input unchanged if it can't be parsed.
    private fun resolveBaseUrl(strUrl: String): String {
        var strReturnUrl = strUrl
        try {
            val url = URL(strUrl)
            strReturnUrl = url.protocol + "://" + url.authority + "/"
        } catch (e: Exception) { }
        return strReturnUrl
    }

}
