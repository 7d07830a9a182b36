package myrewards

/** The my-rewards screen's events. */
sealed interface MyRewardsEvent

/** The screen's back button: the only rewards action, it leaves the screen. */
data object MyRewardsAction : MyRewardsEvent
