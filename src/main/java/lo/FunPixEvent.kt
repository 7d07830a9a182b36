package lo

/** The funpix screen's events. */
sealed interface FunPixEvent

/** The screen's back button. */
data object NavigateBackClick : FunPixEvent
