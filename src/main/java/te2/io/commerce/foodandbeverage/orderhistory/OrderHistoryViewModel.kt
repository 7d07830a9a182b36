/*
 * Exposes the repository's order history sorted for display, routes order taps by status, and
 * builds the row list for an order detail screen. History rows are re-sorted each time the
 * repository list changes. A tap posts either the order id or the whole order, depending on
 * whether it is completed. A detail request looks up a response by id, converts it with
 * mapOrderHistoryToOrderHistoryItem into header, product and summary rows, and posts them wrapped
 * in an Event. Coroutines in this scope run on the main thread as children of job.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renvodex.te2.core.livedata.Event
import java.text.SimpleDateFormat
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceRepository
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrderResponse
import te2.io.commerce.foodandbeverage.rest.ApiDiscountResponse
import te2.io.commerce.foodandbeverage.rest.getImageUrl

class OrderHistoryViewModel(
    application: Application
) : AndroidViewModel(application), CoroutineScope {
    /**
     * Parent job for coroutineContext, so coroutines launched in this scope are its children.
     */
    val job: CompletableJob = Job()
    /**
     * Orders are sorted by status descending, then by date descending within each status. A null
     * repository list stays null rather than becoming empty.
     */
    val orderHistoryLiveData: LiveData<List<OrderHistory>?> = CommerceRepository.orderHistoryListLiveData.map {
        it?.sortedWith(
            compareByDescending(OrderHistory::status).thenByDescending(
                OrderHistory::date)
        )
    }
    /**
     * These three flags are read once, when the view model is constructed.
     */
    val isFoodAndBeverageShowSalesTax = CommerceModule.isFoodAndBeverageShowSalesTax()
    val isFoodAndBeverageShowSubtotal = CommerceModule.isFoodAndBeverageShowSubtotal()
    val isThemePark = CommerceModule.isThemePark
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Posting through postValue lets callers run on any thread, but several posts made before the
     * main thread runs can collapse into the last value.
     */
    private val orderHistoryItemsMutableLiveData = MutableLiveData<Event<List<OrderHistoryListItem>>>()
    val orderHistoryItemsLiveData: LiveData<Event<List<OrderHistoryListItem>>> = orderHistoryItemsMutableLiveData

    private val orderHistoryCompletedClickedMutableLiveData = MutableLiveData<Event<String>>()
    val orderHistoryCompletedClickedLiveData: LiveData<Event<String>> = orderHistoryCompletedClickedMutableLiveData

    private val orderHistoryPendingClickedMutableLiveData = MutableLiveData<Event<OrderHistory?>>()
    val orderHistoryPendingClickedLiveData: LiveData<Event<OrderHistory?>> = orderHistoryPendingClickedMutableLiveData

    private val orderHistoryItemMutableLiveData = MutableLiveData<Event<OrderHistory?>>()
    val orderHistoryItemLiveData: LiveData<Event<OrderHistory?>> = orderHistoryItemMutableLiveData

    /**
     * Completed orders send only their orderId, while every other status sends the full order
     * object.
     */
    fun orderHistoryClicked(order: OrderHistory) {
        if (order.status == OrderHistory.OrderStatus.COMPLETED) {
            orderHistoryCompletedClickedMutableLiveData.postValue(Event(order.orderId))
        } else {
            orderHistoryPendingClickedMutableLiveData.postValue(Event(order))
        }
    }

    /**
     * Rows are built in a fixed order: info header, item-count title, product rows, summary title,
     * then summary. A null response still yields the four non-product rows, filled with fallback
     * values.
     */
    private fun mapOrderHistoryToOrderHistoryItem(orderHistory: ApiCreateOrderResponse?): List<OrderHistoryListItem> {
        val orderHistoryListItems = mutableListOf<OrderHistoryListItem>()
        val orderHistoryItems = mutableListOf<OrderHistoryItem>()

        orderHistory?.products?.forEach {
            val customizations = mutableListOf<OrderHistoryItemCustomization>()
            // Each modifier map must hold non-null String values under these three keys, or the
            // cast throws.
            it.modifiers?.map {
                customizations.add(OrderHistoryItemCustomization(
                        it["modifierId"] as String,
                        it["displayName"] as String,
                        it["displayPrice"] as String,
                        false,
                        ""
                ))
            }
            // Only a fixed label row is added; the special-instruction text itself is not copied
            // into the customization.
            if (!it.specialInstructions.isNullOrEmpty()) {
                customizations.add(
                    OrderHistoryItemCustomization(
                        "",
                        getApplication<Application>().getString(R.string.food_and_bev_cart_order_special_request_added),
                        "",
                        false,
                        ""
                ))
            }

            // If several qualifying discounts list this line item, the last one in the discounts
            // list wins. For example, if both A and B include "L1", B is used.
            var lineItemDiscount: ApiDiscountResponse? = null

            // A line-item discount applies to this product when its line items include the product's line item id
            orderHistory?.discounts?.forEach { discount ->
                if (requiresLineItemSelection(discount.type)) {
                    if (discount.lineItems?.any { lineItem -> lineItem == it.lineItemId } == true) {
                        lineItemDiscount = discount
                    }
                }
            }
            // Missing id, name or display price become "", and a missing price becomes 0.0.
            orderHistoryItems.add(OrderHistoryItem(
                    it.productId ?: "",
                    it.displayName ?: "",
                    it.displayPrice ?: "",
                    it.price ?: 0.0,
                    orderHistory.currency,
                    "",
                    "",
                    it.quantity,
                    it.images.getImageUrl()?.src,
                    customizations,
                    "",
                    lineItemDiscount
            ))
        }

        // A missing place name falls back to the food order label, and a missing external id
        // becomes "".
        orderHistoryListItems.add(OrderHistoryInfoItem(
                orderHistory?.placeName ?: CommerceModule.application.getString(R.string.order_history_food_order_label),
                orderHistory?.externalOrderId ?: ""
        ))
        // The count is the number of product entries, not the sum of their quantities; a null
        // response passes null as the format argument.
        orderHistoryListItems.add(
            OrderHistoryTitleItem(
                getApplication<Application>().getString(
                    R.string.order_history_detail_items_in_order,
                    orderHistory?.products?.size
                )
        ))
        orderHistoryListItems.addAll(orderHistoryItems)

        orderHistoryListItems.add(
            OrderHistoryTitleItem(
                getApplication<Application>().getString(R.string.order_history_detail_order_total_summary)
        ))
        // The date is formatted with the device's default locale; a missing order or created date
        // yields an empty string.
        val displayDate = orderHistory?.created?.let { SimpleDateFormat("MMM dd yyyy").format(it) }.orEmpty()

        val displayDetails = if(CommerceModule.isThemePark) {
            // For theme parks, cardBrand "visa" with last4 "1234" becomes "VISA ****1234"; with no
            // card brand, "Credit Card" is used instead.
            val displayPayment = orderHistory?.let { apiOrderHistory ->
                apiOrderHistory.cardBrand?.let { cardBrand -> "${cardBrand} ****${apiOrderHistory.cardLast4}".uppercase() }
            } ?: "Credit Card"
            getApplication<Application>().getString(
                R.string.order_history_detail_order_details_theme_park,
                displayPayment,
                displayDate
            )
        } else {
            getApplication<Application>().getString(
                R.string.order_history_detail_order_details,
                displayDate
            )
        }

        // Absent amounts default to "" for display strings and 0.0 for numeric values.
        orderHistoryListItems.add(
            OrderHistorySummaryItem(
                orderHistory?.displayOrderSubtotal ?: "",
                orderHistory?.orderSubtotal ?: 0.0,
                orderHistory?.displayOrderTax ?: "",
                orderHistory?.orderTax ?: 0.0,
                orderHistory?.displayOrderTotal ?: "",
                orderHistory?.orderTotal ?: 0.0,
                displayDetails,
                orderHistory?.currency,
                orderHistory?.discounts
        ))
        return orderHistoryListItems
    }

    /**
     * Posts null when the list has not loaded yet or no order has this id.
     */
    fun getOrderHistoryFromOrderId(orderId: String) {
        orderHistoryItemMutableLiveData.postValue(Event(CommerceRepository.orderHistoryListLiveData.value?.find { it.orderId == orderId }))
    }

    /**
     * Searches orderHistoryLiveData rather than orderHistoryListLiveData; an unknown id still
     * posts the fallback rows built from a null response.
     */
    fun getOrderHistoryDetailFromOrderId(orderId: String) {
        val orderHistoryDetails = CommerceRepository.orderHistoryLiveData.value?.find { it.orderId == orderId }

        orderHistoryItemsMutableLiveData.postValue(Event(mapOrderHistoryToOrderHistoryItem(orderHistoryDetails)))
    }

    /**
     * The discount type is matched against the id of each loaded discount type. An unloaded list
     * or an unknown type returns false, so no line-item discount is attached.
     */
    private fun requiresLineItemSelection(type: String?): Boolean {
        return CommerceRepository.apiDiscountTypeListMutableLiveData.value?.find { it.id == type }?.requiresLineItemSelection ?: false
    }
}
