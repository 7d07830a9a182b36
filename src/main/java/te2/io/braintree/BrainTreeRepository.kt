/*
 * Holds the shared state for the Braintree Drop-in payment flow in one singleton. It builds a
 * DropInRequest from the current client token and launches it with request code
 * BRAINTREE_ACTIVITY_RESULT. It then turns the returned result into a nonce string and card info,
 * which it publishes through two LiveData streams. The token is filled by an observer on
 * BrainTreeProvider.apiKeyOrErrorLiveData, registered when the object is first used, so a launch
 * before the key arrives sends the empty initial token. initFields must run before client or
 * venueId are read, because both are lateinit.
 */
package te2.io.braintree

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult
import com.braintreepayments.api.models.CardNonce
import com.braintreepayments.api.models.GooglePaymentCardNonce
import com.braintreepayments.api.models.GooglePaymentRequest
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants
import com.renvodex.te2.core.api.commerce.ApiPublishableKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

object BrainTreeRepository {
    const val TAG = "BrainTreeRepository"
    lateinit var client: BrainTreeRetrofitClient

    var token: String = ""
    var poiIdMenuSelected: String = ""

    lateinit var venueId: String

    private val selectedPaymentCardInfoMutableLiveData = MutableLiveData<CardPaymentInfo>()
    fun getSelectedCardPaymentCardInfoLiveData(): LiveData<CardPaymentInfo> = selectedPaymentCardInfoMutableLiveData

    private val nonceTokenMutableLiveData = MutableLiveData<String>()
    fun getNonceTokenLiveData(): LiveData<String> = nonceTokenMutableLiveData

    const val BRAINTREE_ACTIVITY_RESULT = 3001

    var apiPublishableKey: ApiPublishableKey? = null
    var CART_CURRENCY: String? = null

    /**
     * The caller forwards the result code and data from its own onActivityResult. RESULT_CANCELED
     * clears both streams, and any code other than RESULT_CANCELED or RESULT_OK leaves them
     * unchanged.
     */
    fun onActivityResult(responseCode: Int, intent: Intent?) {
        when (responseCode) {
            RESULT_CANCELED -> {
                nonceTokenMutableLiveData.value = null
                selectedPaymentCardInfoMutableLiveData.value = null
            }
            RESULT_OK -> {
                var dropInResult: DropInResult? = null
                if (intent != null) {
                    dropInResult = intent.getParcelableExtra(DropInResult.EXTRA_DROP_IN_RESULT)
                }
                // A null intent, or a missing extra or nonce, leaves both streams as they were. A
                // nonce that is neither card type still updates the nonce stream but not the card
                // info.
                if (dropInResult != null) {
                    dropInResult.paymentMethodNonce?.let {
                        nonceTokenMutableLiveData.value = it.nonce
                        if (it is CardNonce) {
                            selectedPaymentCardInfoMutableLiveData.value = CardPaymentInfo(
                                it,
                                it.lastFour
                            )
                        } else if (it is GooglePaymentCardNonce) {
                            selectedPaymentCardInfoMutableLiveData.value = CardPaymentInfo(
                                it,
                                it.lastFour
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * chargeAmount is in hundredths of the currency unit. For example, 1999 becomes "19.99", and
     * Locale.US keeps the decimal point a dot on every device. The default 0 gives "0.00".
     */
    fun startBrainTreeForResult(activity: AppCompatActivity, chargeAmount: Long = 0) {
        val dropInRequest = DropInRequest()
            .clientToken(token)
            .disablePayPal()
            .disableVenmo()
            .vaultManager(true)
            .vaultCard(true)
            .allowVaultCardOverride(true)

        // PayPal and Venmo are always disabled, so Google Pay is the only option this switch
        // controls.
        if (BrainTreeModule.isGooglePayEnabled) {
            val googlePayPrice: String = String.format(Locale.US, "%.2f", chargeAmount.toDouble() / 100)
            requestGooglePay(dropInRequest, googlePayPrice)
        } else {
            dropInRequest.disableGooglePayment()
        }
        activity.startActivityForResult(dropInRequest.getIntent(activity), BRAINTREE_ACTIVITY_RESULT)
    }

    /**
     * Must be called before startBrainTreeForResult's callers use client or venueId; calling it
     * again replaces the client with one for the new venue and language.
     */
    fun initFields(venueId: String, language: String) {
        this.venueId = venueId
        client = BrainTreeRetrofitClient(BrainTreeModule.baseUrl, venueId, language)
    }

    // Keeps the client token in sync with the latest publishable key.
    init {
        BrainTreeProvider.fetchClientToken()
        // observeForever has to be called on the main thread, hence the Main dispatcher. The
        // observer is never removed, so it keeps updating token for the life of this object.
        GlobalScope.launch(Dispatchers.Main) {
            BrainTreeProvider.apiKeyOrErrorLiveData
                .observeForever { apiKeyOrErrorString ->
                    apiPublishableKey = apiKeyOrErrorString?.publishableKey
                    // A null key leaves the previous token in place, while a key whose token
                    // string is null sets token to empty.
                    apiPublishableKey?.apply {
                        token = this.getTokenKeyString() ?: ""
                    }
                }
        }
    }

    /**
     * Resets the session and requests a new client token; the init observer then refills token
     * when the new key arrives.
     */
    fun clear() {
        token = ""
        apiPublishableKey = null
        selectedPaymentCardInfoMutableLiveData.value = null
        nonceTokenMutableLiveData.value = null
        BrainTreeProvider.fetchClientToken()
    }

    /**
     * When CART_CURRENCY is null, the currency falls back to USD. The price is marked final, and a
     * billing address is required.
     */
    private fun requestGooglePay(dropInRequest: DropInRequest, chargeAmount: String) {
        dropInRequest.googlePaymentRequest(
            GooglePaymentRequest()
                .transactionInfo(
                    TransactionInfo.newBuilder()
                        .setTotalPrice(chargeAmount)
                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                        .setCurrencyCode(CART_CURRENCY ?: "USD")
                        .build()
                )
                .billingAddressRequired(true)
                .googleMerchantId("YOUR_GOOGLE_MERCHANT_ID")
        )
    }
}
