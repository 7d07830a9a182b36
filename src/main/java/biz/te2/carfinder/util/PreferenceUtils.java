/*
 * Thin static helpers over the app's default SharedPreferences, together with preference key
 * names.
 */
package biz.te2.carfinder.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    public static final String LAST_LOCATION_SETTINGS_CHECK_DATE_MILLIS = "lastLocationCheckDate";
	public static final String USER_DENIED_LOCATION_PERMISSION = "userDeniedLocationPermission";
	/**
	 * Each call reassigns these shared fields, so they hold only the last prefs and editor used.
	 * No method relies on a value left by an earlier call.
	 */
	private static SharedPreferences.Editor edit;
    private static SharedPreferences prefs;

    private PreferenceUtils() { }

	public static void saveBooleanToPreferences(Context context, boolean flag, String key) {
        prefs = getSharedPrefs(context);
        edit = prefs.edit();
        edit.putBoolean(key, flag);
		edit.apply();
    }

    /**
     * The value comes before the key here, unlike in the getter. apply stores it in memory at once
     * and writes to disk in the background.
     */
    public static void saveLongToPreferences(Context context, long value, String key) {
        prefs = getSharedPrefs(context);
        edit = prefs.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static long getLongFromPreferences(Context context, String key, long defaultValue) {
        prefs = getSharedPrefs(context);
        return prefs.getLong(key, defaultValue);
    }

    private static SharedPreferences getSharedPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs;
    }
}
