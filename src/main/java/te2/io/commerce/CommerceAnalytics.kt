/*
 * Relays commerce analytics signals through one process-wide object. Each report or analytics
 * function wraps its input in a new Event and stores it in a private MutableLiveData. A public
 * LiveData over that same instance lets other code observe the signal without being able to emit
 * it. The path is always caller, then function, then setValue, then any active observers of the
 * paired LiveData; nothing in this object sends events any further. Most streams carry Unit, and
 * four carry a String that is passed through unchanged.
 */
package te2.io.commerce

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.livedata.Event

/**
 * Because this is an object, each stream exists exactly once and keeps its last value for the life
 * of the process. A value set by one screen is handed to an observer that becomes active later,
 * since LiveData delivers its latest value to newly active observers.
 */
object CommerceAnalytics {

    /**
     * The private backing field can only be written by the function below, so every emission goes
     * through a report call. The first ten pairs use this underscore naming; later pairs keep the
     * same shape under other names.
     */
    private val _reportBillingInfoRoomNumberHelpTapped = MutableLiveData<Event<Unit>>()
    /**
     * Typed as read-only LiveData but pointing to the same instance, so observers see exactly what
     * the function sets.
     */
    val reportBillingInfoRoomNumberHelpTapped: LiveData<Event<Unit>> = _reportBillingInfoRoomNumberHelpTapped
    fun reportBillingInfoRoomNumberHelpTapped() {
        // A new Event is built on every call. LiveData does not skip equal values, so each call
        // reaches observers that are active at the time. If two calls happen while an observer is
        // inactive, it later receives only the second one.
        _reportBillingInfoRoomNumberHelpTapped.value = Event(Unit)
    }

    private val _reportBillingSubmitOrderTapped = MutableLiveData<Event<Unit>>()
    val reportBillingSubmitOrderTapped: LiveData<Event<Unit>> = _reportBillingSubmitOrderTapped
    fun reportBillingSubmitOrderTapped() {
        _reportBillingSubmitOrderTapped.value = Event(Unit)
    }

    private val _reportOrderCompletePhoneContactTapped = MutableLiveData<Event<Unit>>()
    val reportOrderCompletePhoneContactTapped: LiveData<Event<Unit>> = _reportOrderCompletePhoneContactTapped
    fun reportOrderCompletePhoneContactTapped() {
        _reportOrderCompletePhoneContactTapped.value = Event(Unit)
    }

    private val _reportContinueToBillingTapped = MutableLiveData<Event<Unit>>()
    val reportContinueToBillingTapped: LiveData<Event<Unit>> = _reportContinueToBillingTapped
    fun reportContinueToBillingTapped() {
        _reportContinueToBillingTapped.value = Event(Unit)
    }

    private val _reportCustomizeItemTapped = MutableLiveData<Event<Unit>>()
    val reportCustomizeItemTapped: LiveData<Event<Unit>> = _reportCustomizeItemTapped
    fun reportCustomizeItemTapped() {
        _reportCustomizeItemTapped.value = Event(Unit)
    }

    private val _reportCustomizeApplyToOrderTapped = MutableLiveData<Event<Unit>>()
    val reportCustomizeApplyToOrderTapped: LiveData<Event<Unit>> = _reportCustomizeApplyToOrderTapped
    fun reportCustomizeApplyToOrderTapped() {
        _reportCustomizeApplyToOrderTapped.value = Event(Unit)
    }

    /**
     * Nothing here limits this to once per screen, so each call from the UI emits again, even for
     * a card that is already shown.
     */
    private val _reportOrderNowCardIsDisplayed = MutableLiveData<Event<Unit>>()
    val reportOrderNowCardIsDisplayed: LiveData<Event<Unit>> = _reportOrderNowCardIsDisplayed
    fun reportOrderNowCardIsDisplayed() {
        _reportOrderNowCardIsDisplayed.value = Event(Unit)
    }

    /**
     * Display streams hold their last Event indefinitely. An observer that subscribes again, for
     * example after its view is recreated, receives the previous display event once more. Whether
     * it acts on it twice depends on how observers handle Event.
     */
    private val _reportCreateOrderScreenDisplayed = MutableLiveData<Event<Unit>>()
    val reportCreateOrderScreenDisplayed: LiveData<Event<Unit>> = _reportCreateOrderScreenDisplayed
    fun reportCreateOrderScreenDisplayed() {
        _reportCreateOrderScreenDisplayed.value = Event(Unit)
    }

