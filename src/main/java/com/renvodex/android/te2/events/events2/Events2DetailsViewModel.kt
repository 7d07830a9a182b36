/*
 * Loads one event's details, its venue and the walking time to its single point of interest, and
 * exposes each result to the screen as LiveData. The view model is its own coroutine scope on the
 * main dispatcher, so every launch runs under job and onCleared cancels all pending loads. init
 * must be called with the event id to fill the event, walking-time and button streams. The venue
 * stream loads by itself the first time it gains an active observer.
 */
package com.renvodex.android.te2.events.events2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renvodex.te2.core.model.Venue

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class Events2DetailsViewModel : ViewModel(), CoroutineScope  {
    /**
     * Parent of every coroutine launched here; cancelling it in onCleared stops any load still in
     * flight.
     */
    val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val _completeEventLiveData = MediatorLiveData<CompleteEvent?>()
    val completeEventLiveData: LiveData<CompleteEvent?> = _completeEventLiveData

    private val _walkingTimeTextLiveData = MutableLiveData<String>()
    val walkingTimeTextLiveData: LiveData<String> = _walkingTimeTextLiveData

    private var _walkingPathTimeLiveData: MutableLiveData<Long?> = MutableLiveData<Long?>()
    val walkingPathTimeLiveData: LiveData<Long?> = _walkingPathTimeLiveData
    private val _showWalkingManButtonMediatorLiveData = MutableLiveData<Boolean>()
    private val _enableWalkingManButtonMediatorLiveData = MutableLiveData<Boolean>()
    val showWalkingManButtonLiveData: LiveData<Boolean> = _showWalkingManButtonMediatorLiveData
    val enableWalkingManButtonLiveData: LiveData<Boolean> = _enableWalkingManButtonMediatorLiveData

    fun init(eventId: String)  {
        launch {
            val completeEvent = Events2Repository.getEventById(eventId)

            // Hides the button before the event is known, so every early return below leaves it
            // hidden.
            _showWalkingManButtonMediatorLiveData.value = false
            _completeEventLiveData.postValue(completeEvent)
            val poiList = completeEvent?.poiList
            // Walking directions are only offered when the shouldShowWalkingDirections flag is set.
            // An empty poi list hides the button because there is nothing to give directions to.
            // A single poi loads its walking time; more than one poi shows the button as an overflow.
            if (poiList == null || !shouldShowWalkingDirections) {
                // Nothing to do.
                return@launch
            } else if (poiList.isEmpty()) {
                _showWalkingManButtonMediatorLiveData.value = false
                return@launch
            } else if (poiList.size == 1) {
                val poi = poiList[0]

                try {
                     val walkingPathTime = Events2Repository.getWalkingTimeTask(poi)

                    _walkingPathTimeLiveData.postValue(walkingPathTime)
                    _walkingTimeTextLiveData.postValue(getWalkingTimeText(walkingPathTime))
                    _showWalkingManButtonMediatorLiveData.value = true
                    // A null time still shows the button, but disabled, because no walking path
                    // time came back.
                    _enableWalkingManButtonMediatorLiveData.value = walkingPathTime != null
                } catch (e: Exception) {
                    // On failure the button keeps the hidden state set at the start, and a null
                    // time is formatted for the text.
                    _walkingPathTimeLiveData.postValue(null)
                    _walkingTimeTextLiveData.postValue(getWalkingTimeText(null))
                    e.printStackTrace()
                }
            } else if (poiList.size > 1) {
                 // With several points the button is shown without loading a walking time, and its
                 // enabled state is left unchanged.
                 _showWalkingManButtonMediatorLiveData.value = true
            }
        }
    }

    /**
     * Loads lazily: the fetch starts on the first activation, and isComplete stops later
     * activations from fetching again once one load has succeeded.
     */
    val venueLiveData = object : LiveData<Venue?>() {
        var venue: Venue? = null

        var isComplete = false

        override fun onActive() {
            super.onActive()

            if (venue == null && !isComplete) {
                launch {
                    // Loaded into a local value; the venue property itself is not updated here
                    val loadedVenue: Venue?
                    try {
                        loadedVenue = Events2Repository.getVenue()
                        isComplete = true
                    } catch(e: Exception) {
                        e.printStackTrace()
                        // A failed load publishes null and leaves isComplete false, so the next
                        // activation tries again.
                        value = null
                        return@launch
                    }
                    value = loadedVenue
                }
            }
        }
    }

    private val shouldShowWalkingDirections: Boolean
        get() = Events2Repository.shouldShowWalkingDirections

    private fun getWalkingTimeText(walkingTime: Long?): String? {
        return Events2Repository.getWalkingTimeText(walkingTime)
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
