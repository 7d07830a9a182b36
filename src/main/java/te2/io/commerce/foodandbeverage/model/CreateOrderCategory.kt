/*
 * Immutable menu category holding its id, label, product entries and the source API category it
 * was built from.
 */
package te2.io.commerce.foodandbeverage.model

import te2.io.commerce.foodandbeverage.rest.ApiMenuCategories

data class CreateOrderCategory(val id: String,
                               val label: String,
                               val createOrderProductDataList: List<CreateOrderProductData>,
                               val apiMenuCategory: ApiMenuCategories)