    private val _reportBillingInfoScreenDisplayed = MutableLiveData<Event<Unit>>()
    val reportBillingInfoScreenDisplayed: LiveData<Event<Unit>> = _reportBillingInfoScreenDisplayed
    fun reportBillingInfoScreenDisplayed() {
        _reportBillingInfoScreenDisplayed.value = Event(Unit)
    }

    private val _reportOrderCompleteScreenDisplayed = MutableLiveData<Event<Unit>>()
    val reportOrderCompleteScreenDisplayed: LiveData<Event<Unit>> = _reportOrderCompleteScreenDisplayed
    fun reportOrderCompleteScreenDisplayed() {
        _reportOrderCompleteScreenDisplayed.value = Event(Unit)
    }

    /**
     * From here on, the private field has the same name as its function. Kotlin allows this
     * because properties and functions have separate namespaces. Inside the function body the name
     * resolves to the property, so the value is set on this MutableLiveData.
     */
    private val reportSeasonPassholderDiscountTapped = MutableLiveData<Event<Unit>>()
    /**
     * Observers subscribe to the LiveData-suffixed name, not to the field that shares the
     * function's name.
     */
    val reportSeasonPassholderDiscountTappedLiveData: LiveData<Event<Unit>> = reportSeasonPassholderDiscountTapped
    fun reportSeasonPassholderDiscountTapped() {
        reportSeasonPassholderDiscountTapped.value = Event(Unit)
    }

    private val reportSeasonPassholderDiscountAppliedSelected = MutableLiveData<Event<Unit>>()
    val reportSeasonPassholderDiscountAppliedSelectedLiveData: LiveData<Event<Unit>> = reportSeasonPassholderDiscountAppliedSelected
    fun reportSeasonPassholderDiscountAppliedSelected() {
        reportSeasonPassholderDiscountAppliedSelected.value = Event(Unit)
    }

    private val reportSeasonPassholderDiscountAppliedAdded = MutableLiveData<Event<Unit>>()
    val reportSeasonPassholderDiscountAppliedAddedLiveData: LiveData<Event<Unit>> = reportSeasonPassholderDiscountAppliedAdded
    fun reportSeasonPassholderDiscountAppliedAdded() {
        reportSeasonPassholderDiscountAppliedAdded.value = Event(Unit)
    }

    /**
     * Carries the error text as its payload. The string is wrapped exactly as given, with no
     * trimming or emptiness check, so an empty string is delivered like any other event.
     */
    private val reportSeasonPassholderDiscountErrorMessages = MutableLiveData<Event<String>>()
    val reportSeasonPassholderDiscountErrorMessagesLiveData: LiveData<Event<String>> = reportSeasonPassholderDiscountErrorMessages
    fun reportSeasonPassholderDiscountErrorMessages(error: String) {
        reportSeasonPassholderDiscountErrorMessages.value = Event(error)
    }

    private val reportLocationServicesNotificationDisplayed = MutableLiveData<Event<Unit>>()
    val reportLocationServicesNotificationDisplayedLiveData: LiveData<Event<Unit>> = reportLocationServicesNotificationDisplayed
    fun reportLocationServicesNotificationDisplayed() {
        reportLocationServicesNotificationDisplayed.value = Event(Unit)
    }

    private val reportLocationServicesNotificationTapped = MutableLiveData<Event<Unit>>()
    /**
     * The observable name differs from the function name. Calls to
     * reportLocationServicesNotificationTapped surface on
     * reportLocationServicesNotificationDisplayeTapped, so observers must subscribe to that name.
     */
    val reportLocationServicesNotificationDisplayeTapped: LiveData<Event<Unit>> = reportLocationServicesNotificationTapped
    fun reportLocationServicesNotificationTapped() {
        reportLocationServicesNotificationTapped.value = Event(Unit)
    }

    private val reportLocationServicesNotificationSettingsTapped = MutableLiveData<Event<Unit>>()
    /**
     * Calls to reportLocationServicesNotificationSettingsTapped are observed through
     * reportLocationServicesNotificationDisplayeSettingsTapped.
     */
    val reportLocationServicesNotificationDisplayeSettingsTapped: LiveData<Event<Unit>> = reportLocationServicesNotificationSettingsTapped
    fun reportLocationServicesNotificationSettingsTapped() {
        reportLocationServicesNotificationSettingsTapped.value = Event(Unit)
    }

