/*
 * Backs the screens that find season-pass discounts for a food and beverage order and apply them,
 * and hands results to the UI as LiveData, mostly wrapped in Event objects.
 * getSeasonPassesLiveData loads the user's passes. getBeldaVexDiscounts looks up discounts for a
 * quick code against the cart's current order id and turns the reply into either a list of
 * discount wrappers or a failure message. updateOrderWithDiscount then sends the cart's order data
 * to the repository and publishes the new totals as an OrderSuccessStatus. Coroutines run on the
 * main dispatcher under one job that onCleared cancels, and analytics go through
 * CommerceAnalytics.
 */
package te2.io.commerce.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.seasonpasses.BeldaVexBridge
import java.util.UUID
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import te2.io.commerce.Cart
import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceRepository
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.model.OrderDiscountWrapper
import te2.io.commerce.foodandbeverage.model.OrderSuccessStatus
import te2.io.commerce.foodandbeverage.rest.ApiOrderDiscount
import te2.io.commerce.foodandbeverage.rest.ApiOrderDiscountProblem
import te2.io.commerce.foodandbeverage.rest.ApiOrderDiscountResponse
import te2.io.commerce.foodandbeverage.rest.DiscountErrorCode
import te2.io.commerce.foodandbeverage.rest.errorCodeEnum

/**
 * The view model is its own CoroutineScope, so the launch calls below inherit the context defined
 * here.
 */
class FoodAndBevDiscountsViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
    val job: CompletableJob = Job()
    /**
     * Combining the job with Dispatchers.Main puts every launched body on the main thread. That is
     * why those bodies can assign LiveData.value directly, since that setter must be called on the
     * main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job cancels every coroutine launched from this scope, including
        // discount lookups and order updates still in flight.
        job.cancel()
    }

    /**
     * Holds the pass list from the latest successful load; each load replaces it rather than
     * appending.
     */
    private var beldaVexMutableList = mutableListOf<BeldaVexBridge>()
    private val seasonPassesMutableLiveData = MutableLiveData<List<BeldaVexBridge>>()
    val seasonPassesLiveData: LiveData<List<BeldaVexBridge>>
        get() = seasonPassesMutableLiveData

    private val findBeldaVexFailureMutableLiveData = MutableLiveData<Event<String>>()
    val findBeldaVexFailureLiveData: LiveData<Event<String>> = findBeldaVexFailureMutableLiveData

    private val comeBackFromDiscountsMutableLiveData = MutableLiveData<Event<Unit>>()
    val comeBackFromDiscountsLiveData: LiveData<Event<Unit>> = comeBackFromDiscountsMutableLiveData

    private val updateOrderStatusLiveData = MutableLiveData<Event<OrderSuccessStatus>>()
    val updateOrderStatus: LiveData<Event<OrderSuccessStatus>> = updateOrderStatusLiveData

    private val applyDiscountApiErrorMutableLiveData = MutableLiveData<Event<Unit>>()
    val applyDiscountApiErrorLiveData: LiveData<Event<Unit>> = applyDiscountApiErrorMutableLiveData

    private val foundPassDiscountsMutableLiveData = MutableLiveData<Event<Boolean>>()
    val foundPassDiscountsLiveData: LiveData<Event<Boolean>> = foundPassDiscountsMutableLiveData

    private val passDiscountsMutableLiveData = MutableLiveData<Event<List<OrderDiscountWrapper>>>()
    val passDiscountsLiveData: LiveData<Event<List<OrderDiscountWrapper>>> = passDiscountsMutableLiveData

    /**
     * This holds the last quick code passed to getBeldaVexDiscounts, or is empty before any
     * search.
     */
    var quickCodeSearched: String = ""

    var beldaVexSelected: BeldaVexBridge? = null

    val isFoodAndBeverageDiningPlansEnabled: Boolean = CommerceModule.isFoodAndBeverageDiningPlansEnabled()

    fun getSeasonPassesLiveData(){
        CommerceRepository.getUserSeasonPasses()
                .addOnSuccessListener { responseBeldaVexList ->
                    if (responseBeldaVexList != null) {
                        // The reply is copied into a mutable list so it can be sorted in place
                        // without touching the repository's list.
                        beldaVexMutableList = responseBeldaVexList.toMutableList()

                        if(beldaVexMutableList.size > 1){
                            // Sorts by id, highest first; for example, ids 3, 7, 5 become 7, 5, 3.
                            // The size check only skips lists of zero or one item, where sorting
                            // would change nothing.
                            beldaVexMutableList.sortByDescending { it.id }
                        }

                        seasonPassesMutableLiveData.postValue(beldaVexMutableList)
                    } else {
                        // Null means no passes could be loaded, whether the reply was null or the
                        // request failed, so observers must treat it apart from an empty list.
                        seasonPassesMutableLiveData.postValue(null)
                    }
                }
                .addOnFailureListener {
                    seasonPassesMutableLiveData.postValue(null)
                }
    }

    fun getBeldaVexDiscounts(quickCode : String){
        launch {
            try {
                // Recorded before the request, so the code is kept even when the lookup then fails
                // or throws.
                quickCodeSearched = quickCode
                // Discounts are checked against whatever order the cart currently holds.
                val orderDiscountApiResponse : ApiOrderDiscountResponse? = CommerceRepository.getOrderDiscounts(quickCode, Cart.getOrderId())

                if (orderDiscountApiResponse != null) {
                    val problems: List<ApiOrderDiscountProblem>? = orderDiscountApiResponse.problems
                    val discounts: List<ApiOrderDiscount>? = orderDiscountApiResponse.discounts

                    // The error path runs only when problems exist and there are no discounts. If
                    // discounts came back alongside problems, control falls through to the success
                    // branch, and locked problems are shown next to the discounts.
                    if (!problems.isNullOrEmpty()) {
                        if (discounts.isNullOrEmpty()) {
                            /*It's an api error, display the suitable message*/
                            if (problems[0].discountErrors.isNullOrEmpty()) {
                                findBeldaVexFailureMutableLiveData.value = Event(getApplication<Application>().getString(R.string.food_and_bev_passes_general_errors))
                                CommerceAnalytics.reportFindDiscountErrorDisplayed(DISCOUNT_ERROT_TYPE_NOT_RETURNED)

                                return@launch
                            }
                            else {

                                // LOCKED reuses the invalid-code text but is reported under its
                                // own analytics type. NONE falls back to the general text.
                                when (problems[0].discountErrors!![0].errorCodeEnum()) {
                                    DiscountErrorCode.INVALID -> {
                                        findBeldaVexFailureMutableLiveData.value = Event(getApplication<Application>().getString(R.string.food_and_bev_passes_invalid_error))
                                        CommerceAnalytics.reportFindDiscountErrorDisplayed(DISCOUNT_ERROT_TYPE_INVALID)
                                    }
                                    DiscountErrorCode.UNAVAILABLE -> {
                                        findBeldaVexFailureMutableLiveData.value = Event(getApplication<Application>().getString(R.string.food_and_bev_passes_other_errors))
                                        CommerceAnalytics.reportFindDiscountErrorDisplayed(DISCOUNT_ERROT_TYPE_UNAVAILBLE)
                                    }
                                    DiscountErrorCode.LOCKED -> {
                                        findBeldaVexFailureMutableLiveData.value = Event(getApplication<Application>().getString(R.string.food_and_bev_passes_invalid_error))
                                        CommerceAnalytics.reportFindDiscountErrorDisplayed(DISCOUNT_ERROT_TYPE_LOCKED)
                                    }
                                    DiscountErrorCode.NONE -> {
                                        findBeldaVexFailureMutableLiveData.value = Event(getApplication<Application>().getString(R.string.food_and_bev_passes_general_errors))
                                        CommerceAnalytics.reportFindDiscountErrorDisplayed(DISCOUNT_ERROT_TYPE_NOT_RETURNED)
                                    }
                                }

                                return@launch

                            }
                        }
                    }
                    // The found flag is set before the list, so an observer reacting to the flag
                    // sees it first. Each value is a fresh Event.
                    if (!discounts.isNullOrEmpty()) {
                        foundPassDiscountsMutableLiveData.value = Event(true)
                        passDiscountsMutableLiveData.value = Event(mapDiscountsProblemWrapper(discounts, problems))

                        return@launch
                    } else {
                        // Reached only when both problems and discounts are null or empty.
                        findBeldaVexFailureMutableLiveData.value = Event(getApplication<Application>().getString(R.string.food_and_bev_passes_general_errors))
                        CommerceAnalytics.reportFindDiscountErrorDisplayed(DISCOUNT_ERROT_TYPE_NOT_RETURNED)

                        return@launch
                    }
                }
                else {
                    // A null reply from the repository counts as an API error, not as "not
                    // returned".
                    findBeldaVexFailureMutableLiveData.value = Event(getApplication<Application>().getString(R.string.food_and_bev_passes_general_errors))
                    CommerceAnalytics.reportFindDiscountErrorDisplayed(DISCOUNT_ERROT_TYPE_API)

                    return@launch
                }

            } catch (e: Exception) {
                // A true connectivity value gives the general message. False or a value not yet
                // set gives the low-connectivity text. Either way the error is reported as an API
                // error.
                if (CommerceRepository.hasInternetConnectionLiveData.value == true){
                    findBeldaVexFailureMutableLiveData.value = Event(getApplication<Application>().getString(R.string.food_and_bev_passes_general_errors))
                }
                else {
                    findBeldaVexFailureMutableLiveData.value = Event(getApplication<Application>().getString(R.string.low_connectivity_error))
                }
                CommerceAnalytics.reportFindDiscountErrorDisplayed(DISCOUNT_ERROT_TYPE_API)
            }
        }
    }

    /**
     * Real discounts come first, each paired with a placeholder problem that has no errors. A
     * synthetic entry is then appended for each problem whose first error is LOCKED. For example,
     * discounts A and B with problems P1 (locked, display name "Dining") and P2 (invalid) give A,
     * B, then a locked "Dining" entry paired with P1. Every entry gets a new random UUID, so the
     * same discount receives a different id on each call.
     */
    private fun mapDiscountsProblemWrapper(
        discounts: List<ApiOrderDiscount>?,
        problems: List<ApiOrderDiscountProblem>?
    ): MutableList<OrderDiscountWrapper> {
        val discountList : MutableList<OrderDiscountWrapper> = mutableListOf()

        discountList.addAll(
            discounts!!.map { apiOrderDiscount ->
                OrderDiscountWrapper(
                    apiOrderDiscount,
                    ApiOrderDiscountProblem("", mutableListOf()),
                    UUID.randomUUID().toString())
            }
        )

        if(problems != null) {
            for (problem in problems) {
                if (!problem.discountErrors.isNullOrEmpty()) {
                    // Only the first error of each problem is inspected; problems with other codes
                    // add no entry.
                    if (problem.discountErrors!![0].errorCodeEnum() == DiscountErrorCode.LOCKED) {
                        val discountName = problem.discountErrors!![0].displayName
                        // A locked discount carries nothing but the error's display name. Every
                        // other field is null or empty, so screens must not expect an id or
                        // amounts on these rows.
                        val lockedOrderDiscount = ApiOrderDiscount(
                            null,
                            null,
                            discountName,
                            null,
                            null,
                            mutableListOf()
                        )
                        discountList.add(
                            OrderDiscountWrapper(lockedOrderDiscount, problem, UUID.randomUUID().toString())
                        )
                    }
                }
            }
        }

        return discountList
    }

    fun updateOrderWithDiscount() {
        launch {
            try {

                // The order is built from the cart contents with no special instructions, tied to
                // the module's venue id.
                val order = Cart.createOrderData(specialInstructions = null, placeId = CommerceModule.venueId)

                val orderId = Cart.getOrderId()

                // Without an order id no request is made, and observers get a failed status whose
                // fields are all null.
                if (orderId.isEmpty()) {

                    updateOrderStatusLiveData.postValue(
                            Event(OrderSuccessStatus(false, null, null, null, null, null, null, null, null))
                    )

                    return@launch
                }

                val response = CommerceRepository.updateOrder(order, orderId)

                val updateOrderProblems = response?.orderProblems
                val updateOrderDiscounts = response?.discounts

                val updateOrderOrderSubtotal = response?.orderSubtotal
                val updateOrderDisplayOrderSubtotal = response?.displayOrderSubtotal
                val updateOrderOrderTax = response?.orderTax
                val updateOrderDisplayOrderTax = response?.displayOrderTax
                val updateOrderOrderTotal = response?.orderTotal
                val updateOrderDisplayOrderTotal = response?.displayOrderTotal

                // The status starts out successful. Every field comes through a safe call, so a
                // null response yields nulls here instead of an exception.
                val updateOrderResponse = OrderSuccessStatus(true, updateOrderProblems, updateOrderDiscounts,
                    updateOrderOrderSubtotal, updateOrderDisplayOrderSubtotal, updateOrderOrderTax, updateOrderDisplayOrderTax,
                    updateOrderOrderTotal, updateOrderDisplayOrderTotal)

                // Success is withdrawn when there is no response or the repository judges the
                // order's problems to be an invalid discount. The totals are still published so
                // the screen can show them.
                if (response == null || CommerceRepository.isInvalidDiscount(response.orderProblems)) {
                    updateOrderResponse.isSuccessful = false
                }

                // The cart's API sum is updated whenever a total came back, even when the status
                // was marked unsuccessful.
                if(response?.orderTotal != null) {
                    Cart.setApiSum(response.orderTotal)
                }

                updateOrderStatusLiveData.postValue(
                        Event(updateOrderResponse)
                )

            } catch (e: Exception) {
                // When connected, a failure is reported on its own apply-error stream. Otherwise
                // the low-connectivity text goes out on the find-failure stream, and no analytics
                // are sent.
                if (CommerceRepository.hasInternetConnectionLiveData.value == true){
                    applyDiscountApiErrorMutableLiveData.postValue(
                            Event(Unit)
                    )
                }
                else {
                    findBeldaVexFailureMutableLiveData.value = Event(getApplication<Application>().getString(R.string.low_connectivity_error))
                }
            }
        }
    }

    fun comebackFromDiscounts(){
        // Each call emits a new Event, so repeated returns each produce their own value.
        comeBackFromDiscountsMutableLiveData.value = Event(Unit)
    }

    fun seasonPassholderDiscountAppliedSelected(){
        CommerceAnalytics.reportSeasonPassholderDiscountAppliedSelected()
    }

    fun reportSeasonPassholderDiscountErrorMessages(errorMessage: String){
        CommerceAnalytics.reportSeasonPassholderDiscountErrorMessages(errorMessage)
    }

    /**
     * Looks up the discount type by id in the repository's cached type list. The result is false
     * when the list is not loaded, when no entry matches, or when the matching entry's flag is
     * false. A null type matches an entry whose id is null.
     */
    fun requiresLineItemSelection(type: String?): Boolean =
            CommerceRepository.apiDiscountTypeListMutableLiveData.value
                ?.find { apiDiscountTypeDto -> apiDiscountTypeDto.id == type }
                ?.requiresLineItemSelection ?: false

    fun analyticsFindDiscountScreenShowed(){
        CommerceAnalytics.reportFindDiscountScreenDisplayed()
    }

    fun analyticsFindDiscountsButtonTapped(){
        CommerceAnalytics.reportFindDiscountsButtonTapped()
    }

    fun analyticsApplyDiscountScreenShowed(){
        CommerceAnalytics.reportApplyDiscountScreenDisplayed()
    }

    /**
     * Analytics labels passed to reportFindDiscountErrorDisplayed. NOT_RETURNED covers empty
     * replies, missing error codes and the NONE code. API covers null replies and thrown
     * exceptions.
     */
    companion object {
        const val DISCOUNT_ERROT_TYPE_INVALID = "Error Type: Invalid"
        const val DISCOUNT_ERROT_TYPE_UNAVAILBLE = "Error Type: Unavailable"
        const val DISCOUNT_ERROT_TYPE_LOCKED = "Error Type: Locked"
        const val DISCOUNT_ERROT_TYPE_NOT_RETURNED = "Error Type: Not Returned"
        const val DISCOUNT_ERROT_TYPE_API = "Error Type: API"
    }
}
