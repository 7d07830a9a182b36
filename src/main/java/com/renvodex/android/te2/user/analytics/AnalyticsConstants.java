/*
 * A set of string constants, one per screen or user action recorded for analytics, plus a MODULE
 * key. They are declared inside an annotation type, so each is implicitly public, static and final
 * and is read without an instance, as in AnalyticsConstants.SIGN_IN.
 */
package com.renvodex.android.te2.user.analytics;

public @interface AnalyticsConstants {
    String PRE_SIGN_IN = "preSignIn";
    String SIGN_UP = "signUp";
    String REFERRAL = "referral";
    String THANK_YOU = "thankYou";
    String SIGN_IN = "signIn";
    String FACEBOOK_LOGIN = "facebookLogin";
    String FORGOT_PASSWORD = "forgotPassword";
    String FORGOT_PASSWORD_VERIFICATION = "forgotPasswordVerification";
    String RESET_PASSWORD = "resetPassword";
    String ACCOUNT_OVERVIEW = "accountOverview";
    String SHOW_PASSWORD = "showPassword";
    String LEAVE_NOTIFICATION_NO = "leaveNotificationNo";
    String LEAVE_NOTIFICATION_YES = "leaveNotificationYes";
    String FACEBOOK_LOGIN_FAILURE = "facebookLoginFailure";
    String FACEBOOK_LOGIN_SUCCESS = "facebookLoginSuccess";
    String SEND_EMAIL = "sendEmail";
    String RESEND_VERIFICATION_CODE = "resendVerificationCode";
    String VIEW_PROFILE = "viewProfile";
    String EDIT_PASSWORD = "editPassword";
    String EDIT_PROFILE = "editProfile";
    String SIGN_OUT = "signOut";

    /**
     * MODULE is kept apart from the event and screen names above, which each name a screen or user
     * action.
     */
    String MODULE = "module";
}
