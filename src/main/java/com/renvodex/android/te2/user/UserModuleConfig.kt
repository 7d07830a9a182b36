package com.renvodex.android.te2.user

// User module config - values that drive user module behavior
data class UserModuleConfig(
        val isShowWelcomeScreen: Boolean = false,
        val isVerificationRequired: Boolean = false,
        val isShowPreSignInScreen: Boolean = false,
        val isEmailOptIn: Boolean = false,
        val isFacebookSignInEnabled: Boolean = false,
        val isFederatedSignInEnabled: Boolean = false,
        val isPasswordResetVerificationEnabled: Boolean = false,
        val isUserPreferencesEnabled: Boolean = false,
        val isPhoneNumberForUserRequired: Boolean = false,
        val isDOBRequired: Boolean = false,
        val profileCacheDuration: Int,
        val isPasswordNoSpecialCharactersRequired: Boolean = false,
        val isNameLastNameEditable: Boolean = true)
