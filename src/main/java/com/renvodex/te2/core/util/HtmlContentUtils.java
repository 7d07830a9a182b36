/*
 * Converts an HTML string into a Spanned, with null giving null.
 */
package com.renvodex.te2.core.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Provides utilities for dealing with html content
 */
public class HtmlContentUtils {

    public static Spanned fromHtml(String html){
        if (html != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Legacy mode matches the block spacing of the older one-argument call used below
                // API 24.
                return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
            } else {
                return Html.fromHtml(html);
            }
        } else {
            return null;
        }
    }

}