    private val reportLocationServicesNotificationCancelTapped = MutableLiveData<Event<Unit>>()
    /**
     * Calls to reportLocationServicesNotificationCancelTapped are observed through
     * reportLocationServicesNotificationDisplayeCancelTapped.
     */
    val reportLocationServicesNotificationDisplayeCancelTapped: LiveData<Event<Unit>> = reportLocationServicesNotificationCancelTapped
    fun reportLocationServicesNotificationCancelTapped() {
        reportLocationServicesNotificationCancelTapped.value = Event(Unit)
    }

    /**
     * This stream has no payload, so observers learn only that a card was added, not which one.
     */
    private val reportAddCardSuccess = MutableLiveData<Event<Unit>>()
    val reportAddCardSuccessLiveData: LiveData<Event<Unit>> = reportAddCardSuccess
    fun reportAddCardSuccess() {
        reportAddCardSuccess.value = Event(Unit)
    }

    private val reportCheckinOrderSuccess = MutableLiveData<Event<Unit>>()
    val reportCheckinOrderSuccessLiveData: LiveData<Event<Unit>> = reportCheckinOrderSuccess
    fun reportCheckinOrderSuccess() {
        reportCheckinOrderSuccess.value = Event(Unit)
    }

    private val reportCheckinBannerDisplayed = MutableLiveData<Event<Unit>>()
    val reportCheckinBannerDisplayedLiveData: LiveData<Event<Unit>> = reportCheckinBannerDisplayed
    fun reportCheckinBannerDisplayed() {
        reportCheckinBannerDisplayed.value = Event(Unit)
    }
    /**
     * The banner's display and tap are separate streams, so observers tell them apart by which
     * LiveData fired, not by any data.
     */
    private val reportCheckinBannerTapped = MutableLiveData<Event<Unit>>()
    val reportCheckinBannerTappedLiveData: LiveData<Event<Unit>> = reportCheckinBannerTapped
    fun reportCheckinBannerTapped() {
        reportCheckinBannerTapped.value = Event(Unit)
    }

    private val reportOrderNowScreenDisplayed = MutableLiveData<Event<Unit>>()
    val reportOrderNowScreenDisplayedLiveData: LiveData<Event<Unit>> = reportOrderNowScreenDisplayed
    fun reportOrderNowScreenDisplayed() {
        reportOrderNowScreenDisplayed.value = Event(Unit)
    }

    private val reportMenuSelectionScreenDisplayed = MutableLiveData<Event<Unit>>()
    val reportMenuSelectionScreenDisplayedLiveData: LiveData<Event<Unit>> = reportMenuSelectionScreenDisplayed
    fun reportMenuSelectionScreenDisplayed() {
        reportMenuSelectionScreenDisplayed.value = Event(Unit)
    }

    private val reportItemSelectionScreenDisplayed = MutableLiveData<Event<Unit>>()
    val reportItemSelectionScreenDisplayedLiveData: LiveData<Event<Unit>> = reportItemSelectionScreenDisplayed
    fun reportItemSelectionScreenDisplayed() {
        reportItemSelectionScreenDisplayed.value = Event(Unit)
    }

    private val reportPaymentMethodScreenDisplayed = MutableLiveData<Event<Unit>>()
    val reportPaymentMethodScreenDisplayedLiveData: LiveData<Event<Unit>> = reportPaymentMethodScreenDisplayed
    fun reportPaymentMethodScreenDisplayed() {
        reportPaymentMethodScreenDisplayed.value = Event(Unit)
    }

    private val reportOrderCheckInScreenDisplayed = MutableLiveData<Event<Unit>>()
    val reportOrderCheckInScreenDisplayedLiveData: LiveData<Event<Unit>> = reportOrderCheckInScreenDisplayed
    fun reportOrderCheckInScreenDisplayed() {
        reportOrderCheckInScreenDisplayed.value = Event(Unit)
    }

    private val reportOrderPendingScreenDisplayed = MutableLiveData<Event<Unit>>()
    val reportOrderPendingScreenDisplayedLiveData: LiveData<Event<Unit>> = reportOrderPendingScreenDisplayed
    fun reportOrderPendingScreenDisplayed() {
        reportOrderPendingScreenDisplayed.value = Event(Unit)
    }

