/*
 * Runs the food and beverage ordering flow for the UI. It handles adding and customizing cart
 * items, creating the order, paying through Stripe, Braintree or no processor, checking the order
 * in, tracking its ready time, verifying location and checking menu hours. Results go to the
 * screens through LiveData, mostly one-shot Event wrappers, and the persisted order state is read
 * back from CommerceRepository and the shared Cart. Coroutines run on the main dispatcher under
 * one job that is cancelled in onCleared. Calls must come in order. init(activity) must run before
 * a Stripe payment. createFoodAndBevOrder fills the Cart's order id and API total, which payment
 * submission then reads. Customization starts with getCustomItemsProductData, which snapshots the
 * product; edits change only the working copies until customizeApplyToOrderTapped writes them
 * back.
 */
package te2.io.commerce.viewmodel

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.te2.core.api.commerce.ApiPublishableKey
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.livedata.PairLiveData
import com.renvodex.te2.core.model.FoodAndBevHomeBannerData
import com.renvodex.te2.core.model.User
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import te2.io.braintree.BrainTreeRepository
import te2.io.commerce.Cart
import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceRepository
import te2.io.commerce.R
import te2.io.commerce.exception.ErrorCode422Exception
import te2.io.commerce.foodandbeverage.model.CreateOrderCategory
import te2.io.commerce.foodandbeverage.model.CreateOrderProductData
import te2.io.commerce.foodandbeverage.model.CustomizeSection
import te2.io.commerce.foodandbeverage.model.CustomizedOption
import te2.io.commerce.foodandbeverage.model.ModifierData
import te2.io.commerce.foodandbeverage.model.OrderSuccessStatus
import te2.io.commerce.foodandbeverage.model.copy
import te2.io.commerce.foodandbeverage.rest.ApiCheckinOrder
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrderResponse
import te2.io.commerce.foodandbeverage.rest.ApiCustomerSpecificOrderDetails
import te2.io.commerce.foodandbeverage.rest.ApiOrderWindowResponse
import te2.io.commerce.foodandbeverage.rest.ApiOrderingWindows
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckin
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckinResponse
import te2.io.commerce.foodandbeverage.rest.OrderWindowKey
import te2.io.commerce.stripe.StripeCustomerSession
import te2.io.commerce.stripe.StripeRepository
import te2.io.commerce.util.FoodAndBevUtil

/**
 * Acts as its own CoroutineScope, so every launch below runs on Dispatchers.Main and can set
 * LiveData values directly. All launches are children of the private job, so clearing the
 * ViewModel cancels any request still in flight.
 */
