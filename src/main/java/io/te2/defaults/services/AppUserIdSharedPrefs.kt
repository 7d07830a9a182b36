/*
 * Provides an app user ID kept in shared preferences. init must run first, or getAppUserId throws
 * on the unset lateinit helper. The first read creates and saves a random UUID.
 */
package io.te2.defaults.services

import android.content.Context
import com.renvodex.te2.core.sharedprefs.SharedPrefsHelper
import com.renvodex.te2.core.sharedprefs.SharedPrefsHelperFactory
import java.util.UUID

object AppUserIdSharedPrefs {
	private const val APP_USER_ID = "APP_USER_ID"
	private lateinit var sharedPrefsHelper: SharedPrefsHelper

	fun init(context: Context) {
		sharedPrefsHelper = SharedPrefsHelperFactory.getSharedPrefsHelper(context, APP_USER_ID, 0)
	}

	fun getAppUserId(): String {
		// Once saved, the stored value is returned, so the ID stays the same across calls.
		sharedPrefsHelper.getString(APP_USER_ID, null)?.let { return it }
		return UUID.randomUUID().toString().also {
			sharedPrefsHelper.saveString(APP_USER_ID, it)
		}
	}
}
