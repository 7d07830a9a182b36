/*
 * Supplies the point-of-interest menu list for a venue as a Task, fetching through PoiMenuWorker
 * when the last recorded fetch is over a day old and otherwise reading PoiMenuCache. The fetch
 * time lives in shared preferences; a fetched list is written to the cache on a thread pool and
 * then stamps the time. The singleton keeps one pending observer and task source, and chains each
 * earlier task onto the newest one.
 */
package com.renvodex.te2.core.service

import android.content.SharedPreferences
import android.os.AsyncTask
import android.preference.PreferenceManager
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.renvodex.te2.core.CoreModule
import com.renvodex.te2.core.caching.PoiMenuCache
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import java.util.Locale
import java.util.concurrent.TimeUnit

object PoiMenuRepository {
    private const val FETCH_KEY_POI_MENU = "FETCH_KEY_POI_MENU"
    private val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
    var sharedPreferences: SharedPreferences
    var client: PoiMenuRetrofitClient
    var poiMenuCache: PoiMenuCache
    private var poiMenuObserver: Observer<Event<List<ApiPoiMenu>?>>? = null
    private var poiMenuSource: TaskCompletionSource<List<ApiPoiMenu>>? = null

    /**
     * This runs on first access of the object, so CoreModule.application and its config must
     * already be set by then.
     */
    init {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CoreModule.application)
        client = PoiMenuRetrofitClient(CoreModule.baseModuleConfig, Locale.getDefault().toLanguageTag())
        poiMenuCache = PoiMenuCache(CoreModule.application)
    }

    fun getPoiMenus(venueId: String, isCommerceEnabled: Boolean = true): Task<List<ApiPoiMenu>> {
        return if (needFetchPoiMenuData()) {
            fetchPoiMenu(venueId, isCommerceEnabled)
        } else {
            readPoiMenuCache()
        }
    }

    /**
     * Observes the worker's result and removes the observer as soon as the data has arrived.
     */
    private fun fetchPoiMenu(venueId: String, isCommerceEnabled: Boolean = true): Task<List<ApiPoiMenu>> {
        val source = TaskCompletionSource<List<ApiPoiMenu>>()

        PoiMenuWorker.enqueue(venueId, isCommerceEnabled, CoreModule.application)

        val poiMenuLiveData = PoiMenuWorker.poiMenuLiveData

        // The previous observer is replaced; its task still gets the result this one receives.
        poiMenuObserver?.let { poiMenuLiveData.removeObserver(it) }
        // The removed observer will never fire, so without this link the earlier caller's task
        // would never complete. trySetResult ignores a task that is already done.
        poiMenuSource?.let { previous -> source.task.addOnSuccessListener { previous.trySetResult(it) } }
        poiMenuSource = source
        val observer = object : Observer<Event<List<ApiPoiMenu>?>> {
            override fun onChanged(poiMenuEvent: Event<List<ApiPoiMenu>?>) {
                // Only non-null content completes the task and detaches the observer; a null keeps
                // it observing.
                poiMenuEvent.contentIfNotHandled?.let {
                    storePoiMenuCache(it)
                    source.setResult(it)
                    saveFetchTimePoiMenu(System.currentTimeMillis())
                    poiMenuLiveData.removeObserver(this)
                }
            }
        }
        poiMenuObserver = observer
        poiMenuLiveData.observeForever(observer)

        return source.task
    }

    private fun needFetchPoiMenuData(): Boolean {
        // With a fetch saved at T, a new fetch happens once now exceeds T + 86,400,000 ms; the
        // default of 0 forces a fetch on the first call.
        return getFetchTimePoiMenu() + ONE_DAY_MILLIS < System.currentTimeMillis()
    }

    private fun getFetchTimePoiMenu(): Long {
        return sharedPreferences.getLong(FETCH_KEY_POI_MENU, 0L)
    }

    @VisibleForTesting
    internal fun saveFetchTimePoiMenu(time: Long) {
        sharedPreferences.edit().putLong(FETCH_KEY_POI_MENU, time).apply()
    }

    private fun readPoiMenuCache(): Task<List<ApiPoiMenu>> {
        return poiMenuCache.getDataTask().continueWith {
            // Reading result on a failed cache task rethrows its error, so the returned task fails
            // too.
            it.result
        }
    }

    @VisibleForTesting
    internal fun storePoiMenuCache(data: List<ApiPoiMenu>) {
        // The write runs on AsyncTask's shared pool and is not awaited, so the caller's task can
        // complete before the cache holds the data.
        executeInBackgroundThread(Runnable {
            poiMenuCache.storeData(data)
        })
    }

    private fun executeInBackgroundThread(r: Runnable) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(r)
    }

    @VisibleForTesting
    fun doesPoiContainMenu(poiId: String, poiMenus: List<ApiPoiMenu>?): ApiPoiMenu? {
        // Returns the first menu whose id equals poiId; a null list or no match gives null.
        poiMenus?.forEach{ if (it.id == poiId) return it }
        return null
    }

    @VisibleForTesting
    fun clear() = sharedPreferences.edit().remove(FETCH_KEY_POI_MENU).apply()
}
