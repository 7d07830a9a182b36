package io.te2.refapp

/**
 * Sends a "Sign In" Google Analytics event with the given action.
 *
 * @param activity The parent [NavigationActivity].
 */
class ObserveUserViewModelSignInEvent(
    private val activity: NavigationActivity
) : (String) -> Unit {
    /**
     * The given event string is sent as the action under the fixed "Sign In" category, with no
     * label.
     */
    override fun invoke(event: String) {
        activity.sendGAEvent("Sign In", event, null)
    }
}
