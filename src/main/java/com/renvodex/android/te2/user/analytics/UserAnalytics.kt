package com.renvodex.android.te2.user.analytics

import android.app.Activity
import com.renvodex.android.te2.user.UserModule
import com.renvodex.te2.core.analytics.DefaultFirebaseAnalytics

/**
 * Screen names sent to analytics come from each item's name string, so renaming an object does not
 * change the reported name.
 */
object UserAnalytics {

    sealed class UserAnalyticsItem(val name: String) {
        object BrandMeSignedIn : UserAnalyticsItem("BrandMeSignedIn")
        object MeSignedIn : UserAnalyticsItem("MeSignedIn")
        object MeEdit : UserAnalyticsItem("MeEdit")
        object BrandMeAnonymous : UserAnalyticsItem("BrandMeAnonymous")
        object MeAnonymous : UserAnalyticsItem("MeAnonymous")
        object SignIn : UserAnalyticsItem("SignIn")
        object ForgotPassword : UserAnalyticsItem("ForgotPassword")
        object SignUp : UserAnalyticsItem("SignUp")
    }

    /**
     * Venue state is read from UserModule.getInstance() at call time, so the reported in-venue flag and
     * venue id reflect the moment of the call.
     */
    fun sendUserAnalyticsItem(activity: Activity, item: UserAnalyticsItem) {
        DefaultFirebaseAnalytics.screenDisplayed(activity,
                item.name,
                UserModule.getInstance().isUserInVenue(),
                UserModule.getInstance().venueId)
    }
}