class FoodAndBeverageViewModel
(application: Application) :
    AndroidViewModel(application), CoroutineScope {
    // Set only by init(activity) when Stripe is enabled. The Stripe branch of
    // billingSubmitOrderPaymentProcessor dereferences it with !!, so init(activity) must be called
    // first.
    private var stripeRepository: StripeRepository? = null
    // These feature flags are read once, when the ViewModel is constructed. A later change in
    // CommerceModule does not reach an existing instance.
    val isThemePark = CommerceModule.isThemePark
    val isStripeEnabled: Boolean = CommerceModule.isStripeEnabled()
    val isBrainTreeEnabled: Boolean = CommerceModule.isBrainTreeEnabled()
    val isFoodAndBeverageDiscountsEnabled: Boolean =
        CommerceModule.isFoodAndBeverageDiscountsEnabled()
    private val isFoodAndBeverageLocationVerificationEnabled: Boolean =
        CommerceModule.isFoodAndBeverageLocationVerificationEnabled()
    val isFoodAndBeverageShowSalesTax: Boolean =
        CommerceModule.isFoodAndBeverageShowSalesTax()
    val isFoodAndBeverageShowSubtotal: Boolean =
        CommerceModule.isFoodAndBeverageShowSubtotal()

    // Parent job of every coroutine started through this scope. Cancelling it in onCleared stops
    // pending network calls from posting into a dead UI.
    private val job: CompletableJob = Job()


    // Emits the id shown to the customer after a successful submit. It is the external order id
    // when the backend returns one, and otherwise the internal order id.
    private val billingSubmitOrderSuccessMutableLiveData = MutableLiveData<Event<String?>>()
    val billingSubmitOrderSuccessLiveData: LiveData<Event<String?>>
        get() = billingSubmitOrderSuccessMutableLiveData

    private val _continueToBillingTapped = MutableLiveData<Event<Unit>>()
    val continueToBillingTapped: LiveData<Event<Unit>>
        get() = _continueToBillingTapped

    private val _continueToCartTapped = MutableLiveData<Event<Unit>>()
    val continueToCartTapped: LiveData<Event<Unit>>
        get() = _continueToCartTapped

    private val _continueToApplyDiscount = MutableLiveData<Event<Unit>>()
    val continueToApplyDiscount: LiveData<Event<Unit>>
        get() = _continueToApplyDiscount

    private val _customizeItemTapped = MutableLiveData<Event<String>>()
    val customizeItemTapped: LiveData<Event<String>>
        get() = _customizeItemTapped

    private val _customizeApplyToOrderTapped = MutableLiveData<Event<Unit>>()
    val customizeApplyToOrderTapped: LiveData<Event<Unit>>
        get() = _customizeApplyToOrderTapped

    private val _discardChanges = MutableLiveData<Event<Unit>>()
    val discardChanges: LiveData<Event<Unit>>
        get() = _discardChanges

    val createOrderCategoryListLiveData: LiveData<List<CreateOrderCategory>> =
        CommerceRepository.createOrderCategoryListLiveData

    private val _submitOrderFailure = MutableLiveData<Event<Unit>>()
    val submitOrderFailure: LiveData<Event<Unit>>
        get() = _submitOrderFailure


    private val _foodAndBevOrderCreated = MutableLiveData<Event<Boolean>>()
    val foodAndBevOrderCreated: LiveData<Event<Boolean>>
        get() = _foodAndBevOrderCreated

    private val _foodAndBevErrorCode422 = MutableLiveData<Event<Unit>>()
    val foodAndBevErrorCode422: LiveData<Event<Unit>>
        get() = _foodAndBevErrorCode422

    // Holds the last check-in response. checkinOrder posts null when the request throws a non-422
    // error.
    private val _checkinResponseLiveData = MutableLiveData<ApiSubmitAndCheckinResponse?>()
    val checkinResponseLiveData: LiveData<ApiSubmitAndCheckinResponse?>
        get() = _checkinResponseLiveData

    // Minutes until the order is ready. The init block sets it only when a non-negative value was
    // derived, and getPrepTimeFromEstimatedPrepTime sets it on each check-in.
    private val checkinResponseEstimatedTimeInMinutesMutableLiveData = MutableLiveData<Long?>()
    val checkinResponseEstimatedTimeInMinutesLiveData: LiveData<Long?>
        get() = checkinResponseEstimatedTimeInMinutesMutableLiveData

    // Holds the latest create-order response and feeds updateOrderStatusLiveData. Every failure
    // path in createFoodAndBevOrder sets it to null, so the status mapping also runs for failures.
    private val _createResponseLiveData = MutableLiveData<ApiCreateOrderResponse?>()
    private val createResponseLiveData: LiveData<ApiCreateOrderResponse?>
        get() = _createResponseLiveData

    // Recomputed whenever _createResponseLiveData changes, including to null. As with any LiveData
    // map, the mapping runs only while this result has an active observer.
    val updateOrderStatusLiveData: LiveData<Event<OrderSuccessStatus>> =
        createResponseLiveData.map { response: ApiCreateOrderResponse? ->
            OrderStatusFunction.apply(response)
        }

    private val orderCompleteMutableLiveData = MutableLiveData<Event<FoodAndBevHomeBannerData?>?>()
    val orderCompleteLiveData: LiveData<Event<FoodAndBevHomeBannerData?>?>
        get() = orderCompleteMutableLiveData

    // Display order id restored in the init block. It is "" rather than null when nothing is
    // stored, so observers receive a value either way.
    private val pendingOrCheckInOrderIdMutableLiveData = MutableLiveData<String?>()
    private val pendingOrCheckInOrderIdLiveData: LiveData<String?>
        get() = pendingOrCheckInOrderIdMutableLiveData

    private val checkInOrderIdMutableLiveData = MutableLiveData<String?>()
    private val checkInOrderIdLiveData: LiveData<String?>
        get() = checkInOrderIdMutableLiveData

    private val checkinOrderReadyForPickUpMutableLiveData = MutableLiveData<Boolean?>()
    private val checkinOrderReadyForPickUpLiveData: LiveData<Boolean?>
        get() = checkinOrderReadyForPickUpMutableLiveData

    // Pairs the restored display order id with the ready-for-pickup flag that
    // isOrderReadyForPickUp fills.
    val foodAndBevOrderIdReadyForPickUp: PairLiveData<String?, Boolean?> = PairLiveData(
        pendingOrCheckInOrderIdLiveData, checkinOrderReadyForPickUpLiveData
    )

    // Filled by isMultipleOrdersSupported. It stays unset until that method has run.
    private val isMultipleOrdersSupportedMutableLiveData = MutableLiveData<Boolean>()
    val isMultipleOrdersSupportedLiveData: LiveData<Boolean>
        get() = isMultipleOrdersSupportedMutableLiveData

    private val checkIsInVenueLiveData: LiveData<Boolean> = CommerceModule.isInVenueLiveData

    // Mediator fed by the in-venue state and the permission toggle. Each change re-runs
    // checkforLocationServicesVerification, which posts the banner text, or null when no banner is
    // needed.
    private val locationServicesVerificationMessageMutableLiveData = MediatorLiveData<String?>()
    val locationServicesVerificationMessageLiveData: LiveData<String?>
        get() = locationServicesVerificationMessageMutableLiveData

    // These three events report which case the location banner click resolved to. See
    // onLocationServicesVerifiactionBannerClicked.
    private val locationPersmissionsClickedMutableLiveData = MutableLiveData<Event<Unit?>>()
    val locationPersmissionsClickedLiveData: LiveData<Event<Unit?>>
        get() = locationPersmissionsClickedMutableLiveData

    private val locationServicesOffClickedMutableLiveData = MutableLiveData<Event<Unit?>>()
    val locationServicesOffClickedLiveData: LiveData<Event<Unit?>>
        get() = locationServicesOffClickedMutableLiveData

    private val locationServicesOutOfVenueMutableLiveData = MutableLiveData<Event<Unit?>>()
    val locationServicesOutOfVenueLiveData: LiveData<Event<Unit?>>
        get() = locationServicesOutOfVenueMutableLiveData

    private val locationPermissionOnOffLiveData: LiveData<Event<Boolean>> =
        CommerceRepository.locationPermissionOnOffLiveData

    // Emitted by createFoodAndBevOrder when Stripe or Braintree is enabled but no publishable key
    // is available, in which case no order is created.
    private val ephemeralKeyErrorMutableLiveData = MutableLiveData<Event<Unit>>()
    val ephemeralKeyErrorLiveData: LiveData<Event<Unit>>
        get() = ephemeralKeyErrorMutableLiveData

    private val poiMenuIdOrderedMutableLiveData = MutableLiveData<String>()
    val poiMenuIdOrderedLiveData: LiveData<String>
        get() = poiMenuIdOrderedMutableLiveData

    private val poiMenuNameOrderedMutableLiveData = MutableLiveData<String>()
    val poiMenuNameOrderedLiveData: LiveData<String>
        get() = poiMenuNameOrderedMutableLiveData

    // Display order number read back by getOrderNumberFromPreferences. It is paired with the
    // stored order id for the check-in screen.
    private val checkInOrderNumberMutableLiveData = MutableLiveData<String?>()
    private val checkInOrderNumberLiveData: LiveData<String?>
        get() = checkInOrderNumberMutableLiveData

    val orderIdOrExternalIdLiveData: PairLiveData<String?, String?> = PairLiveData(
        checkInOrderIdLiveData, checkInOrderNumberLiveData
    )

    // Carries the Cart item count after a successful addProductToCart.
    private val itemAddedToCartMutableLiveData = MutableLiveData<Event<Int?>>()
    val itemAddedToCartLiveData: LiveData<Event<Int?>>
        get() = itemAddedToCartMutableLiveData

    // Working copy of the customize sections being edited. Sections are replaced, not mutated, and
    // the list stays index-aligned with originalCustomItemsInOrder for the comparisons in
    // isCustomizedItemListModified and updateProductData.
    private var modifiedCustomItemsInOrder = mutableListOf<CustomizeSection>()
    // Snapshot of the product's customize sections as loaded. It is the baseline that edits are
    // compared against.
    private var originalCustomItemsInOrder: List<CustomizeSection>? = mutableListOf()
    private val _modifiedCustomItemsInOrderLiveData =
        MutableLiveData<Event<MutableList<CustomizeSection>>>()
    val modifiedCustomItemsInOrderLiveData: LiveData<Event<MutableList<CustomizeSection>>>
        get() = _modifiedCustomItemsInOrderLiveData

    private val _specialRequestLiveData = MutableLiveData<String?>()
    val specialRequestLiveData: LiveData<String?>
        get() = _specialRequestLiveData

    // Quantity when the product was loaded. isCustomizedItemListModified compares it with the
    // selected product's current count.
    private var originalProductCount: Int = 0
    private val createOrderProductSelectedMutableLiveData =
        MutableLiveData<CreateOrderProductData>()
    val createOrderProductSelectedLiveData: LiveData<CreateOrderProductData>
        get() = createOrderProductSelectedMutableLiveData


    // Baseline and working list of required modifiers, filled together in
    // getCustomItemsProductData and compared option by option by index.
    private var originalOptionsData: List<ModifierData>? = listOf()
    private var modifiedOptionsData = mutableListOf<ModifierData>()

    // Pending special-request text from modifySpecialRequestToOrder. updateProductData consumes it
    // and resets it to "", so it does not carry over to the next product.
    private var specialRequest: String = ""

    // Stored by billingSubmitOrderTapped so later screens can read the room and tower the order
    // was sent to.
    var roomNumber: String = ""
        private set
    var towerName: String = ""
        private set
    // Read by shouldDisplayEmptyMenuError only when the category list emits, so changing this flag
    // alone does not re-evaluate the error.
    var isShowingOrderPending: Boolean = false


    var isShowingOrderComplete: Boolean = false


    // Utilized for displaying error messages
    private val noItemsAddedToOrderMutableLiveData = MutableLiveData<Event<Pair<String, String>>>()
    // Carries the title and message strings for the popup shown when addProductToCart refuses an
    // item.
    val noItemsAddedToOrderLiveData: LiveData<Event<Pair<String, String>>>
        get() = noItemsAddedToOrderMutableLiveData

    private val hideFandBActivityToolbarMutableLiveData = MutableLiveData<Event<Boolean?>>()
    val hideFandBActivityToolbarLiveData: LiveData<Event<Boolean?>>
        get() = hideFandBActivityToolbarMutableLiveData

    private val openNutritionLinkMutableLiveData = MutableLiveData<Event<String?>>()
    val openNutritionLinkLivaData: LiveData<Event<String?>>
        get() = openNutritionLinkMutableLiveData

    // These repository-owned streams are exposed as they are. apiOrderWindowsResponseLiveData also
    // serves as the cache consulted by getMenuAvailableWindow.
    val venueCommerceOrderingZonesLiveData: LiveData<MutableMap<String, List<String>>> =
        CommerceRepository.venueCommerceOrderingZonesLiveData

    private val menuClosedMutableLiveData =
        MutableLiveData<Event<Pair<String?, CreateOrderProductData?>>>()
    val menuClosedLiveData: LiveData<Event<Pair<String?, CreateOrderProductData?>>>
        get() = menuClosedMutableLiveData

    private val menuClosedCustomizeItemMutableLiveData = MutableLiveData<Event<String?>>()
    val menuClosedCustomizeItemLiveData: LiveData<Event<String?>>
        get() = menuClosedCustomizeItemMutableLiveData

    val venuePhoneNumber: String = CommerceModule.getVenuePhoneNumber()

    val venueDeliveryTime: String = CommerceModule.getVenueDeliveryTime()

    val apiOrderWindowsResponseLiveData = CommerceRepository.apiOrderWindowsResponseLiveData

    val menuDynamicContentLiveData = CommerceRepository.menuDynamicContentLiveData

    // Shows the empty-menu error only for a loaded, empty list while neither the pending nor the
    // complete screen is showing. A null list, meaning not loaded yet, yields false. For example,
    // an empty list with isShowingOrderPending true yields Event(false).
    val shouldDisplayEmptyMenuError = createOrderCategoryListLiveData.map { input: List<CreateOrderCategory>? ->
        Event<Boolean?>(input != null && input.isEmpty() && !isShowingOrderPending && !isShowingOrderComplete)
    }

    // The local cart total, as opposed to Cart.getApiSum(), which holds the total the backend
    // returned on order creation.
    fun getBillableAmountInCart(): Double {
        return Cart.cartSum()
    }

    // Cancelling the job cancels every coroutine launched here. Their catch blocks then see a
    // CancellationException.
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    // The main dispatcher plus the shared job. This is why launched blocks may assign
    // LiveData.value without postValue.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    // Wires both location inputs to the same verification check, then restores persisted order
    // display state off the constructor path.
    init {
        locationServicesVerificationMessageMutableLiveData.addSource(checkIsInVenueLiveData) {
            this@FoodAndBeverageViewModel.checkforLocationServicesVerification()
        }
        locationServicesVerificationMessageMutableLiveData.addSource(locationPermissionOnOffLiveData) {
            this@FoodAndBeverageViewModel.checkforLocationServicesVerification()
        }
        // Restore the estimated ready time and the displayed order id of a previous order
        launch {
            // Uses the hardcoded ready time when that feature is on. Otherwise it converts the
            // stored absolute ready time into minutes from now, truncated. For example, a time
            // stored 12.5 minutes ahead gives 12, a time already passed gives 0, and no stored
            // time (a value of 0 or less) gives the -1 sentinel.
            val checkinResponseEstimatedTimeInMinutes =
                if (CommerceModule.isFoodAndBeverageHardcodedReadyTimeEnabled()) CommerceModule.getFoodAndBeverageHardcodedReadyTimeInMinutes() else {
                    val estimatedReadyForPickupInMilli =
                        CommerceRepository.getOrderReadyTimeInMilli()
                    if (estimatedReadyForPickupInMilli <= 0) -1L else getDisplayMinutesFromDateInMilli(
                        estimatedReadyForPickupInMilli
                    )
                }

            // The -1 sentinel, meaning nothing stored, leaves the LiveData unset instead of
            // showing a bogus estimate.
            if (checkinResponseEstimatedTimeInMinutes >= 0) {
                checkinResponseEstimatedTimeInMinutesMutableLiveData.value =
                    checkinResponseEstimatedTimeInMinutes
            }
            val orderId = CommerceRepository.getDisplayOrderId()
            pendingOrCheckInOrderIdMutableLiveData.value = orderId ?: ""

        }
    }


    fun init(activity: AppCompatActivity) {
        if (isStripeEnabled) {
            stripeRepository = StripeRepository.getInstance(activity)
        }
    }

    // Tries to add the product to the Cart and reports the outcome to the UI. It returns true only
    // when Cart.addToCart accepted the product. A product that is not selected is never offered to
    // the Cart and counts as refused.
    fun addProductToCart(
        product: CreateOrderProductData,
        isFromCart: Boolean
    ): Boolean {
        var productCount = product.currentCount

        // For a product with required modifiers, each modifier group is rebuilt with only its
        // checked options before it goes into the Cart. For example, a group with A checked and B
        // unchecked is stored holding just [A].
        var itemWasAddedToCart = if (product.isSelected) {
            val modifiers = product.requiredModifiers
            if (!modifiers.isNullOrEmpty()) {
                val modified = mutableListOf<ModifierData>()
                for (modifier in product.requiredModifiers) {
                    val newModifier = modifier.optionData.filter { it.isChecked }
                    modified.add(modifier.copy(optionData = newModifier))
                }

                val productWithSubtractionApplied =
                    product.copy(requiredModifiers = modified)
                // The Cart's item counter grows by the product count only when addToCart reports
                // success, so refused adds leave the badge count unchanged.
                Cart.addToCart(productWithSubtractionApplied, productCount, isFromCart)
                    .also { itemWasAdded ->
                        if (itemWasAdded) Cart.addItemCount(productCount)
                    }
            } else {
                Cart.addToCart(product, productCount, isFromCart)
                    .also { itemWasAdded ->
                        if (itemWasAdded) {
                            Cart.addItemCount(productCount)
                        }
                    }
            }
        } else false

        // Determine which popup error message to display
        if (itemWasAddedToCart) {
            itemAddedToCartMutableLiveData.postValue(Event<Int?>(Cart.getItemCount()))
            CommerceRepository.resetStateForCreateOrderCategoryList()
        } else {
            // Picks the refusal message. A count of zero or less gets the empty-cart popup, and
            // any other refusal with a positive count gets the maximum-items popup.
            when {
                productCount <= 0 -> {
                    // When the add came from the cart screen, items it removed beforehand are put
                    // back, so a refused update does not lose them.
                    if (isFromCart) {
                        // Restore removed items from cart
                        Cart.restoreRemovedItems()
                    }
                    noItemsAddedToOrderMutableLiveData.postValue(
                        Event(
                            Pair(
                                getApplication<Application>().getString(R.string.message_problem_empty_cart_title),
                                getApplication<Application>().getString(R.string.message_problem_empty_cart)
                            )
                        )
                    )
                }

                else -> {
                    if (isFromCart) {
                        // Restore removed items from cart
                        Cart.restoreRemovedItems()
                    }

                    noItemsAddedToOrderMutableLiveData.postValue(
                        Event(
                            Pair(
                                getApplication<Application>().getString(R.string.food_and_bev_cart_order_maximum_number_of_items_title),
                                getApplication<Application>().getString(R.string.food_and_bev_cart_order_maximum_number_of_items)
                            )
                        )
                    )
                }
            }
        }
        return itemWasAddedToCart
    }

    // Loads the product to customize, either the cart's current product or the catalogue product
    // by id, and snapshots it as both baseline and working copy for the customize screen.
    fun getCustomItemsProductData(productId: String, isComingFromCart: Boolean) {
        val findCreateOrderProductDataLiveData =
            if (isComingFromCart) CommerceRepository.getCreateOrderProductFromCart()
            else CommerceRepository.findCreateOrderProductData(productId)

        // A one-shot observer. It takes the first value delivered, then removes itself in every
        // case, including null. If the source already holds a value, observeForever delivers it at
        // once, before the working list below is posted.
        findCreateOrderProductDataLiveData.observeForever(object :
            Observer<CreateOrderProductData?> {
            override fun onChanged(createProduct: CreateOrderProductData?) {
                if (createProduct != null) {
                    // Baselines are captured here: the quantity, the modifiers through the model's
                    // copy() extension, the special request and the customize sections. The
                    // working lists are refilled from the same product so that indexes line up.
                    originalProductCount = createProduct.currentCount
                    originalOptionsData = createProduct.requiredModifiers.copy()
                    modifiedOptionsData.clear()
                    modifiedOptionsData.addAll(createProduct.requiredModifiers)
                    _specialRequestLiveData.value = createProduct.specialRequest
                    createOrderProductSelectedMutableLiveData.value = createProduct
                    originalCustomItemsInOrder = createProduct.customizeItems
                    modifiedCustomItemsInOrder.clear()
                    modifiedCustomItemsInOrder.addAll(originalCustomItemsInOrder ?: mutableListOf())
                }
                findCreateOrderProductDataLiveData.removeObserver(this)
            }
        })
        // The Event wraps the working list object itself, so later in-place changes to
        // modifiedCustomItemsInOrder are visible through it.
        _modifiedCustomItemsInOrderLiveData.value = Event(modifiedCustomItemsInOrder)
    }

    fun createOrderProductDataSelected(createOrderProductData: CreateOrderProductData) {
        CommerceRepository.createOrderProductDataSelected(createOrderProductData)
    }

    fun createOrderProductOptionsModified(createOrderProductData: CreateOrderProductData) {
        CommerceRepository.createOrderProductDataOptionsModified(createOrderProductData)
    }

    // Toggles the option whose id matches customizedOption in the working sections. It recomputes
    // whether that section has reached its maximum number of checked options.
    fun modifyPossibleCustomizedItemToOrder(customizedOption: CustomizedOption) {
        modifiedCustomItemsInOrder.forEachIndexed { index, option ->
            val originalOrderItems = option.items.toMutableList()
            originalOrderItems.forEachIndexed { optionIndex, optionItem ->
                if (customizedOption.id == optionItem.id) {
                    // The item is replaced at the same index with a toggled copy rather than
                    // mutated, which keeps the original snapshot intact and preserves item order.
                    originalOrderItems.removeAt(optionIndex)
                    originalOrderItems.add(optionIndex, optionItem.copy(isChecked = !optionItem.isChecked))

                    var checkedItemsCount = 0
                    for (i in originalOrderItems) {
                        if (i.isChecked) {
                            checkedItemsCount++
                        }
                    }
                    // Mark the section once the checked options reach the allowed max
                    val optionsMaxReached = if (option.maxOptionsModifiers > 0) {
                        checkedItemsCount >= option.maxOptionsModifiers
                    } else {
                        false
                    }

                    modifiedCustomItemsInOrder[index] = option.copy(
                        items = originalOrderItems,
                        isMaxItemSelectedFulfilled = optionsMaxReached
                    )
                    // Returns from the whole method after the first match, so at most one option
                    // is toggled per call.
                    return
                }
            }
        }

        _modifiedCustomItemsInOrderLiveData.value = Event(modifiedCustomItemsInOrder)
    }

    fun modifySpecialRequestToOrder(specialRequest: String) {
        this.specialRequest = specialRequest
    }

    // Reports whether the customize screen holds unsaved edits. Checks run in order: quantity,
    // then the customize sections, then the required modifiers, then the special request. The
    // first difference found returns true.
    fun isCustomizedItemListModified(): Boolean {
        // If no product is selected, the count is compared with null, so this is true.
        val quantityUpdated =
            originalProductCount != createOrderProductSelectedMutableLiveData.value?.currentCount
        if (quantityUpdated) {
            return true
        }
        if (originalCustomItemsInOrder != null) {
            // A customize option counts as changed only when it differs from the original and is
            // now checked. For example, checking a new option returns true, while unchecking an
            // originally checked option does not.
            modifiedCustomItemsInOrder.forEachIndexed { index, option ->
                option.items.forEachIndexed { optionIndex, optionItem ->
                    val originalListOption = originalCustomItemsInOrder!![index].items
                    val originalItemChecked = originalListOption[optionIndex]
                    if (originalItemChecked != optionItem && optionItem.isChecked) {
                        return true
                    }
                }
            }
            val originalOptions = originalOptionsData
            if (originalOptions != null) {
                // Required modifiers are compared only by the isChecked flag of each option, at
                // the same group and option index.
                modifiedOptionsData.forEachIndexed { index, option ->
                    option.optionData.forEachIndexed { optionIndex, data ->
                        if (originalOptions[index].optionData[optionIndex].isChecked != data.isChecked) {
                            return true
                        }
                    }
                }
                // An empty pending request never counts. A non-empty one counts only when it
                // differs from the request loaded with the product.
                if (specialRequest.isNotEmpty() && specialRequest != _specialRequestLiveData.value) {
                    return true
                }
            }
        }
        return false
    }

    // Builds the customized version of the product by id, writes it back to the repository and
    // returns it. It returns null when the repository LiveData holds no value at that moment,
    // because it reads .value directly instead of observing.
    private fun updateProductData(productId: String): CreateOrderProductData? {
        val findCreateOrderProductDataLiveData =
            CommerceRepository.findCreateOrderProductData(productId)
        val product = findCreateOrderProductDataLiveData.value
        product?.let {
            val updatedProduct = it.copy()
            val updatedCustomItemsInOrder = updatedProduct.customizeItems.toMutableList()
            // Each customize option of the product is replaced by the working-copy option at the
            // same section and item index. This relies on modifiedCustomItemsInOrder mirroring the
            // product's section layout.
            updatedProduct.customizeItems.forEachIndexed { index, option ->
                val optionsList = option.items.toMutableList()
                option.items.forEachIndexed { optionIndex, _ ->
                    optionsList.removeAt(optionIndex)
                    optionsList.add(
                        optionIndex,
                        modifiedCustomItemsInOrder[index].items[optionIndex]
                    )
                }
                updatedCustomItemsInOrder[index] = updatedCustomItemsInOrder[index].copy(
                    items = optionsList
                )
            }
            // Starts true when a special request is pending. Otherwise it takes the result of
            // isCustomizedItemListModified once any customize section exists. With no sections it
            // keeps the special-request result.
            var hasModifications = specialRequest.isNotEmpty()

            updatedCustomItemsInOrder.forEach { _ ->
                if (!hasModifications) {
                    hasModifications = isCustomizedItemListModified()
                }
            }

            // The required modifiers come from the product loaded for the customize screen when
            // one is loaded. Otherwise the catalogue product's own modifiers are kept.
            val selectedRequiredModifiers =
                createOrderProductSelectedMutableLiveData.value?.requiredModifiers

            val updatedProductWithModifierSelected = if (selectedRequiredModifiers != null) {
                updatedProduct.copy(
                    customizeItems = updatedCustomItemsInOrder,
                    isSelected = true,
                    isCustomizationApplied = hasModifications,
                    specialRequest = specialRequest,
                    requiredModifiers = selectedRequiredModifiers
                )
            } else {
                updatedProduct.copy(
                    customizeItems = updatedCustomItemsInOrder,
                    isSelected = true,
                    isCustomizationApplied = hasModifications,
                    specialRequest = specialRequest
                )
            }
            // The pending request is consumed here, so the next product starts with an empty
            // special request.
            specialRequest = ""
            CommerceRepository.updateProductOrderDataLiveData(updatedProductWithModifierSelected)
            return updatedProductWithModifierSelected
        }
        return null
    }

    // Returns a new LiveData on each call, filled once when the user task finishes. A failure
    // posts null, so observers cannot tell a failed lookup from a missing user.
    fun getUserInfoLiveData(): LiveData<User?> {
        val userInfoLiveData = MutableLiveData<User?>()
        CommerceRepository.getUserInfoTask()
            .addOnSuccessListener { user: User? ->
                userInfoLiveData.postValue(
                    user
                )
            }
            .addOnFailureListener { e: Exception? -> userInfoLiveData.postValue(null) }
        return userInfoLiveData
    }

    // Resets the category list state in the repository before telling the UI to drop its edits.
    fun discardChanges() {
        CommerceRepository.resetStateForCreateOrderCategoryList()
        _discardChanges.value = Event(Unit)
    }


    // Submits and checks in an order sent to a room. On success it records the purchase, clears
    // the Cart and emits the order id to show. A 422 response and any other failure raise separate
    // events.
    fun billingSubmitOrderTapped(
        roomNumber: String,
        customerEmail: String,
        customerName: String,
        towerName: String
    ) {

        this.roomNumber = roomNumber
        this.towerName = towerName
        val customerSpecificOrderDetails: ApiCustomerSpecificOrderDetails =
            ApiCustomerSpecificOrderDetails(roomNumber, towerName)
        val checkinOrder = ApiSubmitAndCheckin(
            null,
            null,
            customerEmail,
            null,
            customerName,
            customerSpecificOrderDetails,
            "INSIDE_TAKE_OUT"
        )
        val orderId = Cart.getOrderId()
        CommerceRepository.submitAndCheckInOrderTask(checkinOrder, orderId)
            .addOnSuccessListener(
                OnSuccessListener<ApiSubmitAndCheckinResponse> { submitAndCheckinOrderResponse: ApiSubmitAndCheckinResponse ->
                    val billableAmountInCart = getBillableAmountInCart()
                    val currency = CommerceRepository.CART_CURRENCY
                    if (currency != null) {
                        CommerceRepository.purchaseSuccess(currency, billableAmountInCart)
                    }
                    Cart.clear()
                    CommerceRepository.resetStateForCreateOrderCategoryList()
                    val externalOrderId = submitAndCheckinOrderResponse.externalOrderId
                    if (externalOrderId != null) {
                        billingSubmitOrderSuccessMutableLiveData.value = Event(
                            externalOrderId
                        )
                    } else {
                        billingSubmitOrderSuccessMutableLiveData.value = Event(
                            submitAndCheckinOrderResponse.orderId
                        )
                    }
                }).addOnFailureListener(OnFailureListener { it: Exception ->
                    if (it is ErrorCode422Exception) {
                        _foodAndBevErrorCode422.value = Event(Unit)
                    } else {
                        _submitOrderFailure.value = Event(Unit)
                    }
                })
        // Reported as soon as the request is started, not when its result arrives.
        CommerceAnalytics.reportBillingSubmitOrderTapped()
    }


    // Submits the current order through whichever processor applies. Stripe is used when enabled
    // and the backend total is above zero, Braintree under the same conditions, and otherwise a
    // token-less submit when the Cart is not empty. With an empty Cart and no payable total,
    // nothing is sent and no event fires.
    fun billingSubmitOrderPaymentProcessor(
        customerEmail: String,
        customerName: String
    ) {
        // The amount and order id are captured before any submit, because the success handler
        // clears the Cart that they are read from.
        val billableAmountInCart = getBillableAmountInCart()
        CommerceAnalytics.reportBillingSubmitOrderTapped()
        val orderId = Cart.getOrderId()
        // Success handler shared by all three branches. It persists the order id, display id,
        // pending state and ordered menu so that the init block, checkForOrderComplete and the
        // check-in screen can restore them later. It then emits the display id.
        val orderPaymentSuccessful: (suspend (String?) -> Unit?) =
            { externalOrderId: String? ->
                val currency = CommerceRepository.CART_CURRENCY
                currency?.let { CommerceRepository.purchaseSuccess(it, billableAmountInCart) }
                Cart.clear()
                CommerceRepository.resetStateForCreateOrderCategoryList()
                CommerceRepository.setOrderIdForCheckinScreen(orderId)
                CommerceRepository.setOrderId(orderId)
                CommerceRepository.setDisplayOrderId(externalOrderId)
                CommerceRepository.setOrderIsPending(true)
                CommerceRepository.setPoiIdSelectedMenuOrdered()
                CommerceRepository.setPoiDisplayNameMenuOrdered()
                billingSubmitOrderSuccessMutableLiveData.value = Event(externalOrderId)
            }
        if (isStripeEnabled && Cart.getApiSum() > 0.0) {
            val submitAndCheckinOrder = ApiSubmitAndCheckin(
                null, null, customerEmail, null, customerName, null,
                "INSIDE_TAKE_OUT"
            )
            // The Stripe payment deferred is created before the coroutine, which awaits it. Only
            // the "success" and "error" results produce an event; any other result string emits
            // nothing.
            val orderResultDeferred =
                stripeRepository!!.completePaymentAsync(orderId, submitAndCheckinOrder)
            launch {
                try {
                    val orderResult = orderResultDeferred.await()
                    when (orderResult.orderResult) {
                        "success" -> {
                            orderPaymentSuccessful(orderResult.externalOrderId ?: orderId)
                        }

                        "error" -> {
                            _submitOrderFailure.value = Event(Unit)
                        }
                    }
                } catch (e: ErrorCode422Exception) {
                    _foodAndBevErrorCode422.value = Event(Unit)
                } catch (e: Exception) {
                    _submitOrderFailure.value = Event(Unit)
                }
            }
        } else if (isBrainTreeEnabled && Cart.getApiSum() > 0.0) {
            launch {
                try {
                    // Uses the nonce the Braintree flow last stored. Without one, the order is not
                    // submitted and a failure is reported.
                    val nonceToken = BrainTreeRepository.getNonceTokenLiveData().value
                    if (nonceToken == null) {
                        _submitOrderFailure.value = Event(Unit)
                    } else {
                        val submitAndCheckinOrder = ApiSubmitAndCheckin(
                            null,
                            null,
                            customerEmail,
                            nonceToken,
                            customerName,
                            null,
                            "INSIDE_TAKE_OUT"
                        )

                        val apiSubmitAndCheckinResponse =
                            CommerceRepository.submitOrder(submitAndCheckinOrder, orderId)
                        if (apiSubmitAndCheckinResponse != null) {
                            orderPaymentSuccessful(
                                apiSubmitAndCheckinResponse.externalOrderId ?: orderId
                            )
                        } else {
                            _submitOrderFailure.value = Event(Unit)
                        }
                    }
                } catch (e: ErrorCode422Exception) {
                    _foodAndBevErrorCode422.value = Event(Unit)
                } catch (e: Exception) {
                    _submitOrderFailure.value = Event(Unit)
                    // On the JVM this is the same class kotlinx coroutines use for cancellation,
                    // so a cancelled submit is kept out of Crashlytics but still posts the failure
                    // event.
                    if (e !is CancellationException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    e.printStackTrace()
                }
            }
        } else if (!Cart.isEmpty()) {
            launch {
                try {
                    // Used when there is nothing to charge or no processor is enabled, for example
                    // a Cart whose backend total is 0.0.
                    val nonceToken = "NO_TOKEN"
                    val submitAndCheckinOrder = ApiSubmitAndCheckin(
                        null,
                        null,
                        customerEmail,
                        nonceToken,
                        customerName,
                        null,
                        "INSIDE_TAKE_OUT"
                    )

                    val apiSubmitAndCheckinResponse =
                        CommerceRepository.submitOrder(submitAndCheckinOrder, orderId)
                    if (apiSubmitAndCheckinResponse != null) {
                        orderPaymentSuccessful(apiSubmitAndCheckinResponse.externalOrderId ?: orderId)
                    } else {
                        _submitOrderFailure.value = Event(Unit)
                    }
                } catch (e: ErrorCode422Exception) {
                    _foodAndBevErrorCode422.value = Event(Unit)
                } catch (e: Exception) {
                    _submitOrderFailure.value = Event(Unit)
                    if (e !is CancellationException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    e.printStackTrace()
                }
            }
        }
    }

    // Creates the backend order from the Cart. It stores the returned order id and total in the
    // Cart for billingSubmitOrderPaymentProcessor, then reports success or failure through both
    // the created event and the response LiveData.
    fun createFoodAndBevOrder() {
        launch {
            var publishableKey: ApiPublishableKey? = null

            try {
                if (isStripeEnabled) {
                    publishableKey = StripeCustomerSession.apiPublishableKeyLiveData?.value
                } else if (isBrainTreeEnabled) {
                    publishableKey = BrainTreeRepository.apiPublishableKey;
                }

                // Creation is blocked only when the enabled processor has no publishable key. With
                // neither processor enabled, creation proceeds without a key.
                if ((isStripeEnabled && publishableKey == null) || isBrainTreeEnabled && publishableKey == null) {
                    ephemeralKeyErrorMutableLiveData.value = Event(Unit)
                } else {
                    val order = Cart.createOrderData(null, CommerceModule.venueId)
                    val apiCreateOrderResponse = CommerceRepository.createOrder(order)
                    if (apiCreateOrderResponse != null) {
                        Cart.setOrderId(apiCreateOrderResponse.orderId)
                        // A null total leaves the Cart's previous API total in place.
                        if (apiCreateOrderResponse.orderTotal != null) {
                            Cart.setApiSum(apiCreateOrderResponse.orderTotal)
                        }
                        _createResponseLiveData.value = apiCreateOrderResponse
                        _foodAndBevOrderCreated.value = Event(true)
                    } else {
                        _foodAndBevOrderCreated.value = Event(false)
                        _createResponseLiveData.value = null
                    }
                }
            } catch (e: ErrorCode422Exception) {
                _foodAndBevErrorCode422.value = Event(Unit)
                _createResponseLiveData.value = null
            } catch (e: Exception) {
                _foodAndBevOrderCreated.value = Event(false)
                _createResponseLiveData.value = null
            }
        }
    }

    // The default order id is read from the repository at call time. It checks the order in for
    // inside take-out, then persists the ids, marks the order ready and no longer pending, and
    // saves the absolute ready time.
    fun checkinOrder(orderId: String = CommerceRepository.orderId) {
        launch {
            try {
                val orderCheckin = ApiCheckinOrder(zone = "INSIDE_TAKE_OUT")
                val checkinResponse = CommerceRepository.checkinOrder(orderCheckin, orderId)
                _checkinResponseLiveData.postValue(checkinResponse)
                // Missing ids from the response are stored as "".
                CommerceRepository.setOrderId(checkinResponse?.orderId ?: "")
                CommerceRepository.setDisplayOrderId(
                    checkinResponse?.externalOrderId ?: ""
                )
                CommerceRepository.setOrderIsPending(false)
                CommerceRepository.setOrderReadyPickUp(true)
                val estimatedReadyForPickupInMilli: Long = getPrepTimeFromEstimatedPrepTime(
                    checkinResponse?.estimatedPrepTime
                )
                // The ready time is saved as an absolute timestamp. For example, a 25-minute prep
                // time checked in at time T stores T plus 1,500,000 ms, which the init block later
                // turns back into minutes remaining.
                CommerceRepository.saveOrderReadyTimeInMilli(
                    System.currentTimeMillis() + estimatedReadyForPickupInMilli
                )
            } catch (e: ErrorCode422Exception) {
                _foodAndBevErrorCode422.value = Event(Unit)
            } catch (e: Exception) {
                _checkinResponseLiveData.postValue(null)
                e.printStackTrace()
                if (e !is CancellationException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    // Returns the prep time in milliseconds and also publishes it in whole minutes. The hardcoded
    // ready time wins when enabled. Otherwise it uses the minutes until estimatedPrepTime, 0 if
    // that time has passed, or 10 minutes when no estimate was returned.
    fun getPrepTimeFromEstimatedPrepTime(estimatedPrepTime: Date?): Long {
        var estimatedReadyForPickupInMilli: Long = 0
        if (CommerceModule.isFoodAndBeverageHardcodedReadyTimeEnabled()) {
            estimatedReadyForPickupInMilli =
                TimeUnit.MINUTES.toMillis(CommerceModule.getFoodAndBeverageHardcodedReadyTimeInMinutes())
        } else {
            val prepTimeInMilli =
                if (estimatedPrepTime != null) TimeUnit.MINUTES.toMillis(
                    getDisplayMinutesFromDateInMilli(
                        estimatedPrepTime.time
                    )
                ) else TimeUnit.MINUTES.toMillis(10)
            if (prepTimeInMilli >= 0) {
                estimatedReadyForPickupInMilli = prepTimeInMilli
            }
        }
        checkinResponseEstimatedTimeInMinutesMutableLiveData.value =
            TimeUnit.MILLISECONDS.toMinutes(estimatedReadyForPickupInMilli)
        return estimatedReadyForPickupInMilli
    }

    // Whole minutes from now until the given epoch time, truncated, and 0 for any time not in the
    // future. For example, 90,500 ms ahead gives 1.
    private fun getDisplayMinutesFromDateInMilli(estimatedCompleteTimeInMilli: Long): Long {
        val currentTime = System.currentTimeMillis()
        if (estimatedCompleteTimeInMilli <= currentTime) {
            return 0L
        }
        return TimeUnit.MINUTES.convert(
            (estimatedCompleteTimeInMilli - currentTime),
            TimeUnit.MILLISECONDS
        )
    }


    fun continueToBillingTapped() {
        _continueToBillingTapped.value = Event(Unit)
        CommerceAnalytics.reportContinueToBillingTapped()
    }

    // The category list state is reset before the cart screen opens, as on the other paths that
    // leave item selection.
    fun continueToCartTapped() {
        CommerceRepository.resetStateForCreateOrderCategoryList()
        _continueToCartTapped.value = Event(Unit)
    }

    fun continueToApplyDiscount() {
        _continueToApplyDiscount.value = Event(Unit)
    }

    fun customizeItemTapped(id: String) {
        _customizeItemTapped.value = Event(id)
        CommerceAnalytics.reportCustomizeItemTapped()
    }

    // Writes the customized product back, then adds it to the Cart. The UI is told to close
    // customization only when the Cart accepted it. Analytics are reported either way.
    fun customizeApplyToOrderTapped(productId: String, isFromCart: Boolean) {
        val product = updateProductData(productId)

        product?.let {
            val itemWasAddedToCart = addProductToCart(it, isFromCart)
            if (itemWasAddedToCart) {
                _customizeApplyToOrderTapped.value = Event(Unit)
            }
        }

        CommerceAnalytics.reportCustomizeApplyToOrderTapped()
    }

    fun createOrderScreenDisplayed() {
        CommerceAnalytics.reportCreateOrderScreenDisplayed()
    }

    fun billingInfoScreenDisplayed() {
        CommerceAnalytics.reportBillingInfoScreenDisplayed()
    }

    fun orderCompleteScreenDisplayed() {
        CommerceAnalytics.reportOrderCompleteScreenDisplayed()
    }

    fun seasonPassholderDiscountTapped() {
        CommerceAnalytics.reportSeasonPassholderDiscountTapped()
    }

    fun reportLocationServicesNotificationSettingsTapped() {
        CommerceAnalytics.reportLocationServicesNotificationSettingsTapped()
    }

    fun reportLocationServicesNotificationCancelTapped() {
        CommerceAnalytics.reportLocationServicesNotificationCancelTapped()
    }

    fun reportCheckinOrderSuccess() {
        CommerceAnalytics.reportCheckinOrderSuccess()
    }

    fun reportItemSelectionScreenDisplayed() {
        CommerceAnalytics.reportItemSelectionScreenDisplayed()
    }

    fun reportOrderCheckInScreenDisplayed() {
        CommerceAnalytics.reportOrderCheckInScreenDisplayed()
    }

    fun reportOrderPendingScreenDisplayed() {
        CommerceAnalytics.reportOrderPendingScreenDisplayed()
    }

    // Restores the home banner for an order placed today. Stored order data from another day, or
    // with no stored date, is cleared instead.
    fun checkForOrderComplete() {
        launch {
            val dateStored: Date? = CommerceRepository.getPendingOrderDateStored()
            val timeZone = CommerceModule.currentVenueTimeZone
            // Both calendars use the venue time zone, so the day comparison follows venue-local
            // days. For example, an order stored at 23:50 and checked at 00:10 the next day counts
            // as a different day and is cleared.
            val dateStoredCalendar = if (dateStored != null) GregorianCalendar(timeZone).apply {
                time = dateStored
            } else null
            val dateTodayCalendar = GregorianCalendar(timeZone)

            if (dateStoredCalendar == null || !isSameDay(dateStoredCalendar, dateTodayCalendar)) {
                CommerceRepository.clearOrderCompleteHomeBannerData()
            } else {
                val displayOrderId: String? = CommerceRepository.getDisplayOrderId()
                val isPending: Boolean = CommerceRepository.isOrderIsPending()
                val isReady: Boolean = CommerceRepository.isOrderReadyPickUp()
                val vendorName: String? = CommerceRepository.getPoiDisplayNameMenuOrdered()
                val foodAndBevBannerData =
                    FoodAndBevHomeBannerData(displayOrderId, isPending, isReady, vendorName)
                orderCompleteMutableLiveData.value = Event(foodAndBevBannerData)
                val remainingMilliseconds: Long =
                    CommerceRepository.getRemainingMillisecondsOrdeReadyForPickUpTime()
                // While ready time remains, a timer is started for the rest. Once it has run out,
                // the banner data is cleared unless the order is still pending.
                if (remainingMilliseconds > 0) {
                    CommerceRepository.startHomeBannerTimer(remainingMilliseconds)
                } else if (foodAndBevBannerData.isPending == false) {
                    CommerceRepository.clearOrderCompleteHomeBannerData()
                }
            }
        }
    }

    fun getOrderIdFromPreferences() {
        launch {
            checkInOrderIdMutableLiveData.value = CommerceRepository.getOrderId() ?: ""
        }
    }

    fun getOrderNumberFromPreferences() {
        launch {
            checkInOrderNumberMutableLiveData.value = CommerceRepository.getDisplayOrderId() ?: ""
        }
    }


    // Signed-in users always get false. Only guests read the stored ready-for-pickup flag.
    fun isOrderReadyForPickUp() {
        launch {
            val isOrderReadyForPickUp =
                if (CommerceModule.authManager.isUserSignedIn) {
                    false
                } else {
                    CommerceRepository.isOrderReadyPickUp()
                }
            checkinOrderReadyForPickUpMutableLiveData.value = isOrderReadyForPickUp
        }
    }

    // Signed-in users may always place more orders. A guest may not while a stored order is ready
    // for pickup or still pending.
    fun isMultipleOrdersSupported() {
        launch {
            val isMultipleOrdersSupported =
                if (CommerceModule.authManager.isUserSignedIn) {
                    true
                } else if (CommerceRepository.isOrderReadyPickUp()) {
                    false
                } else {
                    !CommerceRepository.isOrderIsPending()
                }
            isMultipleOrdersSupportedMutableLiveData.value = isMultipleOrdersSupported
        }
    }

    // Decides the location banner message. Nothing is shown without a network or when verification
    // is disabled. Otherwise the first failing check, in the order permission, location services,
    // then in-venue, posts its message and resets the category list. postValue is used because
    // this also runs from the mediator callbacks.
    fun checkforLocationServicesVerification() {
        if (CommerceRepository.isNetworkAvailable() && isFoodAndBeverageLocationVerificationEnabled) {
            if (!CommerceRepository.isLocationPermisionEnabled()) {
                CommerceRepository.resetStateForCreateOrderCategoryList()
                locationServicesVerificationMessageMutableLiveData.postValue(
                    CommerceModule.application.resources.getString(R.string.food_and_bev_location_services_verification_persmission_access)
                )
            } else if (!FoodAndBevUtil.isLocationServicesOn(getApplication<Application>())) {
                CommerceRepository.resetStateForCreateOrderCategoryList()
                locationServicesVerificationMessageMutableLiveData.postValue(
                    getApplication<Application>().getResources()
                        .getString(R.string.food_and_bev_location_services_verification_services_off)
                )
                // Only the services-off case is reported to analytics as a displayed notification.
                CommerceAnalytics.reportLocationServicesNotificationDisplayed()
            } else if (!CommerceRepository.isUserInVenue()) {
                CommerceRepository.resetStateForCreateOrderCategoryList()
                locationServicesVerificationMessageMutableLiveData.postValue(
                    getApplication<Application>().getResources()
                        .getString(R.string.food_and_bev_location_services_verification_in_venue)
                )
            } else {
                locationServicesVerificationMessageMutableLiveData.postValue(null)
            }
        } else {
            locationServicesVerificationMessageMutableLiveData.postValue(null)
        }
    }

    // Routes a banner click to the matching event and returns true when one was raised. It returns
    // false only when permission and services are on and the user is in the venue or verification
    // is disabled.
    fun onLocationServicesVerifiactionBannerClicked(): Boolean {
        if (!CommerceRepository.isLocationPermisionEnabled()) {
            locationPersmissionsClickedMutableLiveData.postValue(Event<Unit?>(Unit))
        } else if (!FoodAndBevUtil.isLocationServicesOn(getApplication<Application>())) {
            locationServicesOffClickedMutableLiveData.postValue(Event<Unit?>(Unit))
            CommerceAnalytics.reportLocationServicesNotificationTapped()
        } else {
            if (CommerceRepository.isUserInVenue() || !isFoodAndBeverageLocationVerificationEnabled) {
                return false
            }
            locationServicesOutOfVenueMutableLiveData.postValue(Event<Unit?>(Unit))
        }
        return true
    }

    // Checks whether the ordering window for the menu is open and posts a message paired with the
    // product. A null message means open, text means closed, and Event(null to null) means the
    // check failed. When no window is found, nothing is posted.
    fun checkIsMenuHoursOpen(product: CreateOrderProductData?) {
        launch {
            try {
                val menuAvailable = getMenuAvailableWindow()
                menuAvailable?.let {
                    val hours = generateOpenAndCloseMenuString(it)

                    // A response not marked ready is treated as closed for the whole day. Only a
                    // ready response is checked against the current venue-local time.
                    if (apiOrderWindowsResponseLiveData.value?.ready == true) {
                        if (menuAvailable.isAvailableNow(CommerceModule.currentVenueTimeZone)) {
                            menuClosedMutableLiveData.postValue(
                                Event(
                                    null to product
                                )
                            )
                        } else {
                            menuClosedMutableLiveData.postValue(
                                Event(
                                    getApplication<Application>().getString(
                                        R.string.food_and_bev_dining_closed_description,
                                        hours

                                    ) to product
                                )
                            )
                        }
                    } else {
                        menuClosedMutableLiveData.postValue(
                            Event(
                                getApplication<Application>().getString(
                                    R.string.food_and_bev_dining_closed_all_day_description
                                ) to product
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e("FoodAndBeverageVM", "checkIsMenuHoursOpen: ", e)
                menuClosedMutableLiveData.postValue(Event(null to null))
                // The error is posted so observers always get a result; only cancellation is
                // passed on to the coroutine.
                if (e is CancellationException) throw e
            }
        }
    }

    // Same check as checkIsMenuHoursOpen for the customize screen, without a product. Here ""
    // means open or failed, and any other text is the closed message.
    fun checkIsMenuHoursOpenFromCustomizeItem() {
        launch {
            try {
                val menuAvailable = getMenuAvailableWindow()
                menuAvailable?.let {
                    val hours = generateOpenAndCloseMenuString(it)

                    if (apiOrderWindowsResponseLiveData.value?.ready == true) {
                        if (menuAvailable.isAvailableNow(CommerceModule.currentVenueTimeZone)) {
                            menuClosedCustomizeItemMutableLiveData.postValue(
                                Event("")
                            )
                        } else {
                            menuClosedCustomizeItemMutableLiveData.postValue(
                                Event(
                                    getApplication<Application>().getString(
                                        R.string.food_and_bev_dining_closed_description,
                                        hours

                                    )
                                )
                            )
                        }
                    } else {
                        menuClosedCustomizeItemMutableLiveData.postValue(
                            Event(
                                getApplication<Application>().getString(
                                    R.string.food_and_bev_dining_closed_all_day_description
                                )
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e("FoodAndBeverageVM", "checkIsMenuHoursOpen: ", e)
                menuClosedCustomizeItemMutableLiveData.postValue(Event(""))
                if (e is CancellationException) throw e
            }
        }
    }

    // Returns the create-order window. An existing response in apiOrderWindowsResponseLiveData is
    // used without a network call. Otherwise it fetches by venue id and the selected menu's POI
    // id.
    private suspend fun getMenuAvailableWindow(): ApiOrderingWindows? {
        val venuePoiId: String? = CommerceRepository.getPoiIdMenuSelected()
        apiOrderWindowsResponseLiveData.value?.let {
            // Existing response available, don't make a call
            return it.getOnCreateOrderWindow(OrderWindowKey.CREATE)
        }
        // No existing response, make a call
        val venueId: String = CommerceModule.venueId
        val apiOrderWindowsResponse: ApiOrderWindowResponse? =
            CommerceRepository.getOrderWindowByPlaceId(venueId, venuePoiId)
        return apiOrderWindowsResponse?.getOnCreateOrderWindow(OrderWindowKey.CREATE)
    }

    // Converts 24-hour "HH:mm:ss" window bounds into a US 12-hour range. For example, "07:30:00"
    // and "21:00:00" give "7:30AM-9:00PM". A missing bound or any parse error gives null.
    private fun generateOpenAndCloseMenuString(menuAvailable: ApiOrderingWindows?): String? {
        if (menuAvailable?.begins == null || menuAvailable.ends == null) {
            return null
        }

        return try {
            val inStart =
                SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(menuAvailable.begins)
            val inEnd = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(menuAvailable.ends)
            val outStart = SimpleDateFormat("h:mma", Locale.US).format(inStart!!)
            val outEnd = SimpleDateFormat("h:mma", Locale.US).format(inEnd!!)
            "$outStart-$outEnd"
        } catch (e: Exception) {
            null
        }
    }

    fun startTrackerModule() {
        CommerceRepository.startTrackerModule()
    }

    // Two calendars fall on the same day when both the year and the day of year match. Callers
    // pass calendars in the same time zone.
    private fun isSameDay(today: GregorianCalendar, calendar: GregorianCalendar): Boolean {
        return today[Calendar.YEAR] == calendar[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR]
    }

    fun launchWalkingManActivity(activity: Activity, poiMenuId: String) {
        CommerceModule.launchWalkingManActivity(activity, poiMenuId)
    }

    // These two read the ordered menu's POI id and display name back from the repository. Missing
    // values become "", so observers always receive a string.
    fun getPoiIdSelectedMenuOrdered() {
        launch {
            val poiIdMenuSelectedOrdered = CommerceRepository.getPoiIdSelectedMenuOrdered()
            poiMenuIdOrderedMutableLiveData.value = poiIdMenuSelectedOrdered ?: ""
        }
    }

    fun getPoiDisplayNameMenuOrdered() {
        launch {
            val poiNameMenuSelectedOrdered: String? =
                CommerceRepository.getPoiDisplayNameMenuOrdered()
            poiMenuNameOrderedMutableLiveData.value = poiNameMenuSelectedOrdered ?: ""
        }
    }

    fun hideActivityToolbar() {
        hideFandBActivityToolbarMutableLiveData.value = Event(true)
    }

    fun analyticsCheckoutScreenDisplayed() {
        CommerceAnalytics.reportCheckoutScreenDisplayed()
    }

    fun openNutritionLink(link: String) {
        openNutritionLinkMutableLiveData.value = Event(link)
    }

    companion object {
        const val TAG: String = "FoodAndBeverageVM"
    }
}
