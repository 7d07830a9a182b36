/*
 * Process-wide slot for one optional Typeface, which stays null until something sets it.
 */
package com.renvodex.te2.core

import android.graphics.Typeface

object FontHolder {
    var customFont: Typeface? = null
}
