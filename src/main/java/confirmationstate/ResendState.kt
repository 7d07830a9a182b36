package confirmationstate

/**
 * The account confirmation's resend of the mailed code (used by the resend's collector and
 * ResendCountdownTimer): the countdown's time left before the next resend, in milliseconds (0: resend is open), and
 * whether a resend is under way.
 */
data class ResendState(@JvmField val remainingMillis: Long = 0L, @JvmField val isLoading: Boolean = false) {
    companion object {
        /** The compiled Java's copy: bit 0 of [mask] keeps isLoading as it was, bit 1 the time left. */
        @JvmStatic
        fun copy(state: ResendState, isLoading: Boolean, remainingMillis: Long, mask: Int) = ResendState(
            if (mask and 2 != 0) state.remainingMillis else remainingMillis, if (mask and 1 != 0) state.isLoading else isLoading,
        )
    }
}
