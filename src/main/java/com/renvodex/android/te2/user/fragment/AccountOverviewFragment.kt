/*
 * Shows a signed-in user's account overview: a greeting with the display name, an edit-profile
 * link and a list of account plugins. onViewCreated reads the arguments, builds the view model,
 * wires the edit and sign-out listener and binds the plugin list for the first time. onResume then
 * fetches the profile in a coroutine and starts observing venue user preferences. Every refresh
 * trigger (profile load, preference list, plugin preference notification) goes through
 * rebindPlugins. Sign-out runs through the nested listener, which holds both the navigation host
 * and this fragment only weakly.
 */
package com.renvodex.android.te2.user.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.login.LoginManager
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.UserModuleViewModel
import com.renvodex.android.te2.user.adapter.AccountOverviewPluginAdapter
import com.renvodex.android.te2.user.analytics.UserAnalytics
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.android.te2.user.navigation.UserModuleNavigationListener
import com.renvodex.android.te2.user.navigation.UserModuleScreen
import com.renvodex.android.te2.user.viewmodel.AccountOverviewViewModel
import com.renvodex.te2.core.model.User
import com.renvodex.te2.core.model.userpreferences.UserPreference
import io.te2.usercore.PluginListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Fragment which shows the user's account overview:
 * - Greeting with the user's display name
 * - Link to edit the profile
 * - List of account plugins
 */
class AccountOverviewFragment : BaseSupportFragment() {
    /**
     * Built directly in onViewCreated rather than through a provider, so each new view gets a
     * fresh instance; anything touching it before onViewCreated throws.
     */
    private lateinit var viewModel: AccountOverviewViewModel
    private lateinit var accountOverviewViewEditSignOutListener: AccountOverviewViewEditSignOutListener
    /**
     * Scoped to the hosting activity, so the logout state set here is visible to other fragments
     * of the same activity.
     */
    private val userModuleViewModel: UserModuleViewModel by activityViewModels()

    private var pluginRecyclerView: RecyclerView? = null
    private var greetingText: TextView? = null

    /**
     * Stays null until the first rebindPlugins call, which is the only place that creates it.
     */
    var adapter: AccountOverviewPluginAdapter? = null

    private var userId: String? = null
    private var isComingFromMultiVenue: Boolean = false

    /**
     * Cached so that each newly created adapter can be given the latest preferences.
     */
    private var userPreferences: List<UserPreference>? = null

    override fun getAnalyticsEventKey(): String {
        return "accountOverview"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.te2_user_fragment_account_overview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments userId stays null, which makes the edit-profile link do nothing.
        arguments?.let { args ->
            userId = args.getString(ARGS_USER_UUID)
            isComingFromMultiVenue = args.getBoolean(ARGS_IS_COMING_FROM_MULTIVENUE_ACCOUNT, false)
        }

        val pluginProvider = userModuleController.pluginProvider
        viewModel = AccountOverviewViewModel(
            resources,
            pluginProvider
        ).apply {
            notifyDataSetPluginPreferencesChangedLiveData.observe(viewLifecycleOwner, preferencesChangedObserver)
        }

        // The view's context must implement UserModuleNavigationListener, otherwise this cast
        // throws.
        accountOverviewViewEditSignOutListener = AccountOverviewViewEditSignOutListener(
            WeakReference(view.context as UserModuleNavigationListener),
            WeakReference(this),
            userId
        )

        pluginRecyclerView = view.findViewById<RecyclerView>(R.id.plugin_recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
        }
        view.findViewById<View>(R.id.overviewEditProfileLink).setOnClickListener {
            accountOverviewViewEditSignOutListener.onEditProfileRequested(isComingFromMultiVenue)
        }

        // Cleared so that rebindPlugins builds a new adapter for this view instead of reusing one
        // bound to a destroyed view.
        adapter = null
        greetingText = view.findViewById<TextView>(R.id.overviewGreetingText)?.apply {
            text = viewModel.displayName
        }

        rebindPlugins()
    }

