/*
 * Loads today's opening hours for a venue in a coroutine on the main dispatcher, tied to this view
 * model's job. It posts Success with today's DayHours, or Error, to a LiveData. A busy flag drops
 * new requests while a load is running, and clearing the view model cancels the job along with any
 * load still pending.
 */
package com.renvodex.android.te2.venue.openhours

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.model.Response
import com.renvodex.te2.core.model.openinghours.DayHours
import com.renvodex.te2.core.model.openinghours.ParkHoursData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class HoursViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    val job = Job()

    private val hoursRepository = HoursRepository(application)
    private val _parkHoursDataLiveData = MutableLiveData<Response<DayHours>>()

    val parkHoursDataLiveData: LiveData<Response<DayHours>>
        get() = _parkHoursDataLiveData

    var isFetching = false

    fun fetchParkHours(venueId: String) {
        launch {
            // The check and the set both run on the main dispatcher, so a call made while another
            // fetch is suspended returns at once and posts nothing.
            if (isFetching) return@launch
            isFetching = true
            val hoursData: ParkHoursData? = hoursRepository.getParkHoursData(venueId)
            val hours = hoursData?.let { getHoursForToday(it) }
            // Error is posted both when the repository returns no data and when no day matches
            // today.
            _parkHoursDataLiveData.postValue(if (hours != null) {
                Response.Success(hours)
            } else {
                Response.Error(Exception("No valid hours found for today."))
            })
            isFetching = false
        }
    }

    private fun getHoursForToday(data: ParkHoursData): DayHours? {
        val curDate = LocalDate.now()
        // Days are matched to the device's current local date by equality, and the first match is
        // returned.
        data.days!!.forEach { if (it.date == curDate) return it }
        return null
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

}
