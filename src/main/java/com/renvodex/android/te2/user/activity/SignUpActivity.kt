/*
 * Hosts the sign-up form. createIntent carries the multivenue flag, and onCreate reads it before
 * super.onCreate and passes it into SignUpFragment after titling the screen and enabling up
 * navigation, then logs an analytics item. As InfoModulesListener, the activity opens a module's
 * URL in a Chrome custom tab, and every finish slides the screen out to the bottom.
 */
package com.renvodex.android.te2.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.analytics.UserAnalytics
import com.renvodex.android.te2.user.fragment.signup.InfoModulesListener
import com.renvodex.android.te2.user.fragment.signup.SignUpFragment
import com.renvodex.te2.core.customtab.displayChromeCustomTab
import com.renvodex.te2.core.model.Module

class SignUpActivity : BaseActivity(), InfoModulesListener {
    var isComingFromMultivenue: Boolean = false

    companion object {

        private const val ARGS_IS_MULTIVENUE = "args_is_multivenue"

        fun createIntent(activity: Activity, isComingFromMultivenue: Boolean): Intent =
                Intent(activity, SignUpActivity::class.java).apply {
                    putExtra(ARGS_IS_MULTIVENUE, isComingFromMultivenue)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isComingFromMultivenue = intent.getBooleanExtra(ARGS_IS_MULTIVENUE, false)
        super.onCreate(savedInstanceState)
        setTitle(R.string.te2_user_sign_up_page_title)
        setHomeAsUpEnabled()
        supportFragmentManager.beginTransaction().replace(android.R.id.content, SignUpFragment.newInstance(isComingFromMultivenue)).commit()
        UserAnalytics.sendUserAnalyticsItem(this, UserAnalytics.UserAnalyticsItem.SignUp)
    }

    override fun loadInfoWebFragment(brandInfo: Module) {
        val url = brandInfo.url
        displayChromeCustomTab(url)
    }

    override fun finish() {
        super.finish()
        // The stay animation holds the screen underneath still while this one slides down, the
        // same exit that SignInActivity uses.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
    }
}
