/*
 * Persists the user's profile, UUID, email and verification flag in a private shared-preferences
 * file. The profile is also kept in memory: it is stored as Gson JSON and decoded on first load.
 * Storing or clearing the profile updates memory and preferences together. The other values go
 * straight through the preferences helper.
 */
package com.renvodex.android.te2.user

import android.content.Context

import com.google.gson.Gson
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.te2.core.sharedprefs.SharedPrefsHelper
import com.renvodex.te2.core.sharedprefs.SharedPrefsHelperFactory

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserCache @Inject constructor(context: Context?, private val gson: Gson) {

    /**
     * The preferences file is named after this class, and a null context throws here.
     */
    private val sharedPrefsHelper: SharedPrefsHelper =
            SharedPrefsHelperFactory.getSharedPrefsHelper(context!!, PREFS, Context.MODE_PRIVATE)

    private var cachedUserProfile: UserProfile? = null

    fun loadUserProfile(): UserProfile? {
        if (cachedUserProfile == null) {
            val userProfileJSON = sharedPrefsHelper.getString(KEY_USER_PROFILE, null)
            // When the key is missing the cache stays null, so each call reads preferences again
            // until a profile is stored.
            if (userProfileJSON != null) cachedUserProfile = gson.fromJson(userProfileJSON, UserProfile::class.java)
        }
        return cachedUserProfile
    }

    fun storeUserProfile(userProfile: UserProfile?) {
        cachedUserProfile = userProfile
        // A null profile is written as the JSON text null, which later loads back as null.
        val userProfileJSON = gson.toJson(userProfile)
        sharedPrefsHelper.saveString(KEY_USER_PROFILE, userProfileJSON)
    }

    fun storeUserUUID(uuid: String?) {
        // Null is saved as an empty string, so fetchUserUUID then returns empty rather than null.
        sharedPrefsHelper.saveString(KEY_UUID, uuid ?: "")
    }

    fun fetchUserUUID(): String? {
        return sharedPrefsHelper.getString(KEY_UUID, null)
    }

    suspend fun fetchUserUUIDAsync(): String? {
        return sharedPrefsHelper.getStringAsync(KEY_UUID, null)
    }

    fun storeUserEmail(email: String?) {
        sharedPrefsHelper.saveString(KEY_EMAIL, email ?: "")
    }

    fun fetchUserEmail(): String? {
        return sharedPrefsHelper.getString(KEY_EMAIL, null)
    }

    fun isAccountVerified(): Boolean {
        return sharedPrefsHelper.getBoolean(KEY_IS_VERIFIED, false)
    }

    fun setAccountVerified(isVerified: Boolean) {
        sharedPrefsHelper.saveBoolean(KEY_IS_VERIFIED, isVerified)
    }

    fun clearCachedUserProfile() {
        cachedUserProfile = null
        sharedPrefsHelper.remove(KEY_USER_PROFILE)
    }

    fun clear() {
        sharedPrefsHelper.remove(KEY_UUID)
        sharedPrefsHelper.remove(KEY_EMAIL)
        sharedPrefsHelper.remove(KEY_IS_VERIFIED)
        // Delegating here also drops the in-memory profile, not only its stored key.
        clearCachedUserProfile()
    }

    companion object {
        private val PREFS = UserCache::class.java.name

        private const val KEY_USER_PROFILE = "userProfile"
        private const val KEY_UUID = "uuid"
        private const val KEY_EMAIL = "email"
        private const val KEY_IS_VERIFIED = "isVerified"
    }
}
