/*
 * Stores the access and refresh tokens under two keys of one private preferences file, read and
 * written through a helper from SharedPrefsHelperFactory. A fetch gives null when its key was
 * never stored.
 */
package com.renvodex.te2.core.auth.cache

import android.content.Context
import com.renvodex.te2.core.sharedprefs.SharedPrefsHelperFactory

/**
 * Keeps the session's access and refresh tokens on the device, so that they outlive the process.
 */
class AuthTokenCache(context: Context) {

    private val prefs = SharedPrefsHelperFactory.getSharedPrefsHelper(context, FILE_NAME, Context.MODE_PRIVATE)

    fun fetchAccessToken(): String? = prefs.getString(ACCESS_TOKEN_KEY, null)

    fun fetchRefreshToken(): String? = prefs.getString(REFRESH_TOKEN_KEY, null)

    fun storeAccessToken(accessToken: String) = prefs.saveString(ACCESS_TOKEN_KEY, accessToken)

    fun storeRefreshToken(refreshToken: String) = prefs.saveString(REFRESH_TOKEN_KEY, refreshToken)

    /**
     * Removes both keys together, so after this each fetch gives null until a new token is stored.
     */
    fun clear() {
        prefs.remove(ACCESS_TOKEN_KEY)
        prefs.remove(REFRESH_TOKEN_KEY)
    }

    private companion object {
        const val FILE_NAME = "te2_auth_tokens"
        const val ACCESS_TOKEN_KEY = "access_token"
        const val REFRESH_TOKEN_KEY = "refresh_token"
    }
}
