/*
 * Suspending shortcut that delegates the account completeness check to the UserModule singleton.
 */
package io.te2.refapp

import android.content.Context
import com.renvodex.android.te2.user.UserModule

suspend fun ensureUserAccountComplete(context: Context) {
    UserModule.getInstance().ensureUserAccountIsComplete(context)
}
