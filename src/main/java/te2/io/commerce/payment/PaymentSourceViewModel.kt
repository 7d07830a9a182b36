/*
 * Publishes the chosen payment source, wrapped in an Event, to observers through read-only
 * LiveData.
 */
package te2.io.commerce.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renvodex.te2.core.livedata.Event

class PaymentSourceViewModel : ViewModel() {

  private val _paymentSelectionLiveData = MutableLiveData<Event<SelectedPaymentSource>>()
  val paymentSelectionLiveData = _paymentSelectionLiveData as LiveData<Event<SelectedPaymentSource>>

  fun setPaymentSource(selectedPaymentSource: SelectedPaymentSource) {
    // postValue works from any thread; several posts before the main thread runs deliver only the
    // last.
    _paymentSelectionLiveData.postValue(Event(selectedPaymentSource))
  }

  enum class SelectedPaymentSource {
    GOOGLE_PAY,
    CREDIT_CARD
  }
}
