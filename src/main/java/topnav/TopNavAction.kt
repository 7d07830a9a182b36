package topnav

/** The top navigation bar's buttons, as the top navigation's view model receives them. */
enum class TopNavAction {
    ACCOUNT,
    CART,
    SEARCH,
    BACK,
    MESSAGES,
}
