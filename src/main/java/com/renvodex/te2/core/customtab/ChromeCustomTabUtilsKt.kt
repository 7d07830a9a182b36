/*
 * Activity extension that forwards to ChromeCustomTabUtils so callers can write
 * activity.displayChromeCustomTab(url).
 */
@file:JvmName("ChromeCustomTabUtilsKt")

package com.renvodex.te2.core.customtab

import android.app.Activity

fun Activity.displayChromeCustomTab(url: String, toolbarColorInt: Int? = null) {
    ChromeCustomTabUtils.displayChromeCustomTab(this, url, toolbarColorInt)
}
