package com.renvodex.te2.core.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Implementation of {@link SharedPrefsHelper}
 */
class DefaultSharedPresHelper(context: Context) : NamedSharedPrefsHelper(context, "", 0) {

    /**
     * Generally accepted way to get {@link SharedPreferences} for an application. Makes use of the
     * package name as the file name.
     *
     * @return singleton instance of {@link SharedPreferences}
     */
    override val sharedPreferences: SharedPreferences by lazy {
        // Overriding this lazy property means the file name and mode given to the parent are not
        // used to open preferences here.
        PreferenceManager.getDefaultSharedPreferences(context)
    }
}
