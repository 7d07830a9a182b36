/*
 * Static Java entry point that delegates to the Activity extension resolving theme color
 * attributes.
 */
package com.renvodex.te2.core.util

import android.app.Activity

class ColorUtils {
    companion object {
        @JvmStatic
        fun getThemeColorFromAttrId(activity: Activity, colorAttrId: Int): Int {
            return activity.getThemeColorFromAttrId(colorAttrId)
        }
    }
}
