/*
 * Reads and writes boolean and long values in the app's default SharedPreferences, and keeps a
 * list of Detail objects in memory only. Every preference method fetches the preferences from the
 * given Context and also stores them in the static prefs field.
 */
package biz.te2.seasonpasses.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import biz.te2.seasonpasses.model.Detail;

import java.util.ArrayList;
import java.util.List;

public class PreferenceUtils {

    /**
     * Overwritten on each call, so it holds the preferences from the most recent Context passed
     * in.
     */
    private static SharedPreferences prefs;

    public static List<Detail> detailsList = new ArrayList<>();

    private PreferenceUtils() {

    }

    public static void saveBooleanToPreferences(Context context, boolean value, String id) {
        prefs = getSharedPrefs(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(id, value);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // with no result for a failed write.
        edit.apply();
    }

    public static void saveLongToPreferences(Context context, long value, String id) {
        prefs = getSharedPrefs(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(id, value);
        edit.apply();
    }

    public static boolean getBooleanFromPreferences(Context context, String id, boolean defaultValue) {
        prefs = getSharedPrefs(context);
        return prefs.getBoolean(id, defaultValue);
    }

    public static long getLongFromPreferences(Context context, String id, long defaultValue) {
        prefs = getSharedPrefs(context);
        return prefs.getLong(id, defaultValue);
    }

    private static SharedPreferences getSharedPrefs(Context context) {
        return prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void saveDetails(List<Detail> detailsList) {
        // Copies the given list so that later changes to the caller's list do not show here; the
        // Detail objects themselves are shared, and a null list throws.
        PreferenceUtils.detailsList = new ArrayList<>(detailsList);
    }

    public static List<Detail> getDetails() {
        // Returns the stored list itself, not a copy, so callers can change what later callers
        // see.
        return detailsList;
    }
}
