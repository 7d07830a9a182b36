/*
 * Shows a sign-in form, checks the email against the platform email pattern and the password
 * through its input layout, and passes valid credentials to a Presenter that the host activity
 * must implement. onAttach binds the presenter, onCreateView inflates the layout and caches the
 * form views, and onViewCreated wires the click listeners, reads the launch arguments and sets up
 * the toolbar. The sign-up link starts a sign-up activity for a result, and when it returns with
 * the user module reporting a signed-in user, the host activity is finished. onDetach clears the
 * presenter and the button listeners.
 */
package com.renvodex.android.te2.user.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.activity.SignUpActivity
import com.renvodex.android.te2.user.util.CommonUtil
import com.renvodex.te2.core.form.FormEditText
import com.renvodex.te2.core.form.FormLinearLayout
import com.renvodex.te2.core.form.FormTextInputLayout

class SignInFragment2 : BaseSupportFragment() {

    /**
     * Callbacks the host activity supplies; this fragment never performs sign-in or password
     * recovery itself.
     */
    interface Presenter {
        fun onForgotPasswordClicked(email: String)
        fun onSignInClicked(email: String, password: String)
    }

    companion object {
        //Fragment startup arguments
        const val ARG_SIGN_IN_TITLE = "ARG_SIGN_IN_TITLE"
        const val ARGS_IS_MULTIVENUE_FRAGMENT = "ARGS_IS_MULTIVENUE_FRAGMENT"
        /**
         * Matched in onActivityResult to recognize the return from the sign-up activity.
         */
        const val SIGN_UP_REQUEST_CODE = 10
    }

    private lateinit var emailInputLayout: FormTextInputLayout
    private lateinit var passwordInputLayout: FormTextInputLayout
    private lateinit var emailEditText: FormEditText
    private lateinit var passwordEditText: FormEditText
    private lateinit var formView: FormLinearLayout
    private lateinit var forgotPasswordButton: TextView
    private lateinit var signInButton: Button
    var presenter: Presenter? = null
    /**
     * Set from ARGS_IS_MULTIVENUE_FRAGMENT, defaulting to false, and forwarded to
     * SignUpActivity.createIntent.
     */
    private var isComingFromMultiVenue = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement Presenter makes the cast throw, and it is rethrown
            // naming the host class, so a wrong host fails at attach time rather than on the first
            // click.
            presenter = context as Presenter
        } catch (e: ClassCastException) {
            throw RuntimeException(context.javaClass.toString() + " must implement " + Presenter::class.java.name)
        }

    }

    override fun onDetach() {
        super.onDetach()
        presenter = null
        // Clearing the listeners stops button clicks from reaching this fragment once it is
        // detached.
        forgotPasswordButton.setOnClickListener(null)
        signInButton.setOnClickListener(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View?
        view = inflater.inflate(R.layout.fragment_sign_in_2, container, false)

        formView = view.findViewById(R.id.sign_in_form_view)
        forgotPasswordButton = view.findViewById(R.id.forgotPasswordButton)
        signInButton = view.findViewById(R.id.sign_in_button)
        emailInputLayout = view.findViewById(R.id.sign_in_email_text_input_layout)
        passwordInputLayout = view.findViewById(R.id.sign_in_password_text_input_layout)
        emailEditText = view.findViewById(R.id.sign_in_email_edit_text)
        passwordEditText = view.findViewById(R.id.sign_in_password_edit_text)

        // Create password autofill hints for devices using Autofill Framework on SDK level 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            emailEditText.setAutofillHints(View.AUTOFILL_HINT_USERNAME, View.AUTOFILL_HINT_EMAIL_ADDRESS)
            passwordEditText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        forgotPasswordButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (presenter != null) {
                    // Sends the current email text without validation, so the presenter may
                    // receive an empty or malformed address.
                    presenter!!.onForgotPasswordClicked(emailInputLayout.value)
                }
            }
        })

        signInButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //trigger error display on sign in button press
                val isEmailValid =
                    Patterns.EMAIL_ADDRESS.matcher(emailInputLayout.value).matches()
                // Both checks run before branching, so when both fields are invalid, one press
                // enables the error state on both.
                val isPasswordValid = passwordInputLayout.isValid
                // The presenter is called only when both checks pass; otherwise nothing is sent
                // and only error states change.
                if (isEmailValid && isPasswordValid) {
                    if (presenter != null) {
                        presenter!!.onSignInClicked(emailInputLayout.value, passwordInputLayout.value)
                    }
                    return
                } else {
                    if (!isEmailValid) {
                        emailEditText.setErrorEnabled(true)
                    }
                    if (!isPasswordValid) {
                        passwordEditText.setErrorEnabled(true)
                    }
                }
            }
        })

        val args = arguments
        if (args != null) {
            // A missing title leaves the layout's own title text in place.
            val title = args.getString(ARG_SIGN_IN_TITLE)
            if (title != null) {
                val titleView = view.findViewById<TextView>(R.id.sign_in_title)
                titleView.text = title
            }
            isComingFromMultiVenue = args.getBoolean(ARGS_IS_MULTIVENUE_FRAGMENT, false)
        }

        view.findViewById<LinearLayout>(R.id.sign_in_layout).visibility = View.VISIBLE

        view.findViewById<TextView>(R.id.sign_up_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                activity?.let {
                    startActivityForResult(
                        SignUpActivity.createIntent(
                            it, isComingFromMultiVenue), SIGN_UP_REQUEST_CODE
                    )
                }
            }
        })

        // The host must be an AppCompatActivity, or this cast throws.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(view.findViewById(R.id.toolbar) as Toolbar)

        // This runs after setSupportActionBar, so the layout's toolbar is already the activity's
        // support action bar when the config is applied.
        val bundle = userLayoutProvider.getSignInToolbarConfig(activity)
        CommonUtil.applyToolbarConfig(bundle, activity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The result code is ignored. Only the signed-in state decides, so leaving sign-up without
        // signing in keeps this screen open.
        if (requestCode == SIGN_UP_REQUEST_CODE && UserModule.getInstance().userModuleController.isUserSignedIn) {
            activity?.finish()
        }
    }

    override fun getAnalyticsEventKey(): String? {
        // The fixed key this screen reports for analytics.
        return "signIn"
    }
}
