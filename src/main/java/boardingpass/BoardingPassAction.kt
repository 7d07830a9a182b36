package boardingpass

/** The boarding-pass screen's actions. */
sealed interface BoardingPassAction

/** The screen's close button. */
data object BoardingPassCloseAction : BoardingPassAction
