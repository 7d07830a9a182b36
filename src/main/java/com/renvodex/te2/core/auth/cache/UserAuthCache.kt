/*
 * Keeps a signed-in flag and the user's uuid in one private preferences file, opened twice on the
 * same FILE_NAME: once through a blocking helper and once through a coroutine reader. An unset
 * flag reads as false.
 */
package com.renvodex.te2.core.auth.cache

import android.content.Context
import com.renvodex.te2.core.caching.SharedPreferencesCoroutine
import com.renvodex.te2.core.sharedprefs.SharedPrefsHelperFactory

/**
 * Keeps whether the user is signed in and the user's uuid.
 */
class UserAuthCache(context: Context) {

    private val prefs = SharedPrefsHelperFactory.getSharedPrefsHelper(context, FILE_NAME, Context.MODE_PRIVATE)
    /**
     * The coroutine reader gets the application context, so it holds no activity or other
     * short-lived context.
     */
    private val prefsCoroutine = SharedPreferencesCoroutine(context.applicationContext, FILE_NAME)

    fun fetchUserSignedIn(): Boolean = prefs.getBoolean(SIGNED_IN_KEY, false)

    fun storeUserSignedIn(signedIn: Boolean) = prefs.saveBoolean(SIGNED_IN_KEY, signedIn)

    fun fetchUserUUIdToken(): String? = prefs.getString(UUID_KEY, null)

    /**
     * Reads the same UUID_KEY as fetchUserUUIdToken, but as a suspend function, so a coroutine
     * caller does not block its thread.
     */
    suspend fun fetchUserUUIdTokenCoroutine(): String? = prefsCoroutine.getString(UUID_KEY)

    fun storeUserUUId(uuid: String) = prefs.saveString(UUID_KEY, uuid)

    /**
     * Removes the flag and the uuid together; afterwards fetchUserSignedIn gives false and
     * fetchUserUUIdToken gives null.
     */
    fun clear() {
        prefs.remove(SIGNED_IN_KEY)
        prefs.remove(UUID_KEY)
    }

    private companion object {
        const val FILE_NAME = "te2_user_auth"
        const val SIGNED_IN_KEY = "user_signed_in"
        const val UUID_KEY = "user_uuid"
    }
}
