package com.renvodex.te2.core.sharedprefs

import android.content.Context

/**
 * Singleton object to generate new {@link DefaultSharedPresHelper} and {@link NamedSharedPrefsHelper} instances
 */
object SharedPrefsHelperFactory {

    /**
     * Every call builds a new helper; none is cached here.
     */
    @JvmStatic
    fun getSharedPrefsHelper(context: Context): SharedPrefsHelper =
        DefaultSharedPresHelper(context)

    /**
     * The mode is passed unchanged to Context.getSharedPreferences.
     */
    @JvmStatic
    fun getSharedPrefsHelper(context: Context, fileName: String, mode: Int): SharedPrefsHelper =
        NamedSharedPrefsHelper(context, fileName, mode)
}
