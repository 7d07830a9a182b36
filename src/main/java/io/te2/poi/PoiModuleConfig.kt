/*
 * Bundles the base module settings with the user's changeable sign-in flag.
 */
package io.te2.poi

import com.renvodex.te2.core.network.BaseModuleConfig

class PoiModuleConfig(val baseModuleConfig: BaseModuleConfig, var isUserSignedIn: Boolean)
