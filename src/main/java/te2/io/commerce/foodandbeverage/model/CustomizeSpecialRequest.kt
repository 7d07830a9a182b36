/*
 * Holds a single special request string as a value type.
 */
package te2.io.commerce.foodandbeverage.model

data class CustomizeSpecialRequest(
    val specialRequest: String
)
