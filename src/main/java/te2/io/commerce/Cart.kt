/*
 * Keeps a single process-wide food and beverage cart and turns it into an order request. Each unit
 * added becomes its own entry with quantity 1 under a UUID key. Discounts sit in a separate map
 * whose entries can be linked to those UUIDs. removeFromCart snapshots products and item count
 * first, so restoreRemovedItems can roll the removal back. addToCart never changes itemCount, so
 * callers keep it in step through setItemCount and addItemCount. createOrderData reads all of this
 * state at once to build the request.
 */
package te2.io.commerce

import java.util.UUID
import te2.io.commerce.foodandbeverage.model.CreateOrderProductData
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrder
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrderResponse
import te2.io.commerce.foodandbeverage.rest.ApiDiscount
import te2.io.commerce.foodandbeverage.rest.ApiProduct

/**
 * As a Kotlin object there is one instance, so these maps and counters are shared by every caller
 * for the life of the process.
 */
object Cart {

    private var orderId = ""

    fun getOrderId(): String {
        return orderId
    }

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    private var itemCount: Int = 0
    fun getItemCount(): Int {
        return itemCount
    }

    fun setItemCount(itemCount: Int) {
        this.itemCount = itemCount
    }

    /**
     * Snapshot of itemCount taken by removeFromCart and written back by restoreRemovedItems;
     * clear() does not reset it.
     */
    private var itemCountCopy: Int = 0
    fun getItemCountCopy(): Int {
        return itemCountCopy
    }

    fun setItemCountCopy(itemCountCopy: Int) {
        this.itemCountCopy = itemCountCopy
    }

    private var apiSum: Double = 0.0
    fun getApiSum(): Double {
        return apiSum
    }

    fun setApiSum(apiSum: Double) {
        this.apiSum = apiSum
    }

    private var orderResponse: ApiCreateOrderResponse? = null
    fun getOrderResponse(): ApiCreateOrderResponse? {
        return orderResponse
    }

    fun setOrderResponse(orderResponse: ApiCreateOrderResponse?) {
        this.orderResponse = orderResponse
    }

    private val cartProducts = mutableMapOf<String, CartProductBridge>() // String (random ID) - cart product
    /**
     * Undo snapshot of cartProducts, overwritten on every removeFromCart call and emptied by
     * clear().
     */
    private val cartProductsCopy = mutableMapOf<String, CartProductBridge>() // String (random ID) - cart product
    /**
     * addDiscount keys this by each discount's lineItemId, and mutableMapOf keeps insertion order,
     * which decides iteration order in the lookups below.
     */
    private val orderDiscounts = mutableMapOf<String, ApiDiscount>()

    private const val SOURCE = "MOBILE"
    private const val MOBILE_ZONE = "INSIDE_TAKE_OUT"

    var isThemePark: Boolean= false

    fun isEmpty(): Boolean {
        return cartProducts.isEmpty()
    }

    fun isDiscountsEmpty(): Boolean {
        return orderDiscounts.isEmpty()
    }

    /**
     * The add is accepted only if the units of this product already in the cart plus quantity stay
     * within product.maxQuantity. With maxQuantity 5 and 2 units present, adding 3 returns true
     * and adding 4 returns false with the cart untouched. Units are matched by product id across
     * all entries, so when editing, the entry about to be replaced is still counted.
     */
    fun addToCart(product: CreateOrderProductData, quantity: Int, isComingFromCart: Boolean): Boolean {
        var productInCartCount = 0

        cartProducts.forEach {
            if (it.value.product.id == product.id) {
                productInCartCount += it.value.quantity
            }
        }

        //If the quantity already in cart plus the quantity added is less than or equal to the maxQuantity
        if (productInCartCount.plus(quantity) <= product.maxQuantity) {

            //Add separate instances of the item to cart with the same product but different UUID
            for (i in 1..quantity) {

                //UUID assigned to be the same as an existing item in the cart if this item is being edited
                //Otherwise it's a random UUID
                var cartUuid: String

                // When editing, the first unit reuses the edited entry's UUID so it overwrites
                // that entry in place, and discount line items listing that UUID still point at
                // it; the other units get fresh UUIDs.
                if (isComingFromCart && i == 1) {
                    cartUuid = CommerceRepository.getCartUuidtoEdit()
                } else {
                    cartUuid = UUID.randomUUID().toString()
                }

                // Adding 3 units of one product therefore makes three entries, and later three
                // ApiProducts in createOrderData.
                cartProducts[cartUuid] = CartProductBridge(
                    cartUuid,
                    product,
                    1
                )
            }

            return true
        } else {
            return false
        }
    }

    /**
     * Saves the cart, drops the entry, lowers itemCount by itemQuantityToRemove and returns true
     * while itemCount stays above zero.
     */
    fun removeFromCart(cartUuid: String, product: CreateOrderProductData, itemQuantityToRemove: Int, isEditingCart: Boolean): Boolean {
        cartProductsCopy.clear()
        cartProductsCopy.putAll(cartProducts)
        itemCountCopy = itemCount

        // When not editing, the discount linked to this UUID goes too; discounts are not in the
        // snapshot, so restoreRemovedItems does not bring it back.
        if (!isEditingCart) {
            removeDiscount(findAppliedDiscountToProduct(cartUuid))
        }

        // itemCount drops only if the UUID was in the map, so an unknown UUID leaves both the map
        // and the count unchanged.
        cartProducts.remove(cartUuid)?.let {
            itemCount -= itemQuantityToRemove
        }

        return itemCount > 0
    }

