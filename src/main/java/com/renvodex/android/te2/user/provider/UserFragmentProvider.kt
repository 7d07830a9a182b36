/*
 * Declares how callers obtain the edit, reset and forgot-password screens without naming the
 * fragment factories themselves.
 */
package com.renvodex.android.te2.user.provider

import com.renvodex.android.te2.user.fragment.BaseSupportFragment
import com.renvodex.android.te2.user.fragment.ForgotPasswordFragment
import com.renvodex.android.te2.user.fragment.ResetPasswordFragment

interface UserFragmentProvider {
    fun getEditPasswordFragment(isComingFromMultiVenue: Boolean): BaseSupportFragment

    fun getResetPasswordFragment(): ResetPasswordFragment

    /**
     * The email is nullable, so a caller with no address can still ask for this screen.
     */
    fun getForgotPasswordFragment(email: CharSequence?): ForgotPasswordFragment
}
