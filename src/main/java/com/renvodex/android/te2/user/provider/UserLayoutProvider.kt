package com.renvodex.android.te2.user.provider

import android.content.Context
import com.renvodex.android.te2.user.viewmodel.ToolbarConfig

/**
 * Supplies the layouts and toolbar settings of the user module's screens, so an app can swap in
 * its own without changing the screens.
 */
interface UserLayoutProvider {
    fun getAccountVerificationLayoutId(): Int
    fun getThankYouScreenLayoutId(): Int
    fun getSignInToolbarConfig(context: Context?): ToolbarConfig
    fun getSignUpToolbarConfig(context: Context?): ToolbarConfig
    fun getForgotPasswordToolbarConfig(context: Context?): ToolbarConfig
    fun getForgotPasswordVerificationToolbarConfig(context: Context?): ToolbarConfig
    fun getResetPasswordToolbarConfig(context: Context?): ToolbarConfig
    fun getEditPasswordToolbarConfig(context: Context?): ToolbarConfig
}
