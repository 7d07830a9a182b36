/*
 * Settings read by QSmartModule.init, which turns a null authToken into an empty string; only
 * isFastTrackTicketValidation stays mutable.
 */
package io.te2.qsmart

import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.network.BaseModuleConfig

class QSmartConfig(
    val baseModuleConfig: BaseModuleConfig,
    val authManager: AuthManager,
    val authToken: String?,
    val isMultiVenue: Boolean,
    val entitlementsBaseUrl: String = "",
    var isFastTrackTicketValidation: Boolean = false
)
