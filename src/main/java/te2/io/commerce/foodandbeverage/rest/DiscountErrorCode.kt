package te2.io.commerce.foodandbeverage.rest

/**
 * The constructor string is neither stored nor read here, so any name mapping comes from the
 * constant names themselves.
 */
enum class DiscountErrorCode(s: String) {
    LOCKED("LOCKED"),

    UNAVAILABLE("UNAVAILABLE"),

    INVALID("INVALID"),

    NONE("NONE"),
}
