/*
 * Adds helpers that copy categories, resetting state on each product list while keeping id, label
 * and source category unchanged.
 */
@file:JvmName("CreateOrderCategoryKt")

package te2.io.commerce.foodandbeverage.model

fun List<CreateOrderCategory>.copyWithStateReset(): List<CreateOrderCategory> {
    return this.map { it.copyWithStateReset() }
}

fun CreateOrderCategory.copyWithStateReset(): CreateOrderCategory {
    return this.copy(
        createOrderProductDataList = this.createOrderProductDataList.copyWithStateReset())
}
