/*
 * Keeps takeover UI state in a process-wide singleton backed by the default shared preferences.
 * The theme swatch is read once, when the object is first used, and is saved again only when it
 * changes. The two flags are held in memory only.
 */
package io.te2.defaults.takeover

import android.content.SharedPreferences
import android.preference.PreferenceManager

import io.te2.defaults.BaseApplication

object TakeoverDataHolderRepository {

    private val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance().applicationContext)

    // Swatch stored at startup
    val string = sharedPreferences.getString("takeoverTheme", "") ?: ""

    var takeOverThemeSwatch = string
        set(value) {
            // Skipping unchanged values avoids needless preference writes.
            if (field != value) {
                field = value
                sharedPreferences.edit().putString("takeoverTheme", value).apply()
            }
        }

    var isAnimationShown = false
    var isInTakeover = false
}
