/*
 * Records in default shared preferences that the user answered the permissions prompt. Both
 * buttons store the same true flag, so the stored value shows that a choice was made, not which
 * one.
 */
package io.te2.refapp.permissions

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel

class OnboardingViewModel(application: Application) : AndroidViewModel(application) {

    private val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(application)

    fun onEnablePermissionsButtonClicked() {
        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously.
        sharedPreferences.edit().putBoolean(USER_MADE_A_PERMISSIONS_CHOICE, true).apply()
    }

    fun onNotNowButtonClicked() {
        sharedPreferences.edit().putBoolean(USER_MADE_A_PERMISSIONS_CHOICE, true).apply()
    }

    companion object {
        /**
         * The key is public so other code can read the same flag.
         */
        const val USER_MADE_A_PERMISSIONS_CHOICE = "USER_MADE_A_PERMISSIONS_CHOICE"
    }
}
