package notfound

/** The wallet's pass-not-found screen: what it shows and what it sends. */
data class NotFoundState(val barCode: String? = null)

sealed interface NotFoundEvent

/** The screen's buttons. */
sealed interface NotFoundAction : NotFoundEvent

data object SearchAgain : NotFoundAction

data object CallSupport : NotFoundAction

data object EmailSupport : NotFoundAction

data object GoHome : NotFoundAction

data object Dismiss : NotFoundAction
