package app.events

import park.signature.SignatureEvent

/**
 * The park's current signature event as the explore screen holds it: `PoiWithWaitTime` reads its code, type and switch, the explore view model marks it seen
 * by id and hides it.
 */
data class SignatureEventState(
    @JvmField val id: String,
    @JvmField val code: String?,
    @JvmField val type: SignatureEvent?,
    @JvmField val enabled: Boolean,
    @JvmField val isHidden: Boolean = false,
) {
    /** Shown on the POIs: switched on and not hidden by the user. */
    fun isActive(): Boolean = enabled && !isHidden
}
