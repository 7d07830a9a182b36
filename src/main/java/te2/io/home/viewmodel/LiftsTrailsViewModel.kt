/*
 * Loads lift and trail conditions from HomeRepository in coroutines and exposes each as a
 * read-only LiveData list sorted by name. Every launch runs on the main dispatcher under one job,
 * which onCleared cancels so pending loads stop with the ViewModel. A null response or any
 * exception posts an empty list, so observers always get a value after each call instead of
 * keeping stale data.
 */
package te2.io.home.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import te2.io.home.HomeRepository
import te2.io.home.model.LiftInformation
import te2.io.home.model.TrailInformation

/**
 * ViewModel used by both the [LiftsTrailsMainFragment], [LiftsTrailsFragment] to share and
 * communicate data between them
 */
class LiftsTrailsViewModel : ViewModel(), CoroutineScope {
    companion object {
        val TAG = LiftsTrailsViewModel::class.java.simpleName
    }

    /**
     * Parent of every coroutine launched here; coroutineContext pairs it with the main dispatcher.
     */
    val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private val liftsMutableLiveData = MutableLiveData<List<LiftInformation>>()
    /**
     * Exposed as LiveData so only this class can post new values.
     */
    val liftsLiveData: LiveData<List<LiftInformation>>
        get() = liftsMutableLiveData

    private val trailsMutableLiveData = MutableLiveData<List<TrailInformation>>()
    val trailsLiveData: LiveData<List<TrailInformation>>
        get() = trailsMutableLiveData

    fun getLiftsConditions() {
        launch {
            try {
                val liftLiftsConditionsResponse = HomeRepository.getLiftsConditions()
                if (liftLiftsConditionsResponse != null) {
                    // sortedBy returns a new list ordered by String comparison, for example names
                    // "Summit", "Alpine" become "Alpine", "Summit".
                    liftsMutableLiveData.postValue(liftLiftsConditionsResponse.lifts.sortedBy { it.name })
                } else {
                    liftsMutableLiveData.postValue(ArrayList())
                }
            } catch (e: Exception) {
                // The failure is only logged at debug level; the caller sees it as an empty list.
                Log.d(TAG, e.toString())
                liftsMutableLiveData.postValue(ArrayList())
            }
        }
    }

    /**
     * Same load-sort-or-empty flow as getLiftsConditions, writing to the trails LiveData instead.
     */
    fun getTrailsConditions() {
        launch {
            try {
                val trailsConditionsResponse = HomeRepository.getTrailsConditions()
                if (trailsConditionsResponse != null) {
                    trailsMutableLiveData.postValue(trailsConditionsResponse.trails.sortedBy { it.name })
                } else {
                    trailsMutableLiveData.postValue(ArrayList())
                }
            } catch (e: Exception) {
                Log.d(TAG, e.toString())
                trailsMutableLiveData.postValue(ArrayList())
            }
        }
    }
}
