/*
 * Builds the navigation action from the account overview screen to the edit profile screen. It
 * packs the user id and multi-venue flag under the keys that
 * AccountOverviewFragmentArgs.fromBundle reads, so those keys must stay in step.
 */
package com.renvodex.android.te2.user.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renvodex.android.te2.user.R

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factory.
 */
class AccountOverviewFragmentDirections private constructor() {
    private data class ActionAccountOverviewFragmentToEditProfileFragment(
        val userId: String,
        val isComingFromMultiVenue: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_AccountOverviewFragment_to_EditProfileFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so it always reflects the
                // current field values.
                val result = Bundle()
                result.putString("user_id", this.userId)
                result.putBoolean("isComingFromMultiVenue", this.isComingFromMultiVenue)
                return result
            }
    }

    companion object {
        fun actionAccountOverviewFragmentToEditProfileFragment(userId: String, isComingFromMultiVenue: Boolean): NavDirections =
                ActionAccountOverviewFragmentToEditProfileFragment(userId, isComingFromMultiVenue)
    }
}
