/*
 * Backs a park hours screen. The UI sets a date, then fetchHoursData looks up that date's opening
 * hours and the current venue's mailing address through the module's data bridge. Results are
 * published through LiveData on the main dispatcher, and all coroutines share one job that is
 * cancelled in onCleared.
 */
package com.renvodex.android.te2.infos

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvodex.te2.core.model.openinghours.DayHours

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.joda.time.LocalDate

class ParkHoursViewModel (application: Application) :
        AndroidViewModel(application), CoroutineScope {

    val job: CompletableJob = Job()

    /**
     * Every launch runs on the main thread, which allows the direct value assignments below.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val selectedDateMutableLiveData = MutableLiveData<LocalDate>()
    val selectedDateLiveData: LiveData<LocalDate> = selectedDateMutableLiveData

    private val daysHoursSelectedMutableLiveData = MutableLiveData<DayHours?>()
    val daysHoursSelectedLiveData: LiveData<DayHours?> = daysHoursSelectedMutableLiveData

    private val addressMutableLiveData = MutableLiveData<String>()
    val addressLiveData: LiveData<String> = addressMutableLiveData

    /**
     * Only stores the date; call fetchHoursData afterwards to load the hours for it.
     */
    fun dateChange(date : LocalDate) {
        selectedDateMutableLiveData.value = date
    }

    fun fetchHoursData() {
        launch {
            try {
                val parkHoursData = InfoModule.getInstance().dataBridge?.getParkHours()
                // Matches against the date selected when this line runs. If no day matches or the
                // bridge returns nothing, null is published and clears any earlier hours.
                val dayHours = parkHoursData?.days?.firstOrNull { dayHours -> dayHours.date == selectedDateMutableLiveData.value}
                daysHoursSelectedMutableLiveData.value = dayHours

                val venue = InfoModule.getInstance().dataBridge?.getCurrentVenue()
                addressMutableLiveData.value = venue?.mailingAddress

            } catch (e: Exception) {
                // A failure while fetching hours skips the address update, which keeps its earlier
                // value.
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any fetch still running once the view model is cleared.
        job.cancel()
    }
}
