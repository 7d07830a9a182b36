package storage

import android.content.SharedPreferences

/** The app's preferences as BeldaVexShareViewModel takes them (it writes the share-message flag there). */
interface PreferencesSource

/** The preferences that the ticket details read the share-message flag from (the session store's). */
class PreferencesSourceImpl(private val preferences: () -> SharedPreferences) : PreferencesSource {
    fun sharedPreferences(): SharedPreferences = preferences()
}
