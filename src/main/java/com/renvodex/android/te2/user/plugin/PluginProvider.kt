/*
 * Shares one holder for the plugin section list wherever it is injected; the list stays null until
 * assigned.
 */
package com.renvodex.android.te2.user.plugin

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PluginProvider @Inject constructor() {

    var accountOverviewPluginData: List<AccountPluginSection>? = null
}
