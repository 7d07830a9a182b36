package te2.io.commerce.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.livedata.Event
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import te2.io.commerce.Cart
import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceRepository
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.model.CreateOrderProductData
import te2.io.commerce.foodandbeverage.model.CustomizeSection
import te2.io.commerce.foodandbeverage.model.CustomizedOption
import te2.io.commerce.foodandbeverage.model.ModifierData
import te2.io.commerce.foodandbeverage.model.OptionData
import te2.io.commerce.foodandbeverage.orderhistory.OrderDescriptionItem
import te2.io.commerce.foodandbeverage.orderhistory.OrderDiscountsItem
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryItem
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryItemCustomization
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryListItem
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistorySummaryItem
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryTitleItem
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrderResponse
import te2.io.commerce.foodandbeverage.rest.ApiDiscountResponse
import te2.io.commerce.foodandbeverage.rest.ApiProductModifier
import te2.io.commerce.foodandbeverage.rest.getImageUrl
import te2.io.commerce.foodandbeverage.rest.isRequired

/**
 * Turns the order response held by Cart into a flat list of display rows for the cart screen, and
 * handles removing, editing and un-discounting cart items. Results go out as one-shot Event values
 * through the LiveData fields, and server updates run in coroutines tied to this view model's job.
 */
class FoodAndBevCartViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    /**
     * Parent of every coroutine started by updateOrder; cancelling it in onCleared stops an update
     * still in flight from touching LiveData after the screen is gone.
     */
    val job: CompletableJob = Job()
    /**
     * Combining the job with the Main dispatcher means the code after the repository call in
     * updateOrder resumes on the main thread, which is why it can assign LiveData values directly.
     */
    override val coroutineContext get() = job + Dispatchers.Main
    /**
     * This flag and the discounts flag below are read once when the view model is built; later
     * changes in CommerceModule are not picked up.
     */
    val isThemePark: Boolean = CommerceModule.isThemePark
    val isFoodAndBeverageDiscountsEnabled: Boolean = CommerceModule.isFoodAndBeverageDiscountsEnabled()

    private val cartOrderItemsMutableLiveData =
        MutableLiveData<Event<List<OrderHistoryListItem>>>()
    val cartOrderItemsLiveData: LiveData<Event<List<OrderHistoryListItem>>> = cartOrderItemsMutableLiveData
    /**
     * A snapshot of the menu taken when the view model is built. If the menu has not loaded yet,
     * this is null, so every cart customization gets isRequired false and a null category.
     */
    private val menuProducts = CommerceRepository.createOrderCategoryListLiveData.value

    private val isCartSuccesfulyUpdatedMutableLiveData = MutableLiveData<Event<Boolean>>()
    val isCartSuccesfulyUpdatedLiveData: LiveData<Event<Boolean>> = isCartSuccesfulyUpdatedMutableLiveData

    private val cartGotEmptyMutableLiveData = MutableLiveData<Event<Boolean>>()
    val cartGotEmptyLiveData: LiveData<Event<Boolean>> = cartGotEmptyMutableLiveData

    private val editItemInCartMutableLiveData = MutableLiveData<Event<String>>()
    val editItemInCartLiveData: LiveData<Event<String>> = editItemInCartMutableLiveData

    val nutritionFactsLiveData = CommerceRepository.nutritionFactsLiveData

    /**
     * Uses postValue, so it can be called from any thread, but observers receive the list only on
     * a later main-thread pass.
     */
    fun getCartItemsList() {
        cartOrderItemsMutableLiveData.postValue(Event(mapCartToOrderItems(Cart.getOrderResponse())))
    }

    /**
     * Row order is: fulfilment title, description, item-count title, one OrderHistoryItem per
     * product, summary title, summary, then the optional discounts block. A null order still
     * yields the headers and a summary with empty strings and 0.0 amounts.
     */
    private fun mapCartToOrderItems(order: ApiCreateOrderResponse?): List<OrderHistoryListItem> {
        val list = mutableListOf<OrderHistoryListItem>()
        val cartItems = mutableListOf<OrderHistoryListItem>()
        order?.products?.forEach {
            val customizationsItems = arrayListOf<OrderHistoryItemCustomization>()
            it.modifiers?.forEach {
                val modifierId = it["modifierId"] ?: ""
                var customization: ApiProductModifier? = null
                var modifier: ModifierData? = null
                // Scans the whole menu for each modifier and never stops early, so if two modifier
                // groups hold the same option id, the group found last supplies both the
                // customization and the category.
                menuProducts?.forEach {
                    it.createOrderProductDataList.forEach {
                        it.requiredModifiers.forEach { modifierData ->
                            modifierData.optionData.forEach { optionData ->
                                if (optionData.apiProductModifier?.id == modifierId) run {
                                    customization = optionData.apiProductModifier
                                    modifier = modifierData
                                }
                            }
                        }
                    }
                }
                customizationsItems.add(
                    OrderHistoryItemCustomization(
                        modifierId as String,
                        it["displayName"] as String,
                        it["displayPrice"] as String,
                        customization?.isRequired ?: false,
                        modifier?.category
                    )
                )
            }
            // A special request is shown as an extra customization row with an empty id, not
            // required, and an empty category. In the sort below, it goes after required rows.
            // Among non-required rows, a null category sorts first, then this empty category, then
            // named ones.
            if (!(it.specialInstructions.isNullOrEmpty())) {
                customizationsItems.add(
                    OrderHistoryItemCustomization(
                        "",
                        getApplication<Application>().getString(R.string.food_and_bev_cart_order_special_request_added),
                        "",
                        false,
                        ""
                    )
                )
            }

            // Only discounts whose type needs line-item selection are tied to a product. If
            // several of them list this product's lineItemId, the last one wins.
            var discountItem: ApiDiscountResponse? = null
            order.discounts?.forEach { discount ->
                if (requiresLineItemSelection(discount.type)) {
                    // A discount with null lineItems gives null here, which the == true check
                    // treats as no match.
                    if (discount.lineItems?.any { lineItem -> lineItem == it.lineItemId } == true) {
                        discountItem = discount
                    }
                }
            }

            cartItems.add(
                OrderHistoryItem(
                    itemName = it.displayName ?: "",
                    itemPrice = it.displayPrice ?: "",
                    itemPriceAmount = it.price ?: 0.0,
                    currency = order.currency,
                    itemId = it.productId ?: "",
                    itemQuantity = it.quantity,
                    imageUrl = it.images.getImageUrl()?.src,
                    itemCustomizationList = customizationsItems.sortedWith(
                        compareByDescending<OrderHistoryItemCustomization> {it.isRequired}
                            .thenBy {it.modifierCategory}),
                    specialRequest = it.specialInstructions ?: "",
                    cartUuid = it.lineItemId ?: "",
                    lineItemDiscount = discountItem
                )
            )
        }

        // Theme parks use the pickup title and description; other venues use the delivery title
        // and the venue-specific description from CommerceModule.
        val titleString = if (isThemePark) getApplication<Application>()
            .getString(R.string.food_and_bev_billing_pickup_title)
        else getApplication<Application>().getString(R.string.food_and_bev_billing_delivery_title)
        val descriptionString = if (isThemePark) getApplication<Application>()
            .getString(R.string.food_and_bev_billing_pickup_description)
        else CommerceModule.getVenueDeliveryDescription()
        list.add(OrderHistoryTitleItem(titleString))
        list.add(OrderDescriptionItem(descriptionString))

        // The count comes from Cart.getItemCount(), not from the number of product rows. With 2
        // products of quantity 3 each, this shows whatever Cart reports, which is not necessarily
        // 2.
        val orderedItemsTitle = getApplication<Application>().getString(
            R.string.order_history_detail_items_in_order,
            Cart.getItemCount()
        )
        list.add(OrderHistoryTitleItem(orderedItemsTitle))
        list.addAll(cartItems)

        val orderTotalSummaryTitle =
            getApplication<Application>().getString(R.string.order_history_detail_order_total_summary)
        list.add(OrderHistoryTitleItem(orderTotalSummaryTitle))
        list.add(
            OrderHistorySummaryItem(
                subtotal = order?.displayOrderSubtotal ?: "",
                subtotalAmount = order?.orderSubtotal ?: 0.0,
                taxes = order?.displayOrderTax ?: "",
                taxesAmount = order?.orderTax ?: 0.0,
                total = order?.displayOrderTotal ?: "",
                totalAmount = order?.orderTotal ?: 0.0,
                "",
                currency = order?.currency,
                discounts = order?.discounts
            )
        )

        // The discounts block appears only when both flags are set. It holds one row per order
        // discount, then a default OrderDiscountsItem, which is added only when the cart has items
        // and the API sum is above 0.0. With a sum of exactly 0.0, that trailing row is left out.
        if (isFoodAndBeverageDiscountsEnabled && isThemePark) {
            val discountsTitle = getApplication<Application>().getString(R.string.food_and_bev_billing_discounts_title)
            list.add(OrderHistoryTitleItem(discountsTitle))
            order?.discounts?.forEach {
                list.add(
                    OrderDiscountsItem(
                        discountTitle = it.displayName ?: "",
                        cartDiscountUuid = it.lineItemId ?: ""
                    )
                )
            }
            if (!Cart.isEmpty() && Cart.getApiSum() > 0.0) list.add(OrderDiscountsItem())
        }

        return list
    }

    /**
     * Rebuilds the menu product with the item's selections and asks Cart to remove the item. A
     * true result sends the change to the server. A false result wipes the local cart and the
     * repository state and tells the screen that the cart is empty. The item's product id must
     * resolve in the repository, because the match is unwrapped with !!.
     */
    fun removeItemFromCart(item: OrderHistoryItem) {
        val matchingProduct: CreateOrderProductData? = matchItemToProductInMenu(item)
        if (Cart.removeFromCart(
                item.cartUuid,
                matchingProduct!!,
                item.itemQuantity,
                false
            )
        ) updateOrder()
        else {
            Cart.clear()
            CommerceRepository.resetHard()
            // Uses setValue, so this method must be called on the main thread.
            cartGotEmptyMutableLiveData.value = Event(true)
        }
    }

    /**
     * Stores the line item's uuid, its rebuilt product and its quantity in the repository so the
     * editor can load them, then signals the screen to open the editor.
     */
    fun editItemFromCart(item: OrderHistoryItem) {
        val matchingProduct: CreateOrderProductData? = matchItemToProductInMenu(item)
        CommerceRepository.setCreateOrderProductData(
            item.cartUuid,
            matchingProduct,
            item.itemQuantity
        )
        // Emits the item id, which this view model builds from the product id.
        editItemInCartMutableLiveData.value = Event(item.itemId)
    }

    /**
     * Returns a copy of the repository's product for this item's id. In the copy, each option is
     * checked when the cart item carries a customization with the same id. If the product id is
     * not found, it returns null.
     */
    private fun matchItemToProductInMenu(item: OrderHistoryItem): CreateOrderProductData? {
        val matchingProduct: CreateOrderProductData? = CommerceRepository.findCreateOrderProductData(item.itemId).value
        val modifiedOptionalItems: ArrayList<CustomizeSection> = ArrayList()
        var modifiedRequiredItems: ArrayList<CustomizedOption>

        //set the customization selection of the product
        matchingProduct?.customizeItems?.forEach {
            modifiedRequiredItems = ArrayList()
            // Each section's list starts empty, so adding at the index is the same as appending,
            // and the option order is kept.
            it.items.toMutableList().forEachIndexed { index, optionData ->
                val itemMatched = item.itemCustomizationList?.firstOrNull {
                    it.customizationItemId == optionData.id
                }
                // The empty-id guard matters because the special-request row has id "". An option
                // whose id is "" still ends up unchecked.
                modifiedRequiredItems.add(
                    index,
                    optionData.copy(isChecked = !(itemMatched?.customizationItemId.isNullOrEmpty()))
                )
            }
            modifiedOptionalItems.add(it.copy(items = modifiedRequiredItems))
        }
        val modifiedRequiredModifier = ArrayList<ModifierData>()
        matchingProduct?.requiredModifiers?.forEach {
            val modifiedOptionData = ArrayList<OptionData>()
            it.optionData.forEach { optionData ->
                modifiedOptionData.add(optionData.copy(isChecked = item.itemCustomizationList?.any {
                    it.customizationItemId == optionData.id
                } == true))
            }
            // Every required modifier of an item from the cart counts as fulfilled in the copy.
            modifiedRequiredModifier.add(it.copy(optionData = modifiedOptionData, isRequiredFulfilled = true))
        }
        // True when there is any customization row or a non-empty special request. For example, an
        // item with no modifiers and the request "no ice" gives true.
        val hasCustomization =
            if (!item.itemCustomizationList.isNullOrEmpty()) true else item.specialRequest.isNotEmpty()
        val modifiedMatchingProduct = matchingProduct?.copy(
            requiredModifiers = modifiedRequiredModifier,
            isSelected = true,
            customizeItems = modifiedOptionalItems,
            isCustomizationApplied = hasCustomization,
            specialRequest = item.specialRequest
        )
        return modifiedMatchingProduct
    }

    /**
     * Builds the order for the current venue and sends it as an update to the existing order. On
     * success, it stores the returned order id, and also the total when one is present. A null
     * response or any exception restores the items Cart had removed and emits false.
     */
    private fun updateOrder() {
        launch {
            try {
                val orderData = Cart.createOrderData(null, placeId = CommerceModule.venueId)
                // If there is no order id yet, the coroutine ends without emitting any event and
                // without restoring removed items.
                val orderId = Cart.getOrderId() ?: return@launch
                val response = CommerceRepository.updateOrder(orderData, orderId)
                if (response != null) {
                    Cart.setOrderId(response.orderId)
                    // If the response has no total, the previous API sum is kept, which in turn
                    // affects whether the discounts block shows its trailing row.
                    response.orderTotal?.let { Cart.setApiSum(it) }
                    isCartSuccesfulyUpdatedMutableLiveData.value = Event(true)
                } else {
                    Cart.restoreRemovedItems()
                    isCartSuccesfulyUpdatedMutableLiveData.value = Event(false)
                }
            } catch (e: Exception) {
                Cart.restoreRemovedItems()
                isCartSuccesfulyUpdatedMutableLiveData.value = Event(false)
            }
        }
    }

    /**
     * Public entry point to the private updateOrder, for callers outside this view model.
     */
    fun updateOrderAndCart() {
        updateOrder()
    }

    /**
     * Removes the line item currently being edited, using the uuid and quantity saved by
     * editItemFromCart. It passes true as the last flag, where removeItemFromCart passes false.
     * The removal result is ignored, and no server update is sent here.
     */
    fun removeItemToEdit() {
        val matchingProduct = CommerceRepository.getCreateOrderProductFromCart().value
        matchingProduct?.let {
            Cart.removeFromCart(
                CommerceRepository.getCartUuidtoEdit(),
                matchingProduct,
                CommerceRepository.getCartProductToEditQuantity(), true
            )
        }
    }

    /**
     * Looks up the discount type by id in the repository's type list. An unknown type, a null
     * type, or a list that has not loaded yet all give false.
     */
    private fun requiresLineItemSelection(type: String?): Boolean {
        return CommerceRepository.apiDiscountTypeListMutableLiveData.value?.firstOrNull {
            it.id == type
        }?.requiresLineItemSelection ?: false
    }

    /**
     * The analytics event is reported right away, before the launched update finishes, so it is
     * sent whether or not the server accepts the removal.
     */
    fun removeDiscount(discount: OrderDiscountsItem) {
        Cart.removeDiscount(discount.cartDiscountUuid)
        updateOrder()
        CommerceAnalytics.analyticsRemoveDiscountTapped(discount.discountTitle)
    }

    /**
     * These three methods only forward to CommerceAnalytics and keep no state of their own.
     */
    fun analyticsCartScreenShowed() = CommerceAnalytics.reportCartScreenDisplayed()
    fun analyticsApplyAPassDiscountsTapped() = CommerceAnalytics.analyticsApplyAPassDiscountsTapped()
    fun analyticsDiscountAppliedSuccessfully(displayName: String) = CommerceAnalytics.analyticsDiscountAppliedSuccessfully(displayName)

    /**
     * Cancelling the job before the superclass cleanup stops any pending updateOrder coroutine
     * from resuming.
     */
    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
