/*
 * Rejects null or empty strings first, then requires Android's EMAIL_ADDRESS pattern to match the
 * whole string.
 */
package com.renvodex.android.te2.user.util

import android.text.TextUtils
import android.util.Patterns

object EmailValidator {
    fun isValidEmail(email: String?): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
