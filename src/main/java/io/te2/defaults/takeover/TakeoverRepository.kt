/*
 * Supplies takeover data to callers as Play Services Tasks. It fetches from the server at most
 * once per day and otherwise uses the in-memory copy or the disk cache. getTakeoverDataTask queues
 * a TaskCompletionSource, and every queued source is resolved together by callbackOnSuccess or
 * callbackOnFailure. While isLoadingData is set, new callers only join the queue. A successful
 * fetch updates the in-memory data and the schedule flag, writes the disk cache and starts
 * TakeoverFileCacheTask. A network error, an unsuccessful response, or a body without schedules or
 * themes falls back to readCache.
 */
package io.te2.defaults.takeover

import android.content.SharedPreferences
import android.os.AsyncTask
import android.preference.PreferenceManager

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import io.te2.defaults.BaseApplication
import io.te2.defaults.takeover.model.TakeoverData
import io.te2.defaults.takeover.model.TakeoverSchedule
import io.te2.defaults.takeover.remote.TakeoverRetrofitClient

import java.net.URL
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TakeoverRepository {

    private val context = BaseApplication.getInstance()
    private val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

    private val ONE_DAY_MILLIS: Long = TimeUnit.DAYS.toMillis(1)

    val FETCH_TIME_KEY = "takeover_fetch_time"

    internal val takeoverCache: TakeoverCache = TakeoverCache(context)
    private val client: TakeoverRetrofitClient

    var takeoverData: TakeoverData? = null
    var isInTakeoverSchedule: Boolean = false

    private var isLoadingData = false
    /**
     * Pending callers waiting on the current load. This list is cleared after each resolution.
     */
    private val getTakeoverDataTasks = ArrayList<TaskCompletionSource<TakeoverData>>(5)

    init {
        val defaultsModuleConfig = BaseApplication.getInstance().defaultsModuleConfig

        val baseUrl = resolveBaseUrl(defaultsModuleConfig.baseUrl)
        val appIdForServer = defaultsModuleConfig.appIdForServer
        val deviceLanguage = Locale.getDefault().language

        client = TakeoverRetrofitClient(baseUrl, appIdForServer, deviceLanguage)
    }

    /**
     * The source is queued before the loading check, so a second call during a load gets the same
     * result as the first call without starting another load.
     */
    fun getTakeoverDataTask(): Task<TakeoverData> {
        val taskCompletionSource = TaskCompletionSource<TakeoverData>()
        getTakeoverDataTasks.add(taskCompletionSource)

        if (isLoadingData) {
            return taskCompletionSource.task
        }

        if (needFetchData()) {
            fetchData()
        } else {
            readCache()
        }

        return taskCompletionSource.task
    }

    internal fun callbackOnSuccess(takeoverData: TakeoverData) {
        isLoadingData = false
        for (takeoverTaskCompletionSource in getTakeoverDataTasks) {
            takeoverTaskCompletionSource.setResult(takeoverData)
        }
        getTakeoverDataTasks.clear()
    }

    internal fun callbackOnFailure(exception: Exception) {
        isLoadingData = false
        for (takeoverTaskCompletionSource in getTakeoverDataTasks) {
            takeoverTaskCompletionSource.setException(exception)
        }
        getTakeoverDataTasks.clear()
    }

    /**
     * The fetch time is saved before the request. Because of this, even a failed request postpones
     * the next network fetch by a day, and the cache is used in the meantime.
     */
    private fun fetchData() {
        isLoadingData = true
        saveFetchTime(System.currentTimeMillis())
        val call = client.getTakeoverData()
        call.enqueue(object : Callback<TakeoverData> {
            override fun onFailure(call: Call<TakeoverData>, t: Throwable) {
                readCache()
            }

            override fun onResponse(call: Call<TakeoverData>, response: Response<TakeoverData>) {
                if (response == null || !response.isSuccessful) {
                    readCache()
                } else {
                    val takeoverData = response.body()
                    // A body missing schedules or themes is treated like a failed request.
                    if (takeoverData?.schedules == null || takeoverData.themes == null) {
                        readCache()
                    } else {
                        TakeoverRepository.takeoverData = takeoverData
                        isInTakeoverSchedule = isNowInTakeoverSync(takeoverData.schedules)
                        storeCache(takeoverData)
                        downloadFiles(takeoverData)
                        callbackOnSuccess(takeoverData)
                    }
                }
            }
        })
    }

    internal fun downloadFiles(takeoverData: TakeoverData) {
        TakeoverFileCacheTask().execute(takeoverData)
    }

    /**
     * Prefers the in-memory data over the disk cache. When both are absent, or the cache read
     * fails, every queued caller gets the same exception.
     */
    internal fun readCache() {
        isLoadingData = true

        val takeoverDataTask: Task<out TakeoverData?> = if (null != takeoverData) {
            Tasks.forResult(takeoverData)
        } else {
            takeoverCache.getDataTask()
        }
        takeoverDataTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val takeover = task.result
                takeoverData = takeover
                // If the data has no schedules, isInTakeoverSchedule keeps its previous value.
                takeoverData?.schedules?.let {
                    isInTakeoverSchedule = isNowInTakeoverSync(it)
                }

                if (null != takeover) {
                    downloadFiles(takeover)
                    callbackOnSuccess(takeover)
                } else {
                    callbackOnFailure(Exception("Fetch data failed and no cache."))
                }
            } else {
                callbackOnFailure(Exception("Fetch data failed and no cache."))
            }
        }
    }

    internal fun storeCache(takeoverData: TakeoverData) {
        executeInBackgroundThread(Runnable { takeoverCache.storeData(takeoverData) })
    }

    /**
     * A stored time of 0 (never fetched) always triggers a fetch. A fetch made 23 hours ago does
     * not; one made 25 hours ago does.
     */
    private fun needFetchData(): Boolean {
        return getFetchTime() + ONE_DAY_MILLIS < System.currentTimeMillis()
    }

    private fun getFetchTime(): Long {
        return sharedPreferences.getLong(FETCH_TIME_KEY, 0)
    }

    private fun saveFetchTime(time: Long) {
        sharedPreferences.edit().putLong(FETCH_TIME_KEY, time).apply()
    }

    private fun executeInBackgroundThread(command: Runnable) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(command)
    }

    /**
     * Returns at once when the in-memory data has schedules. Otherwise it loads the disk cache and
     * replaces takeoverData with the result, even when that result is null. If there are no
     * schedules, the flag is set to false.
     */
    fun isNowInTakeoverTask(): Task<Boolean> {
        if (null != takeoverData?.schedules) {
            takeoverData!!.schedules?.let {
                isInTakeoverSchedule = isNowInTakeoverSync(it)
            }
            return Tasks.forResult(isInTakeoverSchedule)
        } else {
            return takeoverCache.getDataTask().continueWith { task ->
                if (task.isSuccessful) {
                    takeoverData = task.result
                    takeoverData?.schedules?.let {
                        isInTakeoverSchedule = isNowInTakeoverSync(it)
                        return@continueWith isInTakeoverSchedule
                    }
                }
                isInTakeoverSchedule = false
                return@continueWith isInTakeoverSchedule
            }
        }
    }

    /**
     * Both bounds are strict: a moment equal to a schedule's start or end is outside it. An empty
     * list gives false.
     */
    internal fun isNowInTakeoverSync(schedules: List<TakeoverSchedule>): Boolean {
        val now = Date()
        for (takeoverSchedule in schedules) {
            if (now.after(takeoverSchedule.start) && now.before(takeoverSchedule.end)) {
                return true
            }
        }

        return false
    }

    private fun resolveBaseUrl(baseUrl: String): String {
        try {
            val url = URL(baseUrl)
            return url.getProtocol() + "://" + url.getAuthority() + "/"
        } catch (err: Exception) {
            return baseUrl
        }
    }
}
