package com.renvodex.te2.core.sharedprefs

import android.content.Context
import android.content.SharedPreferences

import com.renvodex.te2.core.caching.SharedPreferencesCoroutine

/**
 * Implementation of {@link SharedPrefsHelper}
 *
 * Takes in the necessary parameters to create a SharedPreferences object off of it.
 */
open class NamedSharedPrefsHelper(
    context: Context,
    private val fileName: String,
    private var mode: Int
) : SharedPrefsHelper {

    /**
     * Keeps the application context so that a helper outliving an Activity does not hold that
     * Activity.
     */
    protected var context: Context = context.applicationContext

    private val sharedPreferencesCoroutine: SharedPreferencesCoroutine by lazy {
        SharedPreferencesCoroutine(context, fileName)
    }

    /**
     * Generally accepted way to get {@link SharedPreferences} for an application. Makes use of a given
     * file name and mode.
     *
     * @return instance of {@link SharedPreferences} associated with fileName and mode
     */
    open val sharedPreferences: SharedPreferences by lazy {
        // Opened on first use rather than at construction; subclasses override this to read a
        // different file.
        context.getSharedPreferences(fileName, mode)
    }

    override fun getInt(key: String, defaultVal: Int) = sharedPreferences.getInt(key, defaultVal)

    override fun getLong(key: String, defaultVal: Long) = sharedPreferences.getLong(key, defaultVal)

    override fun getBoolean(key: String, defaultVal: Boolean) = sharedPreferences.getBoolean(key, defaultVal)

    override fun getString(key: String, defaultVal: String?) = sharedPreferences.getString(key, defaultVal)

    /**
     * Reads the same in-memory preferences as getString, with no switch of thread or dispatcher.
     */
    override suspend fun getStringAsync(key: String, defaultVal: String?) = sharedPreferences.getString(key, defaultVal)

    /**
     * apply() updates memory at once and writes to disk in the background, so reads see the value
     * immediately, but it can be lost if the process dies first.
     */
    override fun saveInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    override fun saveLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    override fun saveBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    override fun saveString(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()

    /**
     * Removing a key that is not stored leaves the file unchanged.
     */
    override fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
