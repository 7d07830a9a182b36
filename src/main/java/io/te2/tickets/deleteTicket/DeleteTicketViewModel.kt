/*
 * Runs a ticket delete request on a coroutine scope tied to the view model's lifetime and reports
 * the outcome as LiveData. Each deleteTicket call builds a fresh LiveData and launches the
 * repository call on the main dispatcher. When the call finishes, it posts true, false or null.
 * onCleared cancels the shared job, which stops any request still running.
 */
package io.te2.tickets.deleteTicket

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.te2.tickets.TicketsModule
import io.te2.tickets.TicketsRepository
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeleteTicketViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val mAddTicketRepository: TicketsRepository = TicketsModule.instance.ticketsRepository

    fun deleteTicket(ticketId: String?): LiveData<Boolean> {
        val loadingValue = MutableLiveData<Boolean>()

        // A null or empty id launches nothing, so the returned LiveData never receives a value.
        if (ticketId != null && ticketId.isNotEmpty()) {
            val deleteTicketModel = DeleteTicketModel("HIDDEN")
            launch {
                try {
                    // A non-Boolean response throws ClassCastException here, and the catch turns
                    // it into a null result.
                    val response = mAddTicketRepository.deleteTicket(ticketId, deleteTicketModel) as Boolean
                    loadingValue.postValue(response)
                } catch (e: Exception) {
                    // Cancellation must propagate to the coroutine machinery
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    loadingValue.postValue(null)
                }
            }
        }
        return loadingValue
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }


}