    private val reportOrderHistorySeeAllOrders = MutableLiveData<Event<Unit>>()
    val reportOrderHistorySeeAllOrdersLiveData: LiveData<Event<Unit>> = reportOrderHistorySeeAllOrders
    fun reportOrderHistorySeeAllOrders() {
        reportOrderHistorySeeAllOrders.value = Event(Unit)
    }

    private val reportOrderHistoryCompletedOrderViewed = MutableLiveData<Event<Unit>>()
    val reportOrderHistoryCompletedOrderViewedLiveData: LiveData<Event<Unit>> = reportOrderHistoryCompletedOrderViewed
    fun reportOrderHistoryCompletedOrderViewed() {
        reportOrderHistoryCompletedOrderViewed.value = Event(Unit)
    }

    private val reportOrderHistoryPendingOrderViewed = MutableLiveData<Event<Unit>>()
    val reportOrderHistoryPendingOrderViewedLiveData: LiveData<Event<Unit>> = reportOrderHistoryPendingOrderViewed
    fun reportOrderHistoryPendingOrderViewed() {
        reportOrderHistoryPendingOrderViewed.value = Event(Unit)
    }

    private val reportOrderHistoryOrderCheckedinViewed = MutableLiveData<Event<Unit>>()
    val reportOrderHistoryOrderCheckedinViewedLiveData: LiveData<Event<Unit>> = reportOrderHistoryOrderCheckedinViewed
    fun reportOrderHistoryOrderCheckedinViewed() {
        reportOrderHistoryOrderCheckedinViewed.value = Event(Unit)
    }

    /**
     * The FromMenu and FromDetail streams both carry Unit. The only way observers can tell which
     * entry point added the item is by which of the two LiveData fired.
     */
    private val reportFoodAndBevAddToOrderFromMenu = MutableLiveData<Event<Unit>>()
    val reportFoodAndBevAddToOrderFromMenuLiveData: LiveData<Event<Unit>> = reportFoodAndBevAddToOrderFromMenu
    fun reportFoodAndBevAddToOrderFromMenu() {
        reportFoodAndBevAddToOrderFromMenu.value = Event(Unit)
    }

    private val reportFoodAndBevAddToOrderFromDetail = MutableLiveData<Event<Unit>>()
    val reportFoodAndBevAddToOrderFromDetailLiveData: LiveData<Event<Unit>> = reportFoodAndBevAddToOrderFromDetail
    fun reportFoodAndBevAddToOrderFromDetail() {
        reportFoodAndBevAddToOrderFromDetail.value = Event(Unit)
    }

    private val reportFoodAndBevTappedViewOrder = MutableLiveData<Event<Unit>>()
    val reportFoodAndBevTappedViewOrderLiveData: LiveData<Event<Unit>> = reportFoodAndBevTappedViewOrder
    fun reportFoodAndBevTappedViewOrder() {
        reportFoodAndBevTappedViewOrder.value = Event(Unit)
    }

    private val reportFoodAndBevEditOrderFromCart = MutableLiveData<Event<Unit>>()
    val reportFoodAndBevEditOrderFromCartLiveData: LiveData<Event<Unit>> = reportFoodAndBevEditOrderFromCart
    fun reportFoodAndBevEditOrderFromCart() {
        reportFoodAndBevEditOrderFromCart.value = Event(Unit)
    }

    private val reportFoodAndBevRemoveOrderFromCart = MutableLiveData<Event<Unit>>()
    val reportFoodAndBevRemoveOrderFromCartLiveData: LiveData<Event<Unit>> = reportFoodAndBevRemoveOrderFromCart
    fun reportFoodAndBevRemoveOrderFromCart() {
        reportFoodAndBevRemoveOrderFromCart.value = Event(Unit)
    }

    private val reportFoodAndBevTappedCheckout = MutableLiveData<Event<Unit>>()
    val reportFoodAndBevTappedCheckoutLiveData: LiveData<Event<Unit>> = reportFoodAndBevTappedCheckout
    fun reportFoodAndBevTappedCheckout() {
        reportFoodAndBevTappedCheckout.value = Event(Unit)
    }

    /**
     * From here on, the private field ends in MutableLiveData and the public one in LiveData,
     * while the function keeps the plain report name.
     */
    private val reportCartScreenDisplayedMutableLiveData = MutableLiveData<Event<Unit>>()
    val reportCartScreenDisplayedLiveData: LiveData<Event<Unit>> = reportCartScreenDisplayedMutableLiveData
    fun reportCartScreenDisplayed() {
        reportCartScreenDisplayedMutableLiveData.value = Event(Unit)
    }

