package com.renvodex.te2.core.sharedprefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Helper to read and store primitives in a {@link SharedPreferences} file. This dependency is
 * used for simple conversions from the {@link SharedPreferences} to the object of interest. SharedPreferences
 * provides a mutable shared string map between activities. It's good for storing setting values, but it
 * is not intended for passing data between different application processes.
 */
interface SharedPrefsHelper {

    /**
     * Getters return defaultVal when the key is absent; a value stored under another type makes
     * the platform throw ClassCastException.
     */
    fun getInt(key: String, defaultVal: Int): Int

    fun getLong(key: String, defaultVal: Long): Long

    fun getBoolean(key: String, defaultVal: Boolean): Boolean

    fun getString(key: String, defaultVal: String?): String?

    suspend fun getStringAsync(key: String, defaultVal: String?): String?

    fun saveInt(key: String, value: Int)

    fun saveLong(key: String, value: Long)

    fun saveBoolean(key: String, value: Boolean)

    fun saveString(key: String, value: String)

    fun remove(key: String)

    companion object {

        // Android names the default preferences file this way, e.g. package "com.example.app"
        // gives "com.example.app_preferences", so this matches PreferenceManager's default file.
        fun getDefaultSharedPreferencesFileName(context: Context) = context.packageName + "_preferences"

        fun getDefaultSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(getDefaultSharedPreferencesFileName(context), Context.MODE_PRIVATE)
    }
}
