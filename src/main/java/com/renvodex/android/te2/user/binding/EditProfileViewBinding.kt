/*
 * Binds an edit-profile form to an EditProfileViewModel and reports user actions to a Presenter.
 * Construction finds every view once, creates the text watchers and then calls bind(). bind()
 * fills the fields from the view model, pushes later edits back through the watchers, and shows,
 * hides or disables fields according to UserModule flags. rebind() detaches the watchers before
 * binding again, so each field keeps exactly one watcher.
 */
package com.renvodex.android.te2.user.binding

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.android.te2.user.viewmodel.EditProfileViewModel
import com.renvodex.te2.core.common.SimpleTextWatcher

class EditProfileViewBinding(
        internal val root: View,
        private val viewModel: EditProfileViewModel,
        internal val presenter: Presenter) {

    private val firstNameTextView: EditText
    private val firstNameInputLayout: TextInputLayout
    private val lastNameTextView: EditText
    private val phoneTextInputEditText: TextInputEditText
    private val phoneTextInputLayout: TextInputLayout
    private val dobTextInputEditText: TextInputEditText
    private val dobTextInputLayout: TextInputLayout
    private val nameHelp: ImageView
    private val lastNameHelp: ImageView
    private val dobHelp: ImageView
    private val lastNameInputLayout: TextInputLayout
    private val emailTextView: TextView
    private val passwordTextView: TextView
    private val fbSignInTextView: TextView
    private val credentialLayout: View
    private val editPasswordLink: View
    private val saveButton: View
    /**
     * Assigned in initWatchers; because they are lateinit, reading them before that call throws.
     */
    private lateinit var firstNameWatcher: SimpleTextWatcher
    private lateinit var lastNameWatcher: SimpleTextWatcher
    private lateinit var phoneNumberWatcher: SimpleTextWatcher

    /**
     * Read only inside bind(). The bind() in init runs while this is still false, so setting it
     * has an effect only on a later rebind().
     */
    var forceUserToCompleteProfile = false

    init {
        firstNameTextView = root.findViewById(R.id.firstNameEditText)
        firstNameInputLayout = root.findViewById(R.id.firstNameInputLayout)
        lastNameTextView = root.findViewById(R.id.lastNameEditText)
        phoneTextInputEditText = root.findViewById(R.id.phoneTextInputEditText)
        phoneTextInputLayout = root.findViewById(R.id.phoneTextInputLayout)
        dobTextInputEditText = root.findViewById(R.id.dobTextInputEditText)
        dobTextInputLayout = root.findViewById(R.id.dobTextInputLayout)
        nameHelp = root.findViewById(R.id.name_help)
        lastNameHelp = root.findViewById(R.id.last_name_help)
        dobHelp = root.findViewById(R.id.dob_help)
        lastNameInputLayout = root.findViewById(R.id.lastNameInputLayout)
        emailTextView = root.findViewById(R.id.emailFieldText)
        passwordTextView = root.findViewById(R.id.passwordFieldText)
        fbSignInTextView = root.findViewById(R.id.signedInWithFBText)
        credentialLayout = root.findViewById(R.id.credentialLayout)
        editPasswordLink = root.findViewById(R.id.editPasswordLink)
        saveButton = root.findViewById(R.id.saveButton)
        // initWatchers must run before bind(), because bind() registers the watchers it creates.
        initWatchers()
        bind()
    }

    private fun initWatchers() {
        // Each edit is stored in the view model before validation, so the check sees the new text.
        // Clearing the error also sets isErrorEnabled to false, which removes the space the layout
        // reserves for an error line.
        firstNameWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                viewModel.setFirstName(s.toString())
                if (!viewModel.isValidFirstName()) {
                    firstNameInputLayout.error = viewModel.firstNameErrorText
                } else {
                    firstNameInputLayout.error = null
                    firstNameInputLayout.isErrorEnabled = false
                }
            }
        }
        lastNameWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                viewModel.setLastName(s.toString())
                if (!viewModel.isValidLastName()) {
                    lastNameInputLayout.error = viewModel.lastNameErrorText
                } else {
                    lastNameInputLayout.error = null
                    lastNameInputLayout.isErrorEnabled = false
                }
            }
        }
        phoneNumberWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                viewModel.setPhone(s.toString())
                // The phone watcher only sets or clears the error text and leaves isErrorEnabled
                // unchanged.
                if (viewModel.isValidPhoneNumber()) {
                    phoneTextInputLayout.error = null
                } else {
                    phoneTextInputLayout.error = root.resources.getString(R.string.te2_user_error_required_phone)
                }
            }
        }
    }

    /**
     * Each setText runs before its watcher is attached, so filling a field from the view model
     * does not trigger the watcher and write the same value back.
     */
    private fun bind() {
        firstNameTextView.setText(viewModel.firstName)
        firstNameTextView.addTextChangedListener(firstNameWatcher)
        lastNameTextView.setText(viewModel.lastName)
        lastNameTextView.addTextChangedListener(lastNameWatcher)

        // When names cannot be edited, the fields are disabled and dimmed to half opacity, and the
        // help icons appear; they open the name tooltip through the presenter.
        if (UserModule.getInstance().isNameLastNameEditable()) {
            firstNameTextView.isEnabled = true
            firstNameTextView.alpha = 1.0f
            lastNameTextView.isEnabled = true
            lastNameTextView.alpha = 1.0f
            nameHelp.visibility = View.GONE
            lastNameHelp.visibility = View.GONE
        } else {
            firstNameTextView.isEnabled = false
            firstNameTextView.alpha = 0.5f
            lastNameTextView.isEnabled = false
            lastNameTextView.alpha = 0.5f
            nameHelp.visibility = View.VISIBLE
            lastNameHelp.visibility = View.VISIBLE
        }

        emailTextView.text = viewModel.email
        passwordTextView.text = viewModel.maskedDisplayPassword

        if (UserModule.getInstance().isPhoneNumberForUserRequired()) {
            phoneTextInputEditText.visibility = View.VISIBLE
            phoneTextInputLayout.visibility = View.VISIBLE
            // The watcher is attached only when the phone field is shown, so a hidden phone field
            // never updates the view model.
            phoneTextInputEditText.setText(viewModel.phone)
            phoneTextInputEditText.addTextChangedListener(phoneNumberWatcher)
        } else {
            phoneTextInputEditText.visibility = View.GONE
            phoneTextInputLayout.visibility = View.GONE
        }

        // Date of birth is displayed but has no watcher, so the form never changes it in the view
        // model.
        if (UserModule.getInstance().isDOBRequired()) {
            dobTextInputEditText.visibility = View.VISIBLE
            dobTextInputLayout.visibility = View.VISIBLE
            val dob = viewModel.dob
            dobTextInputEditText.setText(dob)
            dobHelp.visibility = View.VISIBLE
        } else {
            dobTextInputEditText.visibility = View.GONE
            dobTextInputLayout.visibility = View.GONE
            dobHelp.visibility = View.GONE
        }

        dobHelp.setOnClickListener { presenter.showDOBTooltip() }
        nameHelp.setOnClickListener { presenter.showNameLastNameTooltip() }
        lastNameHelp.setOnClickListener { presenter.showNameLastNameTooltip() }

        // Exactly one of the Facebook label and the credential layout is visible, and both
        // visibilities come from isSignInWithFB().
        fbSignInTextView.visibility = if (viewModel.isSignInWithFB()) View.VISIBLE else View.GONE
        credentialLayout.visibility = if (viewModel.isSignInWithFB()) View.GONE else View.VISIBLE
        editPasswordLink.setOnClickListener { presenter.onRequestEditPassword() }
        // Marks an incomplete form as soon as it is bound, instead of waiting for a save attempt.
        if (forceUserToCompleteProfile && !viewModel.isFormValid()) {
            setFormErrors()
        }
        // Three cases. An unmodified, valid form does nothing. An invalid form, modified or not,
        // shows its errors. A modified, valid form is passed to the presenter. For example,
        // blanking the first name reaches the second check and shows that field's error.
        saveButton.setOnClickListener {
            if (!viewModel.isProfileModified() && viewModel.isFormValid()) {
                return@setOnClickListener
            }
            if (!viewModel.isFormValid()) {
                setFormErrors()
                return@setOnClickListener
            }
            presenter.onRequestSaveProfile(viewModel.getUserProfile())
        }
    }

    /**
     * Each invalid name field gets its error text with isErrorEnabled forced on, while a valid
     * name field keeps its current state. The phone error is set or cleared in both cases.
     */
    private fun setFormErrors() {
        if (!viewModel.isValidFirstName()) {
            firstNameInputLayout.error = viewModel.firstNameErrorText
            firstNameInputLayout.isErrorEnabled = true
        }
        if (!viewModel.isValidLastName()) {
            lastNameInputLayout.error = viewModel.lastNameErrorText
            lastNameInputLayout.isErrorEnabled = true
        }
        if (viewModel.isValidPhoneNumber()) {
            phoneTextInputLayout.error = null
        } else {
            phoneTextInputLayout.error = root.resources.getString(R.string.te2_user_error_required_phone)
        }
    }

    /**
     * Click listeners are simply replaced when bind() runs again, but text watchers accumulate.
     * Removing them first avoids duplicate callbacks and stops the setText calls in bind() from
     * triggering the old watchers.
     */
    fun rebind() {
        firstNameTextView.removeTextChangedListener(firstNameWatcher)
        lastNameTextView.removeTextChangedListener(lastNameWatcher)
        phoneTextInputEditText.removeTextChangedListener(phoneNumberWatcher)
        bind()
    }

    /**
     * Callbacks through which the binding passes tooltip requests, password editing and validated
     * profile saves to its owner.
     */
    interface Presenter {
        fun showDOBTooltip()
        fun showNameLastNameTooltip()
        fun onRequestEditPassword()
        fun onRequestSaveProfile(profile: UserProfile)
    }

}
