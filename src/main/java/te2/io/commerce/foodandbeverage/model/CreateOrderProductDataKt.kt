@file:JvmName("CreateOrderProductDataKt")

package te2.io.commerce.foodandbeverage.model

/**
 * Returns copies of these products with their selection, customization,
 * special request and count reset.
 */
fun List<CreateOrderProductData>.copyWithStateReset(): List<CreateOrderProductData> =
    map { product -> product.copyWithStateReset() }

/**
 * Only selection and customization state goes back to defaults: currentCount returns to 1, while
 * id, prices, limits and apiProductDetails carry over unchanged. Required modifiers and customize
 * sections are reset recursively too.
 */
fun CreateOrderProductData.copyWithStateReset(): CreateOrderProductData =
    copy(
        requiredModifiers = requiredModifiers.copyWithStateReset(),
        isSelected = false,
        customizeItems = customizeItems.copyWithStateReset(),
        isCustomizationApplied = false,
        specialRequest = "",
        currentCount = 1,
    )
