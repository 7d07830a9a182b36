/*
 * Loads the app's normal and bold fonts from assets on each call, falling back to the system
 * default typefaces when loading throws.
 */
package com.renvodex.te2.core.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {

    public static Typeface getNormalTypeFace(Context context) {
        return getTypeface(context, "fonts/normal.otf", Typeface.DEFAULT);
    }

    public static Typeface getBoldTypeFace(Context context) {
        return getTypeface(context, "fonts/bold.otf", Typeface.DEFAULT_BOLD);
    }

    private static Typeface getTypeface(Context context, String path, Typeface defaultTypeface) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            typeface = defaultTypeface;
        }
        return typeface;
    }
}
