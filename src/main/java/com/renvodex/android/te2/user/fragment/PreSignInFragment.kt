package com.renvodex.android.te2.user.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.login.LoginManager
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.UserModuleViewModel
import com.renvodex.android.te2.user.activity.SignInActivity
import com.renvodex.android.te2.user.activity.SignUpActivity
import com.renvodex.android.te2.user.adapter.AccountOverviewPluginAdapter
import com.renvodex.android.te2.user.analytics.UserAnalytics
import com.renvodex.android.te2.user.api.SignedInButNoSuchProfileException
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.android.te2.user.plugin.AccountPluginSection
import com.renvodex.te2.core.util.Views
import com.trello.rxlifecycle3.android.FragmentEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Login screen for signed-out users; it doubles as a sign-in prompt, which changes how it reacts
 * when the user is already signed in.
 */
class PreSignInFragment : BaseSupportFragment(), FacebookLoginFragment.FacebookLoginFragmentListener {

	companion object {
		const val ARGS_IS_FROM_SIGN_IN_PROMPT = "args_is_from_sign_in_prompt"
		const val ARGS_SHOW_PLUGIN = "args_show_plugin"
		const val ARGS_IS_MULTIVENUE = "args_is_multivenue"
		const val ARGS_ALTERNATIVE_HEADLINE = "args_alternative_headline"
		const val ARGS_ALTERNATIVE_BODY = "args_alternative_body"

		/**
		 * Instantiates a new PreSignInFragment as a sign-in prompt
		 * @param showPlugin: true, if the account overview plugins should be shown; false, otherwise
		 * @param isComingFromMultivenue: true, if the user is signing in or up from a multivenue context; false, otherwise
		 */
		fun newSignInPromptInstance(showPlugin: Boolean, isComingFromMultivenue: Boolean, alternativeHeadline: String? = null, alternativeBody: String? = null): PreSignInFragment {
			val preSignInFragment = PreSignInFragment()
			// Also stored in the arguments so the prompt flag survives re-creation, because
			// onCreate reloads every field from the bundle.
			preSignInFragment.isFromSignInPrompt = true
			val args = Bundle()
			args.putBoolean(ARGS_IS_FROM_SIGN_IN_PROMPT, true)
			args.putBoolean(ARGS_SHOW_PLUGIN, showPlugin)
			args.putBoolean(ARGS_IS_MULTIVENUE, isComingFromMultivenue)
			args.putString(ARGS_ALTERNATIVE_HEADLINE, alternativeHeadline)
			args.putString(ARGS_ALTERNATIVE_BODY, alternativeBody)
			preSignInFragment.arguments = args

			return preSignInFragment
		}
	}

	/**
	 * Public, but onCreate overwrites it from the arguments, so whatever a caller sets directly is
	 * replaced whenever arguments exist.
	 */
	var isFromSignInPrompt: Boolean = false // True if this PreSignInFragment is being used as a sign-in prompt
	private var showPlugin: Boolean = false // True -> show a plugin, false -> do not show a plugin
	private var isComingFromMultivenue: Boolean = false // True if sign in or sign up is coming from a Multivenue context (affects analytics events)

	private lateinit var userModuleViewModel: UserModuleViewModel

	private var accountOverviewPluginAdapter: AccountOverviewPluginAdapter? = null // Used with returned plugins from designated plugin providers

	// Optional alternative headline and body to display if fragment is used as prompt
	private var alternativeHeadline: String? = null
	private var alternativeBody: String? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Scoped to the activity so sibling fragments share the same view model instance.
		userModuleViewModel = ViewModelProviders.of(requireActivity()).get(UserModuleViewModel::class.java)

