/*
 * Immutable holder of the settings and auth objects supplied at construction. It runs no logic of
 * its own.
 */
package te2.io.userpreferences

import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.network.BaseModuleConfig

class UserPreferencesConfig(
    val baseModuleConfig: BaseModuleConfig,
    val authManager: AuthManager,
    val authToken: String?,
    val userPreferencesEnabled: Boolean,
    val isMultiVenue: Boolean
)