    private fun rebindPlugins() {
        // The plugin list is rebuilt on every call; a selection callback from it triggers
        // sign-out.
        val getAccountPluginSelectionList = viewModel.getAccountPluginSelectionList(object : PluginListener() {
            override fun onSelection(user: User?) {
                accountOverviewViewEditSignOutListener.onSignOutRequested()
            }
        })
        adapter?.let {
            // The adapter is replaced only when the new list differs by equals; an equal list
            // keeps the current adapter and its state.
            if (it.filteredAccountOverviewPluginSelectionList != getAccountPluginSelectionList) {
                adapter = AccountOverviewPluginAdapter(viewModel.user, getAccountPluginSelectionList)
                pluginRecyclerView?.adapter = adapter
            }
        } ?: run {
            adapter = AccountOverviewPluginAdapter(viewModel.user, getAccountPluginSelectionList)
            pluginRecyclerView?.adapter = adapter
        }

        // Runs after any replacement, so a fresh adapter also receives the cached preferences.
        userPreferences?.let { preferences ->
            adapter?.setUserPreferences(preferences)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            it.invalidateOptionsMenu()
            // The argument decides which signed-in analytics event is sent: the brand variant for
            // the multi-venue path, the plain one otherwise.
            if (isComingFromMultiVenue) {
                UserAnalytics.sendUserAnalyticsItem(it, UserAnalytics.UserAnalyticsItem.BrandMeSignedIn)
            } else {
                UserAnalytics.sendUserAnalyticsItem(it, UserAnalytics.UserAnalyticsItem.MeSignedIn)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requestUserProfileAsync()
        activity?.let { activity ->
            activity.invalidateOptionsMenu()
            activity.onAttachFragment(this)
        }

        // Tied to the view's lifecycle, so delivery stops once the view is destroyed; each
        // delivered list ends in a rebind.
        userModuleViewModel.getVenueUserPreferences().observe(viewLifecycleOwner, userPreferencesObserver)
        rebindPlugins()
    }

    private fun requestUserProfileAsync() {
        // The coroutine is cancelled with the view, so the UI updates below never run against a
        // destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            showLoading()
            try {
                // Suspends until the profile arrives; any failure goes to the error dialog instead
                // of updating the screen.
                val profile: UserProfile = UserModule.getInstance().userModuleController.retrieveUserProfileAsync()
                hideLoading()
                viewModel.setProfile(
                    profile,
                    resources
                )
                greetingText?.text = viewModel.displayName
                rebindPlugins()
                // Set after the rebind so that an adapter created there also gets the updated
                // user.
                adapter?.setUser(viewModel.user)
            } catch (ex: Throwable) {
                showErrorDialog(ex)
            }
            hideLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "AccountOverviewFragment onDestroyView() called")
        // Detaches the plugin preference observer from the view model once the view is gone.
        viewModel.notifyDataSetPluginPreferencesChangedLiveData.removeObserver(preferencesChangedObserver)
    }

    private val preferencesChangedObserver = Observer<Unit> {
        // A null notification value is ignored; only non-null values cause a rebind.
        it?.let { rebindPlugins() }
    }

    private val userPreferencesObserver = Observer<List<UserPreference>?> { venueUserPreferenceList ->
        val userPreferencesList = venueUserPreferenceList ?: emptyList()
        setUserPreferences(userPreferencesList)
    }

    private fun setUserPreferences(userPreferencesList: List<UserPreference>) {
        userPreferences = userPreferencesList
        rebindPlugins()
    }

    /**
     * Listener to help provide callback functionality to item clicks within [AccountOverviewFragment]
     */
    class AccountOverviewViewEditSignOutListener(
        private val userModuleNavigationListener: WeakReference<UserModuleNavigationListener>,
        private val accountOverviewFragmentWeakReference: WeakReference<AccountOverviewFragment>,
        private val userId: String?
    ) {
        /**
         * Does nothing if the navigation host has been collected or no user id was passed in.
         */
        fun onEditProfileRequested(isComingFromMultiVenue: Boolean) {
            userModuleNavigationListener.get()?.run {
                userId?.let { showUserModuleScreen(UserModuleScreen.EditProfileScreen(it, isComingFromMultiVenue)) }
            }
        }

        fun onSignOutRequested() {
            // If the fragment has been collected, no sign-out step runs at all. Otherwise the
            // steps run in order: mark logout in the shared view model, log out of Facebook when
            // that sign-in is enabled, notify the controller, record the click and leave this
            // screen.
            accountOverviewFragmentWeakReference.get()?.apply {
                userModuleViewModel.logoutSuccess()
                if (userModuleController.userModuleConfig.isFacebookSignInEnabled) {
                    LoginManager.getInstance().logOut()
                }
                userModuleController.notifyUserSignOut()
                analyticsManager.registerClickEvent("signOut")
                findNavController().popBackStack()
            }
        }
    }

    companion object {
        const val TAG = "AccountOverviewFragment"

        /**
         * Argument keys read in onViewCreated; callers must put the user id and flag under these
         * names.
         */
        const val ARGS_USER_UUID = "user_id"
        const val ARGS_IS_COMING_FROM_MULTIVENUE_ACCOUNT = "isComingFromMultiVenue"
    }
}