    private val reportApplyPassDiscountTappedMutableLiveData = MutableLiveData<Event<Unit>>()
    val reportApplyPassDiscountTappedLiveData: LiveData<Event<Unit>> = reportApplyPassDiscountTappedMutableLiveData
    /**
     * The function uses an analytics prefix and different wording from its stream. Calls to
     * analyticsApplyAPassDiscountsTapped surface on reportApplyPassDiscountTappedLiveData.
     */
    fun analyticsApplyAPassDiscountsTapped() {
        reportApplyPassDiscountTappedMutableLiveData.value = Event(Unit)
    }

    private val reportFindDiscountScreenDisplayedMutableLiveData = MutableLiveData<Event<Unit>>()
    val reportFindDiscountScreenDisplayedLiveData: LiveData<Event<Unit>> = reportFindDiscountScreenDisplayedMutableLiveData
    fun reportFindDiscountScreenDisplayed() {
        reportFindDiscountScreenDisplayedMutableLiveData.value = Event(Unit)
    }

    private val reportFindDiscountButtonTappedMutableLiveData = MutableLiveData<Event<Unit>>()
    val reportFindDiscountButtonTappedLiveData: LiveData<Event<Unit>> = reportFindDiscountButtonTappedMutableLiveData
    /**
     * The function name says Discounts while both fields say Discount. Observers use
     * reportFindDiscountButtonTappedLiveData.
     */
    fun reportFindDiscountsButtonTapped() {
        reportFindDiscountButtonTappedMutableLiveData.value = Event(Unit)
    }

    /**
     * The stream is named ErrorShown while the function says Displayed. The error code string
     * reaches observers unchanged.
     */
    private val reportFindDiscountErrorShownMutableLiveData = MutableLiveData<Event<String>>()
    val reportFindDiscountErrorShownLiveData: LiveData<Event<String>> = reportFindDiscountErrorShownMutableLiveData
    fun reportFindDiscountErrorDisplayed(errorCode: String) {
        reportFindDiscountErrorShownMutableLiveData.value = Event(errorCode)
    }

    private val reportApplyDiscountScreenDisplayedMutableLiveData = MutableLiveData<Event<Unit>>()
    val reportApplyDiscountScreenDisplayedLiveData: LiveData<Event<Unit>> = reportApplyDiscountScreenDisplayedMutableLiveData
    fun reportApplyDiscountScreenDisplayed() {
        reportApplyDiscountScreenDisplayedMutableLiveData.value = Event(Unit)
    }

    private val reportDiscountAppliedSuccessfullyMutableLiveData = MutableLiveData<Event<String>>()
    val reportDiscountAppliedSuccessfullyLiveData: LiveData<Event<String>> = reportDiscountAppliedSuccessfullyMutableLiveData
    /**
     * The discount name is the payload. Only the latest value is held, so an observer that becomes
     * active late sees only the last discount applied, not each one. For example, applying A and
     * then B before observation delivers only B.
     */
    fun analyticsDiscountAppliedSuccessfully(discountName: String) {
        reportDiscountAppliedSuccessfullyMutableLiveData.value = Event(discountName)
    }

    private val reportRemoveDiscountButtonTappedMutableLiveData = MutableLiveData<Event<String>>()
    val reportRemoveDiscountButtonTappedLiveData: LiveData<Event<String>> = reportRemoveDiscountButtonTappedMutableLiveData
    /**
     * Emits the name of the discount whose remove button was tapped, on
     * reportRemoveDiscountButtonTappedLiveData.
     */
    fun analyticsRemoveDiscountTapped(discountName: String) {
        reportRemoveDiscountButtonTappedMutableLiveData.value = Event(discountName)
    }

    private val reportCheckoutScreenDisplayedMutableLiveData = MutableLiveData<Event<Unit>>()
    val reportCheckoutScreenDisplayedLiveData: LiveData<Event<Unit>> = reportCheckoutScreenDisplayedMutableLiveData
    /**
     * Like every function here, this assigns value synchronously. Active observers therefore run
     * before the call returns. Calling it off the main thread makes LiveData throw an
     * IllegalStateException, as with every other function in this object.
     */
    fun reportCheckoutScreenDisplayed() {
        reportCheckoutScreenDisplayedMutableLiveData.value = Event(Unit)
    }
}
