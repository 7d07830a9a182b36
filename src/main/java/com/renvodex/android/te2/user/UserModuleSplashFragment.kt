/*
 * Acts as the entry point other modules use to show the user module. On every resume it refreshes
 * order history, reads the cached user uuid, logs a page view and asks the host activity to show
 * either the account overview (uuid present) or the pre-sign-in screen (uuid null). The launch
 * flags come in as arguments set by newInstance and are read in onCreateView, so they are in place
 * before loadUserUuid uses isComingFromMultiVenue. Once the screen is chosen, the controller's
 * sign-in decision may show a yes/no dialog or finish the activity.
 */
package com.renvodex.android.te2.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renvodex.android.te2.user.analytics.AnalyticsManager
import com.renvodex.android.te2.user.analytics.UsersPayload
import com.renvodex.android.te2.user.navigation.UserModuleNavigationListener
import com.renvodex.android.te2.user.navigation.UserModuleScreen
import com.renvodex.te2.core.model.TransactionResponse
import kotlinx.coroutines.launch

/**
 * <p>For use by other modules to show the [UserModule]'s view</p>
 */
class UserModuleSplashFragment : Fragment() {
    private var allowGuestEntry: Boolean = false
    /**
     * Seeded from the ARGS_USER_UID argument when present, but each loadUserUuid replaces it with
     * the cached value, or with null on failure.
     */
    private var userUid: String? = null
    private var isComingFromMultiVenue: Boolean = false
    /**
     * Taken from the UserModule singleton when the fragment object is constructed, before any
     * lifecycle callback runs.
     */
    private val userModuleController = UserModule.getInstance().userModuleController
    private val analyticsManager = AnalyticsManager(UserModule.getInstance().analyticsEventSubject)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bundle = arguments
        if (bundle != null) {
            // A missing key falls back to false; newInstance sets both booleans, so these defaults
            // apply only to fragments built another way.
            allowGuestEntry = bundle.getBoolean(ARGS_ALLOW_GUEST_ENTRY, false)
            userUid = bundle.getString(ARGS_USER_UID)
            isComingFromMultiVenue = bundle.getBoolean(ARGS_IS_MULTIVENUE, false)
        }
        return inflater.inflate(R.layout.user_module_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs in lifecycleScope, so the work stops when the fragment is destroyed; the uuid load
        // starts only after refreshOrderHistoryData returns.
        lifecycleScope.launch {
            UserModule.getInstance().getUserModuleAppRepositoryBridge().refreshOrderHistoryData()
            loadUserUuid()
        }
    }

    suspend fun loadUserUuid() {
        try {

            // Fetch the user uuid from the cache

            userUid = userModuleController.fetchUserUuidFromCache()

            // If the fetch succeeds (null or filled), execute dialog checks and inflate the correct fragment

        } catch (e: Exception) {
            // After a failed cache read, no page view is logged, no screen is requested and no
            // dialog is shown.
            e.printStackTrace()
            userUid = null
            return
        }

        // Early out if the fragment is not visible:
        if (!isVisible) return

        analyticsManager.registerPageViewEvent("module", UsersPayload.builder()
                .setUserUuid(userUid)
                .build())

        // Navigation is requested before the sign-in check, so the chosen screen is already asked
        // for when a prompt appears or the activity finishes.
        refreshScreen()
        showSignInDeniedDialog()
    }

    private fun refreshScreen() {
        showFragmentForScreen(determineScreen(userUid))
    }

    /**
     * The host activity must implement UserModuleNavigationListener, or this cast throws
     * ClassCastException.
     */
    private fun showFragmentForScreen(userModuleScreen: UserModuleScreen) {
        (activity as UserModuleNavigationListener).showUserModuleScreen(userModuleScreen)
    }

    private fun showSignInDeniedDialog() {
        val authorization = userModuleController.shouldSignInUser()
        // A null status matches no branch and behaves like ALLOWED.
        authorization.status?.apply {
            when (this) {
                TransactionResponse.Permission.ADVISED -> {
                    // The dialog cannot be cancelled, so the user must choose: No finishes the
                    // activity and then calls signInDenied, while Yes calls signInForced and
                    // leaves the activity open.
                    AlertDialog.Builder(requireActivity())
                            .setTitle(authorization.title)
                            .setMessage(authorization.message)
                            .setNegativeButton(getString(R.string.no)) { _, _ ->
                                requireActivity()!!.finish()
                                userModuleController.signInDenied()
                            }
                            .setPositiveButton(getString(R.string.yes)) { _, _ -> userModuleController.signInForced() }
                            .setCancelable(false)
                            .show()
                }

                TransactionResponse.Permission.DENIED -> {
                    requireActivity()!!.finish()
                    userModuleController.signInDenied()
                }

                TransactionResponse.Permission.ALLOWED -> {
                    //do nothing
                }
            }
        }
    }

    /**
     * Example: uuid "abc" with the multi-venue flag true gives AccountOverviewScreen("abc", true),
     * and null gives PreSignInScreen(true).
     */
    private fun determineScreen(userUuid: String?): UserModuleScreen {
        return if (userUuid != null) {
            UserModuleScreen.AccountOverviewScreen(userUuid, isComingFromMultiVenue)
        } else {
            UserModuleScreen.PreSignInScreen(isComingFromMultiVenue)
        }
    }

    companion object {
        private const val ARGS_ALLOW_GUEST_ENTRY = "allowGuestEntry"
        const val ARGS_USER_UID = "ARGS_USER_UID"
        private const val ARGS_IS_MULTIVENUE = "args_is_multivenue_isComingFromMultiVenue"

        /**
         * ARGS_USER_UID is not set here, so userUid stays null until loadUserUuid reads the cache.
         */
        fun newInstance(allowGuestEntry: Boolean, isComingFromMultiVenue: Boolean): UserModuleSplashFragment {
            val fragment = UserModuleSplashFragment()
            val args = Bundle()
            args.putBoolean(ARGS_ALLOW_GUEST_ENTRY, allowGuestEntry)
            args.putBoolean(ARGS_IS_MULTIVENUE, isComingFromMultiVenue)
            fragment.arguments = args
            return fragment
        }
    }
}
