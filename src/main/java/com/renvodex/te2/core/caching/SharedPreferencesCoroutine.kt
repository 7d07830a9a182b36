package com.renvodex.te2.core.caching

import android.content.Context
import android.content.SharedPreferences

import com.renvodex.te2.core.sharedprefs.SharedPrefsHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SharedPreferencesCoroutine(val applicationContext: Context, private val fileName: String) {

    /**
     * Opened on first access, which happens inside withContext(Dispatchers.IO), so the file load
     * stays off the caller's thread.
     */
    private val sharedPreference: SharedPreferences by lazy {
        applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    /**
     * A thread safe way to get a SharedPreference as immutable String from the device.
     */
    suspend fun getString(key: String): String? = withContext(Dispatchers.IO) {
       sharedPreference.getString(key, null)
    }

    /**
     * A thread safe way to get a SharedPreference as immutable Long from the device.
     */
    suspend fun getLong(key: String, defaultValue: Long = 0): Long = withContext(Dispatchers.IO) {
       // Returns defaultValue when the key is absent; a key stored with a different type makes
       // getLong throw.
       sharedPreference.getLong(key, defaultValue)
    }

    /**
     * A thread safe way to get a SharedPreference as immutable Boolean from the device.
     */
    suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = withContext(Dispatchers.IO) {
        sharedPreference.getBoolean(key, defaultValue)
    }

    /**
     * A thread safe way to write a SharedPreference as a String to the device.
     */
    suspend fun putString(key: String, value: String): Boolean = withContext(Dispatchers.IO) {
        // commit() writes to disk synchronously and returns false if the write failed; running it
        // on Dispatchers.IO keeps that blocking off the caller's thread.
        sharedPreference.edit().putString(key, value).commit()
    }

    /**
     * A thread safe way to write a SharedPreference as a Long to the device.
     */
    suspend fun putLong(key: String, value: Long): Boolean = withContext(Dispatchers.IO) {
        sharedPreference.edit().putLong(key, value).commit()
    }

    /**
     * A thread safe way to write a SharedPreference as a Boolean to the device.
     */
    suspend fun putBoolean(key: String, value: Boolean): Boolean = withContext(Dispatchers.IO) {
        sharedPreference.edit().putBoolean(key, value).commit()
    }

    /**
     * A thread safe way to remove a SharedPreference from the device.
     */
    suspend fun remove(key: String): Boolean = withContext(Dispatchers.IO) {
        sharedPreference.edit().remove(key).commit()
    }

    companion object {
        /**
         * Uses the default preferences file name so callers share the same store as other
         * default-preference users.
         */
        fun getGlobalSharedPreferencesCoroutine(context: Context): SharedPreferencesCoroutine {
            return SharedPreferencesCoroutine(context, SharedPrefsHelper.getDefaultSharedPreferencesFileName(context))
        }
    }
}
