/*
 * Fetches a photo pass for a PhotoRef on the main dispatcher and publishes the result once, as an
 * Event, on photoPassLiveData. The result is either the returned url or GET_PHOTO_PASS_ERROR. The
 * coroutines run under a job that onCleared cancels.
 */
package io.te2.tickets

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.tickets.entity.PhotoRef

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TicketsDetailsViewModel : ViewModel(), CoroutineScope {

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val photoPassMutableLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    val photoPassLiveData: LiveData<Event<String>> = photoPassMutableLiveData

    var photoSelectedUri: Uri? = null
    var photoRef: PhotoRef? = null

    companion object {
        const val GET_PHOTO_PASS_ERROR = "GET_PHOTO_PASS_ERROR"
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    fun getPhotoPass(photoRef: PhotoRef) {
        launch {
            try {
                // The repository comes from TicketsModule.instance, so TicketsModule.initialize
                // must have run first. If it has not, the lateinit access throws, and the catch
                // below turns that into the error marker.
                val repository = TicketsModule.instance.ticketsRepository
                val photoDescriptorResponse = repository.getPhotoPass(photoRef)
                // A null response publishes the same error marker as a thrown exception, so
                // observers handle a single failure value.
                photoDescriptorResponse?.let {
                    photoPassMutableLiveData.postValue(Event(it.url))
                } ?: photoPassMutableLiveData.postValue(Event(GET_PHOTO_PASS_ERROR))
            } catch (ex: Exception) {
                photoPassMutableLiveData.postValue(Event(GET_PHOTO_PASS_ERROR))
            }
        }
    }
}
