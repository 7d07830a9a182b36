/*
 * Contract for receiving a nullable list of user preferences.
 */
package io.te2.usercore

import com.renvodex.te2.core.model.userpreferences.UserPreference

interface UserPreferencesAccountPlugin {
    fun setUserPreferences(userPreferencesList: List<UserPreference>?)
}
