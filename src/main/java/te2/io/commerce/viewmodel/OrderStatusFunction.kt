/*
 * Turns an order-creation response into a one-shot event with an OrderSuccessStatus copied from
 * its problems, discounts and totals. The status starts as successful and is set to failed when
 * the response is null or its order problems show an invalid discount.
 */
package te2.io.commerce.viewmodel

import androidx.arch.core.util.Function
import com.renvodex.te2.core.livedata.Event
import te2.io.commerce.CommerceRepository
import te2.io.commerce.foodandbeverage.model.OrderSuccessStatus
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrderResponse

internal object OrderStatusFunction : Function<ApiCreateOrderResponse?, Event<OrderSuccessStatus>?> {
    override fun apply(input: ApiCreateOrderResponse?): Event<OrderSuccessStatus> {
        val status = OrderSuccessStatus(
            true,
            input?.orderProblems,
            input?.discounts,
            input?.orderSubtotal,
            input?.displayOrderSubtotal,
            input?.orderTax,
            input?.displayOrderTax,
            input?.orderTotal,
            input?.displayOrderTotal
        )
        // A null input still produces an event, with every amount null.
        if (input == null || CommerceRepository.isInvalidDiscount(input.orderProblems)){
            status.isSuccessful=false
        }
        return Event(status)
    }
}