		// The adapter is only created in onCreateView, so on the first attach this finds no
		// adapter and does nothing.
		refreshPlugins()
	}

	override fun onResume() {
		super.onResume()

		// Invalidate the options menu
		val activity = activity
		activity?.invalidateOptionsMenu()

		// A prompt stays shown after sign-in; only the standalone screen removes itself.
		if (!isFromSignInPrompt) {
			activity?.onAttachFragment(this@PreSignInFragment)

			// Automatically pop itself out of the backstack if the user has signed in
			if (UserModule.getInstance().userModuleController.isUserSignedIn) {
				try {
					// Wrapped because findNavController throws when the fragment is not hosted in
					// a navigation graph.
					findNavController().popBackStack()
				} catch (e: Exception) { e.printStackTrace() }
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val params = arguments
		if (params != null) {
			isFromSignInPrompt = params.getBoolean(ARGS_IS_FROM_SIGN_IN_PROMPT, false)
			showPlugin = params.getBoolean(ARGS_SHOW_PLUGIN, false)
			isComingFromMultivenue = params.getBoolean(ARGS_IS_MULTIVENUE, false)
			alternativeHeadline = params.getString(ARGS_ALTERNATIVE_HEADLINE)
			alternativeBody = params.getString(ARGS_ALTERNATIVE_BODY)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val v = inflater.inflate(R.layout.fragment_pre_sign_in, container, false)

		// The stub has to be inflated before the replace, or the Facebook container would not
		// exist yet.
		if (userModuleController.userModuleConfig.isFacebookSignInEnabled) {
			val stub = Views.findView(v, R.id.socialSignInViewStub) as ViewStub
			stub.inflate()

			val facebookFragment = CustomFacebookLoginFragment.newInstance(true)
			childFragmentManager.beginTransaction()
					.replace(R.id.facebook_login_container, facebookFragment)
					.commit()
		}
		v.findViewById<Button>(R.id.sign_in_button).setOnClickListener {
			analyticsManager.registerClickEvent("preSignIn")
			// Redirect user to a sign-in page
			val signInIntent = SignInActivity.createIntent(requireActivity(), isComingFromMultivenue)
			startActivityWithSlideUpAnimation(signInIntent)
		}


		v.findViewById<Button>(R.id.sign_up_button).setOnClickListener {
			analyticsManager.registerClickEvent("signUp")
			// Redirect user to a sign-up page
			val activity = activity
			if (activity != null) {
				val signUpIntent = SignUpActivity.createIntent(activity, isComingFromMultivenue)
				startActivityWithSlideUpAnimation(signUpIntent)
			}
		}

		// Reuse the AccountOverviewPluginAdapter to display the list of plugins
		if (showPlugin) {
			val pluginRecyclerView = v.findViewById<RecyclerView>(R.id.plugin_recycler_view_sign_in)
			val layoutManager = LinearLayoutManager(context)
			pluginRecyclerView.layoutManager = layoutManager
			val pluginsToDisplayInAccount = userModuleController.pluginProvider.accountOverviewPluginData
			// A null plugin list becomes an empty list, so the adapter always receives a non-null
			// collection.
			accountOverviewPluginAdapter = AccountOverviewPluginAdapter(null, pluginsToDisplayInAccount ?: ArrayList<AccountPluginSection>())
			pluginRecyclerView.adapter = accountOverviewPluginAdapter
		}

		return v
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs only when an alternative text was supplied; otherwise the layout's default headline
		// stays.
		alternativeHeadline?.run {
			val headlineTextView = view.findViewById<TextView>(R.id.heading_text_view)
			headlineTextView.text = this
		}
		alternativeBody?.run {
			val subtitleTextView = view.findViewById<TextView>(R.id.subtitle_text_view)
			subtitleTextView.text = this
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Send the anonymous Me screen analytics item
		if (isComingFromMultivenue) {
			UserAnalytics.sendUserAnalyticsItem(requireActivity(), UserAnalytics.UserAnalyticsItem.BrandMeAnonymous)
		} else {
			UserAnalytics.sendUserAnalyticsItem(requireActivity(), UserAnalytics.UserAnalyticsItem.MeAnonymous)
		}
	}

	private fun startActivityWithSlideUpAnimation(intent: Intent) {
		startActivity(intent)
		// Must follow startActivity, since the pending transition applies to the activity start
		// just requested.
		requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
	}

	/**
	 * Refreshes any plugins that are available for display
	 */
	private fun refreshPlugins() {
		// Only notifies an adapter that already exists; plugin data that is null is skipped.
		if (showPlugin) {
			if (userModuleController.pluginProvider.accountOverviewPluginData != null) {
				if (accountOverviewPluginAdapter != null) {
					accountOverviewPluginAdapter!!.notifyDataSetChanged()
				}
			}
		}
	}

	override fun onLoginSuccess() {
		analyticsManager.registerCallbackSuccessEvent("facebookLoginSuccess")
	}

	override fun onLoginError(throwable: Throwable, profile: UserProfile?) {
		// Signed in without an existing profile: save the profile, then retrieve it and complete the sign-in.
		if (throwable is SignedInButNoSuchProfileException) {
			// Assumes this error always comes with a profile; a null profile throws here.
			userModuleController.updateUserProfile(profile!!)
					.andThen(userModuleController.retrieveUserProfile())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.compose(bindUntilEvent(FragmentEvent.PAUSE))
					.doOnSubscribe { showLoading() }
					.doFinally { hideLoading() }
					.doOnError { e -> handleError(e) }
					.subscribe({ userProfile ->
						// Complete the sign-in process here
						userModuleController.notifyUserSignIn(userProfile)
						// Reuses the success path, so a recovered sign-in reports the same
						// analytics event.
						onLoginSuccess()
					}, { })
		} else {
			// A null throwable for any other error throws here.
			handleError(throwable!!)
		}
	}

	/**
	 * Logs out of the Facebook SDK so the next attempt starts from a fresh session.
	 */
	private fun handleError(t: Throwable) {
		showErrorDialog(t)
		LoginManager.getInstance().logOut()
	}

	override fun getAnalyticsEventKey(): String = "preSignIn"
}
