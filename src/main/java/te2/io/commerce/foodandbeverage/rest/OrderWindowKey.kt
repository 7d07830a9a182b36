package te2.io.commerce.foodandbeverage.rest

/**
 * The constructor argument is not kept as a property; only the constant names carry meaning here.
 */
enum class OrderWindowKey(s: String) {
    CREATE("CREATE"),
    UPDATE("UPDATE"),
    SUBMIT("SUBMIT"),
    CANCEL("CANCEL"),
    CHECKIN("CHECKIN"),
}
