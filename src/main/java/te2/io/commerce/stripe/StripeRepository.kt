/*
 * Connects one AppCompatActivity to a Stripe PaymentSession and, when enabled, to Google Pay, and
 * publishes the chosen payment source and charge card as LiveData. Construction registers the
 * repository as a lifecycle observer, waits for the publishable key to set up Stripe and the
 * session, and chains customer results into the selected source and then the selected card. The
 * host activity has to forward onActivityResult: picker results and Google Pay results both end as
 * a selected source, and a Google Pay token is turned into a Stripe source that is added to the
 * customer and made its default. completePaymentAsync hands the session a completion provider that
 * submits the order and completes a Deferred. ON_DESTROY tears down the session, the observer and
 * the job, which also cancels coroutines launched in this scope.
 */
package te2.io.commerce.stripe

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.PaymentMethodTokenizationType
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentCompletionProvider
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentResultListener
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.stripe.android.SourceCallback
import com.stripe.android.Stripe
import com.stripe.android.model.Customer
import com.stripe.android.model.Source
import com.stripe.android.model.SourceParams
import com.stripe.android.model.Token
import com.stripe.android.view.PaymentMethodsActivity
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceRepository
import te2.io.commerce.exception.ErrorCode422Exception
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckin

/**
 * The constructor is private, so instances come from getInstance, which keeps one repository for
 * the most recent activity passed in.
 */
