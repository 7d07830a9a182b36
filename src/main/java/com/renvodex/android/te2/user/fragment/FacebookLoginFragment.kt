/*
 * Shows a Facebook login button and turns a successful Facebook login into an app sign-in,
 * reporting the outcome to a listener. onCreate reads the email flag and onCreateView builds the
 * button and registers a callback on a new CallbackManager. The login result comes back through
 * onActivityResult into that manager. The callback then collects the user's names, and the email
 * if requested, before facebookSignedIn exchanges the token through userModuleController.
 * onActivityResult depends on callbackManager, which is set only in onCreateView.
 */
package com.renvodex.android.te2.user.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.te2.core.util.FontUtils
import com.trello.rxlifecycle3.android.FragmentEvent

import io.reactivex.android.schedulers.AndroidSchedulers

open class FacebookLoginFragment : BaseSupportFragment() {

    /**
     * Set from the arguments in onCreate. It picks both the requested read permissions and whether
     * names come from a Graph request or from the cached Profile.
     */
    @JvmField
    protected var requestEmail = false
    /**
     * Filled by onAttach or setListener. facebookSignedIn checks it for null before each call.
     */
    private var listener: FacebookLoginFragmentListener? = null
    @JvmField
    var callbackManager: CallbackManager? = null

    interface FacebookLoginFragmentListener {
        fun onLoginSuccess()
        fun onLoginError(throwable: Throwable, profile: UserProfile?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key gives false, the same as not requesting email.
            this.requestEmail = requireArguments().getBoolean(REQEUST_EMAIL_ARGS, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The cast requires any override of createFacebookLoginButton to return a LoginButton.
        val loginButton = createFacebookLoginButton(inflater, container) as LoginButton
        loginButton.typeface = FontUtils.getNormalTypeFace(context)
        // Binding the button to this fragment makes the login result arrive in this fragment's
        // onActivityResult.
        loginButton.fragment = this

        if (requestEmail) {
            // Without the email flag, the button keeps its default permissions.
            loginButton.setReadPermissions(listOf("email", "public_profile"))
        }

        callbackManager = CallbackManager.Factory.create()

        // Callback registration
        loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // The loading state is cleared in facebookSignedIn's doOnEach, or in the Graph
                // request's catch block.
                showLoading()
                val accessToken = loginResult.accessToken
                // Only the Graph request path reads an email, so the email flag decides which
                // loader runs.
                if (requestEmail) {
                    loadInformationViaGraphRequest(accessToken)
                } else {
                    loadInformationViaProfile(accessToken.token)
                }
            }

            override fun onCancel() {
                analyticsManager.registerCallbackSuccessEvent("facebookLoginFailure")
            }

            override fun onError(error: FacebookException) {
                showAlert(error.localizedMessage)
            }
        })

        loginButton.setOnClickListener { analyticsManager.registerClickEvent("facebookLogin") }

        return loginButton
    }

    /**
     * When the SDK already holds a current profile, sign-in starts at once; otherwise the tracker
     * waits for the first profile change.
     */
    protected fun loadInformationViaProfile(accessToken: String) {
        val facebookProfile = facebookProfile
        if (facebookProfile == null) {
            // no profile loaded yet; wait for the SDK to provide it
            val profileTracker = object : ProfileTracker() {
                override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile) {
                    // Stopping on the first change keeps a later profile update from starting a
                    // second sign-in.
                    stopTracking()
                    facebookSignedIn(accessToken, currentProfile.toUserProfile())
                }
            }
        } else {
            facebookSignedIn(accessToken, facebookProfile.toUserProfile())
        }
    }

    private fun Profile.toUserProfile(): UserProfile {
        return UserProfile(firstName = firstName,
                           lastName = lastName)
    }

    /**
     * Each field that is missing from the JSON becomes null. Any exception hides loading and
     * reports the error with a null profile.
     */
    protected fun loadInformationViaGraphRequest(accessToken: AccessToken) {
        val graphRequest = GraphRequest.newMeRequest(accessToken) { jsonObject, graphResponse ->
            try {
                val email = if (jsonObject.has("email")) jsonObject.getString("email") else null
                val firstName =
                    if (jsonObject.has("first_name")) jsonObject.getString("first_name") else null
                val lastName =
                    if (jsonObject.has("last_name")) jsonObject.getString("last_name") else null

                val profile = UserProfile(firstName = firstName, lastName = lastName, email = email)
                facebookSignedIn(accessToken.token, profile)
            } catch (e: Exception) {
                hideLoading()
                listener!!.onLoginError(e, null)
            }
        }

        val parameters = Bundle()
        // Restricts the "me" response to the three fields read above.
        parameters.putString(GraphRequest.FIELDS_PARAM, "first_name,last_name,email")
        graphRequest.parameters = parameters
        graphRequest.executeAsync()
    }

    fun showAlert(message: String?) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .show()
    }

    /**
     * Queried from the SDK on each access, not cached here.
     */
    val facebookProfile: Profile?
        get() = Profile.getCurrentProfile()

    /**
     * Open so a subclass can supply its own view, which must still be a LoginButton.
     */
    open fun createFacebookLoginButton(inflater: LayoutInflater, parent: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_facebook_login, parent, false)
    }

    private fun facebookSignedIn(accessToken: String, profile: UserProfile) {
        // The subscription ends when the fragment stops, so neither callback runs after onStop.
        // The error callback receives the profile so the listener can still use the collected
        // names and email.
        userModuleController.getSignInObservable(accessToken)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .doOnEach { if (isAdded) hideLoading() }
            .subscribe(
                {
                    if (listener != null) {
                        listener!!.onLoginSuccess()
                    }
                },
                { e -> if (listener != null) listener!!.onLoginError(e, profile) })
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host activity takes precedence over the parent fragment. If neither implements the
        // interface, listener keeps its earlier value.
        if (activity is FacebookLoginFragmentListener) {
            listener = activity
        } else if (parentFragment is FacebookLoginFragmentListener) {
            listener = parentFragment as FacebookLoginFragmentListener
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Clears only the SDK's login state; app sign-in is not touched here.
     */
    fun logout() {
        LoginManager.getInstance()
            .logOut()
    }

    protected fun setListener(listener: FacebookLoginFragmentListener?) {
        this.listener = listener
    }

    override fun getAnalyticsEventKey(): String? {
        return null
    }

    companion object {

        protected const val REQEUST_EMAIL_ARGS = "requestEmail"

        /**
         * Always creates the base class, so a subclass needs its own factory to receive the email
         * argument.
         */
        fun newInstance(requestEmail: Boolean): FacebookLoginFragment {
            val args = Bundle()
            args.putBoolean(REQEUST_EMAIL_ARGS, requestEmail)
            val fragment = FacebookLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
