/*
 * Bundles the settings that HomeModule.init copies in; a null auth token becomes an empty string
 * there.
 */
package te2.io.home

import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.network.BaseModuleConfig

class HomeConfig(
    val baseModuleConfig: BaseModuleConfig,
    val authManager: AuthManager,
    val authToken: String?,
    val tokenUrl: String
)
