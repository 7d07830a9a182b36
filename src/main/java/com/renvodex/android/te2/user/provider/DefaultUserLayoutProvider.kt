/*
 * Each toolbar method builds a fresh ToolbarConfig with a title resource and the up button turned
 * on, so callers may change the config they get. The Context arguments are not used.
 */
package com.renvodex.android.te2.user.provider

import android.content.Context
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.viewmodel.ToolbarConfig

/**
 * Default implementation of UserLayoutProvider: the module's own layouts, and toolbars with an up
 * button and the screen's title.
 */
class DefaultUserLayoutProvider : UserLayoutProvider {

    override fun getAccountVerificationLayoutId(): Int = R.layout.te2_user_activity_account_verification

    override fun getThankYouScreenLayoutId(): Int = R.layout.te2_user_fragment_thank_you

    override fun getSignInToolbarConfig(context: Context?): ToolbarConfig = toolbarConfig(R.string.te2_user_sign_in_page_title)

    override fun getSignUpToolbarConfig(context: Context?): ToolbarConfig = toolbarConfig(R.string.te2_user_sign_up_page_title)

    /**
     * Both forgot-password screens use the empty-string resource as their title.
     */
    override fun getForgotPasswordToolbarConfig(context: Context?): ToolbarConfig = toolbarConfig(R.string.te2_user_empty)

    override fun getForgotPasswordVerificationToolbarConfig(context: Context?): ToolbarConfig = toolbarConfig(R.string.te2_user_empty)

    override fun getResetPasswordToolbarConfig(context: Context?): ToolbarConfig = toolbarConfig(R.string.module_users_password_reset)

    /**
     * Uses the same title as the reset password screen.
     */
    override fun getEditPasswordToolbarConfig(context: Context?): ToolbarConfig = toolbarConfig(R.string.module_users_password_reset)

    /**
     * Other ToolbarConfig fields keep their defaults. For example, CommonUtil.applyToolbarConfig
     * sets an up indicator only when upButtonDrawable is nonzero.
     */
    private fun toolbarConfig(title: Int): ToolbarConfig = ToolbarConfig().apply {
        this.title = title
        isUpButtonEnabled = true
    }
}
