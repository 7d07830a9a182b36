/*
 * Supplies the user module's password screens by handing each request straight to the matching
 * fragment's newInstance factory, passing on the multi-venue flag or the email unchanged.
 */
package com.renvodex.android.te2.user.provider

import com.renvodex.android.te2.user.fragment.EditPasswordFragment
import com.renvodex.android.te2.user.fragment.ForgotPasswordFragment
import com.renvodex.android.te2.user.fragment.ResetPasswordFragment

class DefaultUserFragmentProvider : UserFragmentProvider {
    /**
     * Returning EditPasswordFragment still meets the interface, which only promises a
     * BaseSupportFragment.
     */
    override fun getEditPasswordFragment(isComingFromMultiVenue: Boolean): EditPasswordFragment {
        return EditPasswordFragment.newInstance(isComingFromMultiVenue)
    }

    override fun getResetPasswordFragment(): ResetPasswordFragment {
        return ResetPasswordFragment.newInstance()
    }

    override fun getForgotPasswordFragment(email: CharSequence?): ForgotPasswordFragment {
        return ForgotPasswordFragment.newInstance(email)
    }

}
