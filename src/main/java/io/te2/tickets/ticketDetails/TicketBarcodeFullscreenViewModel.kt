/*
 * Carries a barcode tap to the host activity as a back event; only backPressed writes it, and
 * observers read it through the read-only LiveData.
 */
package io.te2.tickets.ticketDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvodex.te2.core.livedata.Event

class TicketBarcodeFullscreenViewModel : ViewModel() {
  private val backPressedMutableLiveData = MutableLiveData<Event<Unit>>()
  val backPressedLiveData: LiveData<Event<Unit>> = backPressedMutableLiveData

  fun backPressed() {
    backPressedMutableLiveData.value = Event(Unit)
  }
}
