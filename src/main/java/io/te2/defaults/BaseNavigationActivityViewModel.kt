/*
 * Exposes LiveData for the category list, the POI that matches a venue, a POI looked up by id, and
 * an in-app notification message. Its collaborators come from the Application, cast to
 * BaseApplication in init. Coroutine work runs on the main dispatcher under one job, which
 * onCleared cancels. Task-based lookups deliver results through listeners and postValue instead.
 * fetchCategories and fetchPoiById share categoriesLiveData, so a lookup by id also refreshes any
 * category observer.
 */
package io.te2.defaults

import android.app.Application
import android.util.Log
import android.util.Pair
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider
import com.renvodex.android.te2.messages.dataprovider.MessagesDataProvider
import com.renvodex.android.te2.venue.VenueModule
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.EventVenue
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.Poi
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class BaseNavigationActivityViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    companion object {
        const val TAG = "BasNavigationActVieMod"
    }

    /**
     * Parent of every coroutine started through launch here, so cancelling it stops all pending
     * fetches together.
     */
    val job: CompletableJob = Job()
    /**
     * Dispatchers.Main lets coroutines assign LiveData.value directly, which LiveData allows only
     * on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val mapsDataProvider: MapsDataProvider?
    private val baseApplicationRepository: BaseNavigationActivityRepository

    private var fetchCategoriesTask: Task<MutableList<Category?>?>? = null

    private val categoriesLiveData = MutableLiveData<List<Category?>?>()
    /**
     * Caches the last requested venue with its LiveData, so repeat requests for an equal venue
     * reuse the stream.
     */
    private var poiLiveDataPair = Pair<EventVenue?, MutableLiveData<Poi>>(null, null)
    private var messagesDataProvider: MessagesDataProvider? = null

    private val _inAppNotificationLiveData = MutableLiveData<Message?>()
    val inAppNotificationLiveData: LiveData<Message?>
        get() = _inAppNotificationLiveData

    private val venueModule: VenueModule
    private val defaultsModule: DefaultsModule

    init {
        // The casts throw ClassCastException unless the Application is a BaseApplication, and
        // venueModule!! throws if it is null.
        mapsDataProvider = (getApplication() as BaseApplication).mapsDataProvider
        baseApplicationRepository = BaseNavigationActivityRepository(getApplication())
        venueModule = (getApplication() as BaseApplication).venueModule!!
        defaultsModule = DefaultsModule.getInstance()
        messagesDataProvider = (getApplication() as BaseApplication).messagesDataProvider

    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Returns the same LiveData instance on every call, so earlier observers also receive
     * refetched results; a failed fetch publishes null.
     */
    fun fetchCategories(): LiveData<List<Category?>?> {
        // Only (re)fetch when no task exists yet or the previous one completed unsuccessfully
        if (fetchCategoriesTask == null || fetchCategoriesTask!!.isComplete && (fetchCategoriesTask != null && !fetchCategoriesTask!!.isSuccessful)) {
            launch {
                try {
                    val result = baseApplicationRepository.fetchCategories()
                    categoriesLiveData.value = result
                } catch (cancellationException: CancellationException) {
                    // Rethrown so that cancelling the job ends the coroutine instead of being
                    // treated as a fetch error.
                    throw cancellationException
                } catch (e: Exception) {
                    categoriesLiveData.value = null
                }
            }
        }

        return categoriesLiveData

    }

    /**
     * Venues are compared with equals; an equal venue returns the cached LiveData without fetching
     * again.
     */
    fun getPoiByEventVenue(venue: EventVenue): LiveData<Poi> {
        if (poiLiveDataPair.first != venue) {
            val finalPoiLiveDataPair = Pair<EventVenue?, MutableLiveData<Poi>>(venue, MutableLiveData())
            poiLiveDataPair = finalPoiLiveDataPair
            // The listeners capture the local pair, so a late result for an earlier venue writes
            // to that venue's LiveData, not the current one. If mapsDataProvider is null, the
            // returned LiveData never receives a value.
            mapsDataProvider?.fetchPoisTask()?.addOnSuccessListener { pois ->
                var foundPoi = false

                if (pois != null) {
                    for (poi in pois) {
                        // A POI matches only when its name and both coordinates equal the venue's;
                        // a null POI position never matches.
                        if (poi.name == venue.name && poi.position?.x == venue.position.x && poi.position?.y == venue.position.y) {
                            finalPoiLiveDataPair.second.postValue(poi)
                            foundPoi = true
                            break
                        }
                    }
                }
                // Both a null list and a list with no match publish null, so observers can stop
                // waiting.
                if (!foundPoi) {
                    finalPoiLiveDataPair.second.postValue(null)
                }
            }?.addOnFailureListener { e ->
                Log.e(TAG, "mapsDataProvider error: ", e)
                finalPoiLiveDataPair.second.postValue(null)
            }
        }

        return poiLiveDataPair.second

    }

    /**
     * Creates a new LiveData per call and refetches all categories. It flattens their POIs and
     * takes the first one whose id matches. If nothing matches or the fetch fails, no value is
     * ever set.
     */
    fun fetchPoiById(poiId: String): LiveData<Poi?> {
        val poiLiveData = MutableLiveData<Poi?>()

        launch {
            try {
                val result = baseApplicationRepository.fetchCategories()
                categoriesLiveData.value = result

                val poi = result?.flatMap { it?.pois.orEmpty() }
                    ?.find { it?.id == poiId }

                if (poi != null) {
                    poiLiveData.value = poi
                }
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        return poiLiveData
    }

    /**
     * A null id does nothing. Otherwise the message is posted for each id match and a debug line
     * is logged for each mismatch. For example, three messages with one match give one post and
     * two logs.
     */
    fun sendInAppNotification(messageId: String?) {
        if (messageId != null) {
            val getMessagesTask = BaseApplication.getInstance().messagesDataProvider.getMessagesForCurrentVenue()
            getMessagesTask.addOnSuccessListener { messages ->
                if (messages != null) {
                    for (message in messages) {
                        if (message.id == messageId) _inAppNotificationLiveData.postValue(message) else Log.d(BaseNavigationActivityViewModel::class.java.getName(), "Could not find message with id $messageId")
                    }
                }
            }
            getMessagesTask.addOnFailureListener { e -> Log.e(BaseNavigationActivityViewModel::class.java.getName(), "Error: ", e) }
        }
    }
}
