package confirmation

/** The order confirmation screen's actions. */
sealed interface OrderConfirmationAction

/** The screen's continue button. */
data object ContinueClick : OrderConfirmationAction
