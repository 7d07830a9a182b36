/*
 * Plugin listener whose subclasses must also accept a nullable user preference list.
 */
package io.te2.usercore

import com.renvodex.te2.core.model.userpreferences.UserPreference

abstract class PreferencesPluginListener : PluginListener() {
    abstract fun setUserPreferences(userPreferencesList: List<UserPreference>?)
}
