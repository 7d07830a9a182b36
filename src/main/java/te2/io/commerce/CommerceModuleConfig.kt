/*
 * Carries everything the commerce module is configured with: the base network config, the
 * AuthManager and an optional auth token. It also holds switches for payment providers and food
 * and beverage features, plus per-venue lookup maps. The three venue maps have no defaults and
 * must always be passed.
 */
package te2.io.commerce

import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.network.BaseModuleConfig

class CommerceModuleConfig constructor(
        val baseModuleConfig: BaseModuleConfig, val authManager: AuthManager, val authToken: String? = null,
        val isStripeEnabled: Boolean = false,
        val isBrainTreeEnabled: Boolean = false,
        val isFoodAndBeverageEnabled: Boolean = false,
        val isFoodAndBeverageDiscountsEnabled: Boolean = true,
        val isFoodAndBeverageDiningPlansEnabled: Boolean = true,
        val isFoodAndBeverageLocationVerificationEnabled: Boolean = true,
        val isFoodAndBeverageShowSalesTax: Boolean = true,
        val isFoodAndBeverageShowSubtotal: Boolean = true,
        val hardCodedFoodReadyTimeInMinutes: Long = HARDCODED_TIME_DISABLED,
        val isOrderHistoryEnabled: Boolean = true,
        val isGooglePayEnabled: Boolean = true,
        val venuePhoneNumberMap: Map<String, String>,
        val venueDeliveryTimeMap: Map<String, String>,
        val venueDeliveryDescriptionMap: Map<String, String>,
        val isReserveDiningEnabled: Boolean = false,
) {
    companion object {
        /**
         * Default for hardCodedFoodReadyTimeInMinutes, a negative value that readers of the config
         * can compare against.
         */
        const val HARDCODED_TIME_DISABLED = -1L
    }
}
