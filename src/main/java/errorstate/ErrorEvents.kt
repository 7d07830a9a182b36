package errorstate

/** The wallet's error screen: its icon, title and message, set from the screen's arguments. */
data class ErrorState(val iconResId: Int, val title: String, val errorMessage: String)

sealed interface ErrorEvent

/** The screen's buttons. */
sealed interface ErrorAction : ErrorEvent {
    data object CallEmail : ErrorAction

    data object CallPhone : ErrorAction

    data object Retry : ErrorAction
}

/** One-shot events of the wallet's error and not-found screens: open the dialer or the e-mail app. */
data class DialPhone(val phone: String)

data class SendEmail(val email: String)