class StripeRepository private constructor(val activity: AppCompatActivity) : LifecycleEventObserver,
    CoroutineScope {
    /**
     * Parent of every coroutine started with launch in this class. Cancelling it on ON_DESTROY
     * stops the readiness check and any pending Google Pay source creation.
     */
    private val job: CompletableJob = Job()
    /**
     * Coroutines run on the main dispatcher because their bodies set LiveData values directly and
     * replace paymentSession.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Fed with postValue from the session listener, so the communicating flag may arrive from any
     * thread.
     */
    private val isLoadingMutableLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Written only by the customer retrieval callbacks in StripePaymentSessionListener. Each value
     * holds either a customer or an error code and message.
     */
    private val stripeCustomerResultMutableLiveData: MutableLiveData<StripeCustomerResult> =
        MutableLiveData()

    private val stripeCustomerResultLiveData: LiveData<StripeCustomerResult> =
        stripeCustomerResultMutableLiveData

    /**
     * Has three writers: customer reloads, picker results and the Google Pay coroutine. Some use
     * value and some use postValue, and a posted value is applied on a later main-loop pass, so it
     * can overwrite a value that was set directly in the meantime.
     */
    private val selectedSourceMediatorLiveData: MediatorLiveData<Source> = MediatorLiveData()
    private val selectedSourceLiveData: LiveData<Source> = selectedSourceMediatorLiveData
    /**
     * Usually derived from the selected source. The Google Pay path also sets it directly from
     * token data, and that value is replaced once the created source is posted and mapped here.
     */
    private val selectedChargeCardMediatorLiveData: MediatorLiveData<ChargeCard> =
        MediatorLiveData()
    val selectedChargeCardLiveData: LiveData<ChargeCard> = selectedChargeCardMediatorLiveData

    /**
     * Amount to charge, in the smallest currency unit.
     * Setting this value also updates the cart total of the [PaymentSession].
     */
    var chargeAmount: Long = 0
        set(value) {
            // The field is stored before the session is told. For example, 1999 gives a cart total
            // of 1999, which the Google Pay flow shows as 19.99.
            field = value
            paymentSession.setCartTotal(value)
        }

    /**
     * Filled in by the completion provider's callback once an order is submitted successfully.
     */
    private var externalOrderId: String? = null
    private var currentOrder: String? = null

    /**
     * Replaced whenever a different source is chosen. The first session is initialized only after
     * the publishable key arrives.
     */
    private var paymentSession: PaymentSession = PaymentSession(activity)

    /**
     * Starts as the module flag and is then narrowed by the asynchronous isReadyToPay check in
     * init, so early reads may still be true.
     */
    var isGooglePayEnabled: Boolean = CommerceModule.isGooglePayEnabled()
    /**
     * Non-null only if the module flag was true at construction. The !! uses below depend on that.
     */
    private var paymentsClient: PaymentsClient? = null
    private var googlePayPaymentData: PaymentData? = null

    init {
        // Teardown depends on receiving ON_DESTROY, which an observer added to an already
        // destroyed activity would never get, so construction is refused.
        if (activity.isDestroyed) {
            throw IllegalStateException("Can not call this with a destroyed activity")
        }
        if (isGooglePayEnabled) {
            // Uses the production Wallet environment whatever the Stripe key mode is.
            paymentsClient = Wallet.getPaymentsClient(
                activity,
                Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
            )
        }
        // Registers for lifecycle events so that onStateChanged can release the session and cancel
        // the job.
        activity.lifecycle.addObserver(this)

        // Configure Stripe and start the payment session once the publishable key is known
        StripeCustomerSession.apiPublishableKeyLiveData?.observe(activity) { key ->
            if (key != null) {
                // In test mode testKey is dereferenced with !!, so a test-mode key without a test
                // key throws inside this observer.
                val publishableKey = if (key.testMode == true) key.testKey!! else key.key
                // Stripe is configured globally before the session starts. Because this is an
                // observer, each new key value runs this again and reinitializes the current
                // session.
                PaymentConfiguration.init(publishableKey)
                paymentSession.init(
                    StripePaymentSessionListener(),
                    PaymentSessionConfig.Builder().build()
                )
            }
        }

        // Select the customer's default source whenever the customer is reloaded
        selectedSourceMediatorLiveData.addSource(stripeCustomerResultLiveData) { result ->
            val defaultSource = result.customer?.defaultSource
            // The default source id is looked up among the customer's sources. If it is not found
            // there, null is posted, just as when no default is set.
            if (defaultSource != null) {
                selectedSourceMediatorLiveData.postValue(result.customer?.getSourceById(defaultSource)?.asSource())
            } else {
                selectedSourceMediatorLiveData.postValue(null)
            }
        }

        // Only card sources can be shown as a charge card
        selectedChargeCardMediatorLiveData.addSource(selectedSourceLiveData) { source ->
            selectedChargeCardMediatorLiveData.value =
                if (source != null && source.type == "card") ChargeCard(source) else null
        }

        // Runs in the repository scope, so it is cancelled if the activity is destroyed before the
        // check finishes.
        launch {
            if (CommerceModule.isGooglePayEnabled()) {
                // Reads the same flag that decided whether paymentsClient was created, which is
                // why the client is dereferenced with !!.
                isGooglePayEnabled = isReadyToPay(paymentsClient!!)
            }
        }
    }

    /**
     * Chooses the key in the same way as init, but returns null instead of throwing when the test
     * key is missing.
     */
    private fun getApiPublishableKey(): String? =
        StripeCustomerSession.apiPublishableKeyLiveData?.value?.let { if (it.testMode == true) it.testKey else it.key }

    fun startPaymentSourceSelectionForResult() {

        // The picker's result comes back to onActivityResult under
        // STRIPE_REQUEST_CODE_SELECT_SOURCE.
        val intent = PaymentMethodsActivity.newIntent(activity)
        activity.startActivityForResult(intent, STRIPE_REQUEST_CODE_SELECT_SOURCE)
    }

    fun startPaymentSourceSelectionForResultGooglePay(currency: String) {
        // Callers should check isGooglePayEnabled first, because this throws instead of returning.
        if(!isGooglePayEnabled)
            throw IllegalStateException("Google Pay is disabled")

        // Converts the smallest currency unit to a major amount, assuming two decimal places: 1999
        // becomes 19.99, which is formatted as "19.99".
        val cash = chargeAmount.toDouble() / 100
        // The price is written with a decimal point, as the payment request needs, whatever the
        // default locale.
        val price = String.format(Locale.US, "%.2f", cash)
        val request = createGPayPaymentDataRequest(price, currency)

        // Shows the Google Pay sheet. The result arrives in onActivityResult under
        // LOAD_PAYMENT_DATA_REQUEST_CODE.
        AutoResolveHelper.resolveTask(
            paymentsClient!!.loadPaymentData(request), activity, LOAD_PAYMENT_DATA_REQUEST_CODE
        )

    }


    /**
     * Handles two request codes and ignores all others. It must be called from the host activity's
     * own onActivityResult.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker result does not reach this block, so the current selection is kept.
        if (requestCode == STRIPE_REQUEST_CODE_SELECT_SOURCE && resultCode == Activity.RESULT_OK) {
            val selectedSource =
                Source.fromString(data?.getStringExtra("selected_payment"))

            // check if we are charging a different source
            selectedSourceMediatorLiveData.value?.let { oldSource ->
                if(selectedSource != null && oldSource.id != selectedSource.id) {
                    // A different source was selected, so start a fresh payment session.
                    paymentSession.onDestroy()
                    // The old session is destroyed before it is replaced. The new one is
                    // initialized only if the publishable key is already known.
                    paymentSession = createNewPaymentSession()
                }
            }

            // The selected source may be null, in which case null is stored.
            data?.let {
                    // Notify PaymentSession to handle payment data
                    paymentSession.handlePaymentData(STRIPE_REQUEST_CODE_SELECT_SOURCE, resultCode, it)

            }
            // Set synchronously, after the session has handled the data, so observers see the
            // picked source right away.
            selectedSourceMediatorLiveData.value = selectedSource

        }

        // Google Pay results that carry no data intent are ignored entirely.
        if(data != null) {
            if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The parsed data is kept in googlePayPaymentData for later reads.
                        googlePayPaymentData = PaymentData.getFromIntent(data)
                        val cardInfo = googlePayPaymentData?.cardInfo

                        val tokenizationData = googlePayPaymentData?.paymentMethodToken
                        // Parses the gateway token JSON. If it cannot be parsed, token is null and
                        // nothing is selected or logged.
                        val token = Token.fromString(tokenizationData?.token)

                        if (token != null) {
                            val tokenId = token.id

                            // Card info is dereferenced with !!, on the assumption that a
                            // successful result always carries it.
                            val cardDetails = cardInfo!!.cardDetails
                            val lastFourDigits = cardDetails
                            val cardNetwork = cardInfo.cardNetwork
                            // The card is shown from token data right away, before the Stripe
                            // source exists.
                            val card = ChargeCard(tokenId, lastFourDigits, cardNetwork)
                            selectedChargeCardMediatorLiveData.value = card

                            Log.d(TAG, "source = ${token.id}")
                            // The key may be null here if the key LiveData has no value yet.
                            val key = getApiPublishableKey()
                            val stripe = Stripe(activity, key)
                            // Builds a card source that references the Google Pay token id.
                            val params = SourceParams.createCustomParams().apply {
                                setType("card")
                                setToken(token.id)
                            }

                            // This runs on Dispatchers.Main in this repository's scope, so the
                            // paymentSession swap and handlePaymentData run on the main thread and
                            // are dropped if the activity is destroyed first.
                            launch {
                                // The source selected before this token, shown again if this one fails
                                val previousSource = selectedSourceMediatorLiveData.value
                                // Each step below suspends until its Stripe callback fires. A
                                // failure at any step skips the remaining steps and restores
                                // previousSource.
                                try {

                                    // Create source from the token ID
                                    val createdSource = stripe.createSourceSuspend(params)
                                    // Compares against the current selection, which may have
                                    // changed since previousSource was captured.
                                    selectedSourceMediatorLiveData.value?.let { oldSource ->
                                        if(oldSource.id != createdSource.id) {
                                            // A different source was created, so start a fresh payment session.
                                            paymentSession.onDestroy()
                                            paymentSession = createNewPaymentSession()
                                        }
                                    }
                                    // Let the world know that the source was created
                                    selectedSourceMediatorLiveData.postValue(createdSource)
                                    // Add source to customer object
                                    val customerSource: Source =
                                        addCustomerSource(createdSource.id, createdSource.type)
                                    // Set the source as default source of the customer
                                    setCustomerDefaultSource(customerSource.id, customerSource.type)

                                    // Notify PaymentSession to handle payment data
                                    paymentSession.handlePaymentData(
                                        STRIPE_REQUEST_CODE_SELECT_SOURCE,
                                        resultCode, data
                                    )

                                } catch (ex: Exception) {
                                    // Covers failures in creating the source, adding it to the
                                    // customer and setting it as the default.
                                    ex.printStackTrace()
                                    // The Google Pay card is no longer shown as selected
                                    selectedSourceMediatorLiveData.postValue(previousSource)
                                    // Cancellation, for example when the job is cancelled on
                                    // destroy, is not sent to Crashlytics.
                                    if (ex !is CancellationException) {
                                        FirebaseCrashlytics.getInstance().recordException(ex)
                                    }
                                }

                            }
                        }
                    }
                    else -> {
                        // Reached for RESULT_CANCELED with data, for
                        // AutoResolveHelper.RESULT_ERROR, and for any other code. The status is
                        // only logged.
                        val status = AutoResolveHelper.getStatusFromIntent(data)
                        // Log the status for debugging.
                        Log.e(TAG, "${status}")
                    }

                }
            }

        }
    }


    /**
     * Steps run in this order: the session is released, the observer is removed, and the job is
     * cancelled. The companion still refers to this instance until getInstance is called with
     * another activity.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            paymentSession.onDestroy()
            activity.lifecycle.removeObserver(this)
            job.cancel()
        }
    }

    /**
     * Returns null when no publishable key is known, and the payment request is then built with
     * null tokenization parameters.
     */
    private fun createTokenizationParameters(): PaymentMethodTokenizationParameters? {
        val pubKey = getApiPublishableKey()
        return if (pubKey !=null)
            PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(PaymentMethodTokenizationType.PAYMENT_GATEWAY)
                // Stripe's gateway token name:
                .addParameter("gateway", "stripe")
                // Stripe's public key:
                .addParameter("stripe:publishableKey", pubKey)
                // Stripe's api version:
                .addParameter("stripe:version", "2018-11-08")
                .build() else null

    }

    /**
     * Asks for a final price in the given currency, allows both plain and tokenized card methods,
     * and accepts four card networks.
     */
    private fun createGPayPaymentDataRequest(price: String, currency: String): PaymentDataRequest {
        val builder = PaymentDataRequest.newBuilder()
        .setTransactionInfo(
            TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(price)
                .setCurrencyCode(currency)
                .build()
        )
        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
        .setCardRequirements(
            CardRequirements.newBuilder()
                .addAllowedCardNetworks(
                    listOf(
                        WalletConstants.CARD_NETWORK_AMEX,
                        WalletConstants.CARD_NETWORK_DISCOVER,
                        WalletConstants.CARD_NETWORK_VISA,
                        WalletConstants.CARD_NETWORK_MASTERCARD
                    )
                )
                .build()
        )

        // The tokenization parameters make Google Pay return a Stripe token, which
        // onActivityResult parses with Token.fromString.
        val requirements = builder.setPaymentMethodTokenizationParameters(createTokenizationParameters())

        val request = requirements.build()
        return request
    }

    /**
     * Suspends until the Play services task completes. It returns false at once when the module
     * flag is off.
     */
    private suspend fun isReadyToPay(paymentsClient: PaymentsClient): Boolean {
        if(!CommerceModule.isGooglePayEnabled()){
            return false
        }
        return try {
            val request = IsReadyToPayRequest.newBuilder()
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                .build()
            val task = paymentsClient.isReadyToPay(request)
            // Wait for the task to complete
            suspendCoroutine<Boolean?> { continuation ->
                task.addOnCompleteListener {
                    if (task.isSuccessful) {
                        // A null result becomes false through the == true comparison below.
                        continuation.resume(task.result)
                    } else {
                        // The task's exception is rethrown in the coroutine. Only ApiException is
                        // caught below, and any other type propagates to the launching coroutine.
                        continuation.resumeWithException(task.exception!!)
                    }
                }
            } == true
        }
        catch (e: ApiException) {
            // On a Play services error, Google Pay is treated as not ready.
            Log.e(TAG, "isReadyToPay() error:", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        }
    }

    // Completes the payment through the payment session, which submits the order
    fun completePaymentAsync(orderId: String, apiSubmitAndCheckin: ApiSubmitAndCheckin): Deferred<OrderResult> {

        // Records the order and passes the session a provider that submits it.
        currentOrder = orderId
        // The callback copies the external order id into this repository when submission succeeds.
        val paymentCompletionProvider = StripePaymentCompletionProvider(orderId, apiSubmitAndCheckin){
            externalOrderId = it
        }

        // The session calls the provider's completePayment with its current PaymentSessionData,
        // which includes the selected payment method id.
        paymentSession.completePayment(paymentCompletionProvider)
        return paymentCompletionProvider.orderResultDeferred
    }

    // Used to recreate the payment session.
    private fun createNewPaymentSession(): PaymentSession{
        // Builds a replacement for a session that has been destroyed.
        val session = PaymentSession(activity)
        // Checks only that a key value exists, because PaymentConfiguration was already
        // initialized by the key observer in init.
        if(StripeCustomerSession.apiPublishableKeyLiveData?.value != null){
            session.init(
                StripePaymentSessionListener(),
                PaymentSessionConfig.Builder().build()
            )
        }
        return session
    }

    // Listen to the changes from the payment session:
    inner class StripePaymentSessionListener :
        PaymentSession.PaymentSessionListener {

        /**
         * postValue lets the session report its state from any thread.
         */
        override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
            isLoadingMutableLiveData.postValue(isCommunicating)
        }

        override fun onError(errorCode: Int, errorMessage: String?) {
            // Session errors are only printed. They do not change any LiveData.
            Exception("$errorCode $errorMessage").printStackTrace()
        }

        /**
         * Runs when the session's data changes, for example after a picker result is passed to
         * handlePaymentData.
         */
        override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
            // Once a payment method is selected, reload the customer so that
            // its default source becomes the selected source.
            data.selectedPaymentMethodId?.let {
                // Skips the reload while the activity is finishing.
                if(!activity.isFinishing){
                    val stripeCustomerSession = StripeCustomerSession.stripeCustomerSession
                    stripeCustomerSession.retrieveCurrentCustomer(object :
                        CustomerSession.CustomerRetrievalListener{
                        override fun onCustomerRetrieved(customer: Customer) {
                            stripeCustomerResultMutableLiveData.postValue(
                                StripeCustomerResult(
                                    customer, null, null
                                )
                            )
                        }

                        override fun onError(errorCode: Int, errorMessage: String?) {
                            stripeCustomerResultMutableLiveData.postValue(
                                StripeCustomerResult(
                                    null,
                                    errorCode, errorMessage
                                )
                            )
                        }

                    })
                }
            }
        }

    }

    /**
     * Submits the order with the session's selected payment method and reports the outcome both to
     * the session listener and through a Deferred.
     */
    class StripePaymentCompletionProvider(
        val orderId: String, private var apiSubmitAndCheckin: ApiSubmitAndCheckin,
        val externalOrderIdListener: (String?) -> Unit
    )
        : PaymentCompletionProvider {

        /**
         * Each path below completes this once: with success, with an error result, or
         * exceptionally for a 422.
         */
        private val orderResultCompletableDeferred: CompletableDeferred<OrderResult> = CompletableDeferred()
        val orderResultDeferred : Deferred<OrderResult> = orderResultCompletableDeferred

        override fun completePayment(data: PaymentSessionData, listener: PaymentResultListener) {
            // Runs in GlobalScope, so destroying the activity does not cancel an order submission
            // that is in progress.
            GlobalScope.launch {
                val selectedPaymentMethodId = data.selectedPaymentMethodId
                // Replaces the stored request with a copy that carries the chosen payment method
                // id.
                apiSubmitAndCheckin =  apiSubmitAndCheckin.copy(selectedPaymentMethodId)
                try {
                    // A null result counts as a failed submission.
                    val result = CommerceRepository.submitOrder( apiSubmitAndCheckin, orderId)
                    if(result != null){
                        // Order of notification: the external id is stored first, then the session
                        // is told, then awaiting callers resume.
                        externalOrderIdListener(result.externalOrderId)
                        listener.onPaymentResult("success")
                        orderResultCompletableDeferred.complete(OrderResult(orderId, result.externalOrderId, "success"))
                    }
                    else{
                        listener.onPaymentResult("error")
                        orderResultCompletableDeferred.complete(OrderResult(orderId, null, "error"))

                    }
                } catch (e422: ErrorCode422Exception){
                    // A 422 completes exceptionally, so awaiting callers get the
                    // ErrorCode422Exception itself instead of an error result.
                    orderResultCompletableDeferred.completeExceptionally(e422)
                } catch (ex: Exception){
                    // Any other failure, including cancellation, becomes an "error" result.
                    listener.onPaymentResult("error")
                    orderResultCompletableDeferred.complete(OrderResult(orderId, null, "error"))
                    if(ex !is CancellationException) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                    ex.printStackTrace()
                }
            }
        }

    }

    /**
     * Turns the callback-based createSource into a suspend call. The continuation resumes once,
     * from whichever callback fires.
     */
    private suspend fun Stripe.createSourceSuspend(sourceParams: SourceParams): Source =
        suspendCoroutine { continuation ->
            this.createSource(sourceParams, object : SourceCallback {
                override fun onSuccess(source: Source) {
                    continuation.resume(source)
                }

                override fun onError(error: java.lang.Exception) {
                    continuation.resumeWithException(error)
                }
            })
        }

    /**
     * Attaches a source to the current CustomerSession customer. An error code and message become
     * a plain Exception.
     */
    private suspend fun addCustomerSource(sourceId: String, sourceType: String): Source =
        suspendCoroutine { continuation ->
            // This method adds source to an existing customer object
            CustomerSession.getInstance()
                .addCustomerSource(activity, sourceId, sourceType,
                    object : CustomerSession.SourceRetrievalListener {
                        override fun onSourceRetrieved(source: Source) {
                            continuation.resume(source)
                        }

                        override fun onError(errorCode: Int, errorMessage: String?) {
                            continuation.resumeWithException(
                                Exception("error: $errorCode $errorMessage")
                            )
                        }
                    })

        }

    /**
     * Returns the updated customer, though the Google Pay flow ignores the returned value.
     */
    private suspend fun setCustomerDefaultSource(sourceId: String, sourceType: String): Customer =
        suspendCoroutine { continuation ->

            //Sets Customer Default source!
            CustomerSession.getInstance()
                .setCustomerDefaultSource(activity, sourceId, sourceType,
                    object : CustomerSession.CustomerRetrievalListener {
                        override fun onCustomerRetrieved(customer: Customer) {
                            continuation.resume(customer)
                        }

                        override fun onError(errorCode: Int, errorMessage: String?) {
                            continuation.resumeWithException(
                                Exception("error: $errorCode $errorMessage")
                            )
                        }
                    }
                )
        }

    /**
     * Either customer is set, or errorCode and errorMessage are set, depending on which retrieval
     * callback produced it.
     */
    class StripeCustomerResult(
        val customer: Customer?,
        val errorCode: Int?,
        val errorMessage: String?
    )

    /**
     * orderResult is "success" or "error", as written by StripePaymentCompletionProvider.
     */
    class OrderResult(
        val orderId : String?,
        val externalOrderId : String?,
        val orderResult: String
    )

    companion object {
        /**
         * Holds the repository of the most recent activity passed to getInstance.
         */
        private var repoInstance: StripeRepository? = null

        /**
         * Synchronized so that concurrent calls cannot create two repositories for the same
         * activity.
         */
        @Synchronized
        fun getInstance(activity: AppCompatActivity): StripeRepository {
            var repoInstance: StripeRepository? = StripeRepository.repoInstance
            // The check compares activity references. A recreated activity, for example after
            // rotation, gets a new repository, and the old one was already torn down on its own
            // ON_DESTROY.
            if (repoInstance == null || repoInstance.activity != activity) {
                repoInstance = StripeRepository(activity)
                StripeRepository.repoInstance = repoInstance
            }
            return repoInstance
        }

        const val TAG = "Stripe Repository"
        /**
         * Must not clash with other request codes the host activity uses, because onActivityResult
         * matches only on the code.
         */
        const val STRIPE_REQUEST_CODE_SELECT_SOURCE = 3003
        /**
         * Request code for loading Google Pay payment data.
         */
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 3333
    }

}
