/*
 * Exposes Stripe payment state to a screen: the charge amount, whether Google Pay is available,
 * and a display string for the chosen card, all delegated to a StripeRepository obtained for the
 * activity. init must run with Stripe enabled before any other member is used, because the
 * repository is lateinit and the lazy members read it on first access. Its coroutine scope runs on
 * the main dispatcher and is cancelled when the ViewModel is cleared.
 */
package te2.io.commerce.stripe

import android.app.Application

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceRepository

class StripeViewModel(app: Application) : AndroidViewModel(app), CoroutineScope {

    val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    lateinit var stripeRepository: StripeRepository

    /**
     * Read once on first access, so later changes in the repository are not seen.
     */
    val isGooglePayEnabled: Boolean by lazy {
        stripeRepository.isGooglePayEnabled
    }

    fun init (activity: AppCompatActivity) {
        if (CommerceModule.isStripeEnabled()) {
            stripeRepository = StripeRepository.getInstance(activity)
        }
    }

    /**
     * Has no backing field; each read and write goes straight to the repository.
     */
    var chargeAmount: Long
        get() = stripeRepository.chargeAmount
        set(value) {
            stripeRepository.chargeAmount = value
        }

    private val paymentChargeCardLiveData: LiveData<ChargeCard> by lazy {
        stripeRepository.selectedChargeCardLiveData
    }

    fun startPaymentSourceSelectionForResult() {
        stripeRepository.startPaymentSourceSelectionForResult()
        CommerceAnalytics.reportPaymentMethodScreenDisplayed()
    }

    fun startPaymentSourceSelectionForResultGooglePay() {
        // Requires CommerceRepository.CART_CURRENCY to be set, since the !! throws otherwise.
        stripeRepository.startPaymentSourceSelectionForResultGooglePay(CommerceRepository.CART_CURRENCY!!)
        CommerceAnalytics.reportPaymentMethodScreenDisplayed()
    }

    val cardPickerStringLiveData: LiveData<String?> by lazy {
        // Turns each selected card into text such as "Visa ...4242" and reports an add-card
        // success for every non-null card. A null card maps to null without any report.
        paymentChargeCardLiveData.map {
            it?.let{
                CommerceAnalytics.reportAddCardSuccess()
                it.getDisplayString()
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    companion object {
        private const val TAG = "StripeViewModel"

    }
}
