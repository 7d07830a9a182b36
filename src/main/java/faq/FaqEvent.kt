package faq

/** The FAQ screen's events. */
sealed interface FaqEvent

/** The screen's back button: the only FAQ action, it leaves the screen. */
data object FaqAction : FaqEvent
