/*
 * Holds what the account overview screen shows: a greeting built from a UserProfile, and a list of
 * sections made of plugin sections followed by a sign-out section. Two strings are read from
 * Resources once, at construction. setProfile must be called before displayName or user return
 * anything but null. The plugin-preferences change signal is read straight from
 * UserRepositoryObject.
 */
package com.renvodex.android.te2.user.viewmodel

import android.content.res.Resources
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.UserRepositoryObject
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.android.te2.user.plugin.AccountPluginItem
import com.renvodex.android.te2.user.plugin.AccountPluginSection
import com.renvodex.android.te2.user.plugin.PluginProvider
import com.renvodex.android.te2.user.transform.Transforms
import com.renvodex.te2.core.model.User
import io.te2.usercore.PluginListener

class AccountOverviewViewModel(resources: Resources, private val pluginProvider: PluginProvider) {

    private val signOutString: String

    var displayName: CharSequence? = null
        private set
    private var profile: UserProfile? = null
    private val userAccountSectionTitle: String

    /**
     * Rebuilt from the stored profile through Transforms on every read, so it reflects the latest
     * setProfile call.
     */
    val user: User?
        get() {
            return if (profile != null) {
                Transforms.userProfileToUser(profile!!)
            } else {
                null
            }
        }

    val notifyDataSetPluginPreferencesChangedLiveData: LiveData<Unit>
        get() = UserRepositoryObject.notifyDataSetPluginPreferencesChangedLiveData

    init {
        signOutString = resources.getString(R.string.te2_user_sign_out)
        userAccountSectionTitle = resources.getString(R.string.te2_user_account_section_title)
    }

    fun setProfile(profile: UserProfile, resources: Resources) {
        this.profile = profile
        initialize(resources)
    }

    private fun initialize(resources: Resources) {
        // Both names must be non-empty for the named greeting. If either is null or empty, the
        // no-name greeting is used. For example, firstName "Ann" with an empty lastName gives the
        // no-name text.
        if (!TextUtils.isEmpty(profile!!.firstName) && !TextUtils.isEmpty(profile!!.lastName)) {
            displayName = resources.getString(R.string.te2_user_overview_greeting, profile!!.firstName,
                    profile!!.lastName)
        } else {
            displayName = resources.getString(R.string.te2_user_overview_greeting_no_name)
        }
    }

    fun getAccountPluginSelectionList(signOutListener: PluginListener): List<AccountPluginSection> {
        val pluginData = pluginProvider.accountOverviewPluginData
        // The sign-out section always goes last, after any plugin sections. When the provider
        // returns null, the list holds only that one section.
        val signOutList = listOf(AccountPluginItem(R.drawable.ic_logout, signOutString, signOutListener))
        val signOutSection = AccountPluginSection(userAccountSectionTitle, null, signOutList)

        val result = ArrayList<AccountPluginSection>()
        if (pluginData != null) {
            result.addAll(pluginData)
        }
        result.add(signOutSection)
        return result
    }
}
