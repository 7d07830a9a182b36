package offers

/** The offers screen's events. */
sealed interface OffersEvent {
    /** The screen's back button. */
    data object Back : OffersAction
}

/** The offers screen's actions; each leaves the screen. */
sealed interface OffersAction : OffersEvent
