package app.iwantto

/** The "I want to" menu's state: the switches that pick its entries. */
data class IWantToState(
    val isNewRedemptionHistoryEnabled: Boolean,
    val isUserProfileCompleted: Boolean,
    val isUserLoggedIn: Boolean,
    val isEAReservationsEnabled: Boolean,
    val isNewCardHubEnabled: Boolean,
)
