/*
 * Opens a URL in a Custom Tab that slides up from the bottom on entry and down on exit, shows the
 * page title, and colours its toolbar.
 */
package com.renvodex.te2.core.customtab

import android.app.Activity
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import com.renvodex.te2.core.R
import com.renvodex.te2.core.util.getThemeColorFromAttrId

object ChromeCustomTabUtils {
    @JvmStatic
    fun displayChromeCustomTab(activity: Activity, url: String, toolbarColorInt: Int? = null) {
        val builder = CustomTabsIntent.Builder()
        builder.setStartAnimations(activity, R.anim.slide_in_from_bottom, 0)
        builder.setExitAnimations(activity, 0, R.anim.slide_out_to_bottom)
        builder.setShowTitle(true)
        // Falls back to the theme's colorPrimary when no toolbar colour is passed.
        builder.setToolbarColor(toolbarColorInt ?: activity.getThemeColorFromAttrId(R.attr.colorPrimary))
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(activity, Uri.parse(url))
    }
}