    /**
     * Scans every discount's lineItems for the UUID. If several match, the last in insertion order
     * wins, and an empty string is returned when none match.
     */
    private fun findAppliedDiscountToProduct(cartUuid: String): String {
        var discountId = ""
        orderDiscounts.forEach {
            val lineItemUuid = it.value.lineItems?.firstOrNull { lineItem -> lineItem == cartUuid } ?: ""
            if (lineItemUuid.isNotEmpty()) {
                discountId = it.key
            }
        }
        return discountId
    }

    /**
     * Restores what the latest removeFromCart saved; after clear() this empties the cart, since
     * clear() also empties the snapshot.
     */
    fun restoreRemovedItems() {
        cartProducts.clear()
        cartProducts.putAll(cartProductsCopy)
        itemCount = itemCountCopy
    }

    /**
     * Plain total of quantity times price over all entries, without discounts: two entries priced
     * 4.5 give 9.0.
     */
    fun cartSum(): Double {
        var sum = 0.0
        cartProducts.forEach {
            sum += ( it.value.quantity * it.value.product.price )
        }
        return sum
    }

    /**
     * productUuid repeats the map key the entry is stored under and is sent as lineItemId in
     * createOrderData.
     */
    data class CartProductBridge(val productUuid: String, val product: CreateOrderProductData, val quantity: Int)

    /**
     * itemCountCopy, apiSum, orderResponse and isThemePark keep their values here.
     */
    fun clear() {
        cartProducts.clear()
        cartProductsCopy.clear()
        orderId = ""
        clearOrderDiscounts()
        itemCount = 0
    }

    fun addItemCount(currentCount: Int) {
        this.itemCount += currentCount
    }

    fun clearOrderDiscounts() {
        orderDiscounts.clear()
    }

    /**
     * Keyed by lineItemId rather than id, so a second discount with the same lineItemId replaces
     * the first.
     */
    fun addDiscount(discount: ApiDiscount) {
        orderDiscounts[discount.lineItemId] = discount
    }

    fun removeDiscount(discountId: String) {
        orderDiscounts.remove(discountId)
    }

    /**
     * Link the list of UUIDs (from the cart) to the id of the discount
     */
    fun addDiscountLineItems(discountId: String, lineItems: List<String>) {
        // The stored discount is copied with the new list and put back; an unknown discountId is
        // ignored.
        val discount = orderDiscounts[discountId]?.copy(lineItems = lineItems)
        if (discount != null)
            orderDiscounts[discountId] = discount
    }

    fun createOrderData(specialInstructions: String?, placeId: String): ApiCreateOrder {
        val products = mutableListOf<ApiProduct>()

        // One ApiProduct per entry, so per unit, using the entry's UUID as lineItemId.
        cartProducts.forEach { cartProduct ->
            val modifiers = mutableListOf<Map<String, String>>()
            // Go through required modifiers and select all that are not generated
            for (mod in cartProduct.value.product.requiredModifiers) {
                // Required options are sent unless flagged as generated, while customizations are
                // sent only when checked; both go into one list of single-key maps under
                // modifierId.
                for (optionData in mod.optionData) {
                    if (!optionData.isGenerated) {
                        modifiers.add(hashMapOf("modifierId" to optionData.id))
                    }
                }
            }

            for (section in cartProduct.value.product.customizeItems) {
                for (option in section.items) {
                    if (option.isChecked) {
                        modifiers.add(hashMapOf("modifierId" to option.id))
                    }
                }
            }

            products.add(ApiProduct(
                lineItemId = cartProduct.value.productUuid,
                productId = cartProduct.value.product.id,
                quantity = cartProduct.value.quantity,
                displayName = cartProduct.value.product.title,
                displayPrice = cartProduct.value.product.displayPrice,
                price = cartProduct.value.product.price,
                modifiers = modifiers,
                specialInstructions = cartProduct.value.product.specialRequest,
                images = null
            ))
        }

        // Joins the place id with the menu id selected in CommerceRepository; placeId abc and menu
        // 12 give poi:abc.12.
        val itemId = "poi:${placeId}.${CommerceRepository.getPoiIdMenuSelected()}"

        return ApiCreateOrder(
            placeId = itemId,
            products = products,
            source = SOURCE,
            specialInstructions = specialInstructions,
            zone = MOBILE_ZONE,
            discounts = orderDiscounts.values.toList())
    }

    fun findLineItemIdFromDiscountId(discountId: String?): String {
        // Matches on the discount's id field rather than the map key, and returns that discount's
        // lineItemId or an empty string when none matches.
        return orderDiscounts.toList().find { (_, discount) -> discount.id == discountId }?.second?.lineItemId ?: ""
    }


}
