/*
 * Loads a user profile through userModuleController when the view is created, stores it in an
 * EditProfileViewModel and rebinds EditProfileViewBinding. The binding calls back into this
 * fragment as its Presenter for saving, editing the password and showing the support tooltips.
 * onViewCreated reads the arguments bundle built by newInstance into three fields before it
 * creates the view model and binding, so both exist before any presenter callback can run. Loading
 * and saving each run in a lifecycle-bound coroutine, show a loading state for the whole call, and
 * show an error dialog on any exception. Leaving the screen pops the nav back stack, and
 * allowBackPress asks for confirmation first when the profile has unsaved changes.
 */
package com.renvodex.android.te2.user.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.activity.EditPasswordActivity
import com.renvodex.android.te2.user.analytics.UserAnalytics
import com.renvodex.android.te2.user.binding.EditProfileViewBinding
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.android.te2.user.viewmodel.EditProfileViewModel
import com.renvodex.te2.core.fragment.BottomInfoFragment
import com.renvodex.te2.core.util.HtmlContentUtils
import kotlinx.coroutines.launch

class EditProfileFragment : BaseSupportFragment(), EditProfileViewBinding.Presenter {

    /**
     * Set from arguments in onViewCreated and stays null when no arguments bundle was set;
     * onRequestEditPassword passes it on with a non-null assertion.
     */
    private var userId: String? = null
    private var isComingFromMultiVenue: Boolean = false
    /**
     * When true, a successful save also finishes the host activity, and onViewCreated hands the
     * same flag to the binding.
     */
    private var forceUserToCompleteProfile: Boolean = false

    /**
     * Both are created in onViewCreated, so presenter callbacks and allowBackPress depend on the
     * view having been created first.
     */
    private lateinit var viewModel: EditProfileViewModel
    private lateinit var binding: EditProfileViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.te2_user_fragment_guest_profile, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hands this fragment to the host activity's onAttachFragment, and does nothing if no
        // activity is available.
        activity?.also {
            it.onAttachFragment(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments bundle, the defaults stay: userId null and both flags false. A missing
        // boolean key also reads as false.
        with(arguments) {
            if (this != null) {
                userId = getString(ARG_USER_UUID)
                isComingFromMultiVenue = getBoolean(EDIT_PROFILE_FRAGMENT_IS_COMING_FROM_MULTIVENUE,
                    false)
                forceUserToCompleteProfile = getBoolean(ARG_FORCE_USER_TO_COMPLETE_PROFILE,
                    false)
            }
        }
        // The view model is built first because the binding takes it as input, and the profile
        // request comes last so its result has both to update.
        viewModel = EditProfileViewModel(resources)
        binding = EditProfileViewBinding(view, viewModel, this)
        binding.forceUserToCompleteProfile = forceUserToCompleteProfile
        requestUserProfile()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UserAnalytics.sendUserAnalyticsItem(requireActivity(), UserAnalytics.UserAnalyticsItem.MeEdit)
    }

    override fun onResume() {
        super.onResume()
        userModuleController.showTitle(getString(R.string.te2_user_account_overview_title), true)
    }

    private fun requestUserProfile() {
        // lifecycle.coroutineScope is cancelled when the fragment's lifecycle is destroyed, so a
        // pending load stops with the fragment.
        lifecycle.coroutineScope.launch {
            showLoading()
            try {
                userModuleController.retrieveUserProfileAsync().let {
                    onRetrieveProfile(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorDialog(e)
            } finally {
                // The finally block clears the loading state after success, failure and
                // cancellation alike.
                hideLoading()
            }
        }
    }

    private fun onRetrieveProfile(profile: UserProfile) {
        // The profile goes into the view model first so that rebind can read it back into the
        // views.
        viewModel.setProfile(profile)
        binding.rebind()
    }

    override fun getAnalyticsEventKey(): String = "editProfile"

    override fun onRequestEditPassword() {
        analyticsManager.registerClickEvent("editPassword")
        startActivity(EditPasswordActivity.createIntent(requireActivity(), userId!!, isComingFromMultiVenue))
    }

    override fun onRequestSaveProfile(profile: UserProfile) {
        lifecycle.coroutineScope.launch {
            showLoading()
            try {
                // Any code past this call runs only if the update returns without throwing; a
                // failure keeps the screen open with the user's input and shows the error instead.
                userModuleController.updateUserProfileAsync(profile)
                // Finishing the activity does not return early, so the back-stack pop below still
                // runs afterwards.
                if (forceUserToCompleteProfile) {
                    requireActivity().finish()
                }
                findNavController().popBackStack()
            } catch (e: Exception) {
                showErrorDialog(e)
            } finally {
                hideLoading()
            }
        }
    }

    override fun showDOBTooltip() {
        val header = getString(R.string.contact_customer_support)
        // The support phone number fills the string's format argument and is also passed
        // separately to the bottom sheet.
        val body = getString(R.string.contact_customer_support_dob_description, viewModel.getCustomeServicePhoneNumber())
        BottomInfoFragment.newInstance(header, body, viewModel.getCustomeServicePhoneNumber())
            .show(requireActivity().supportFragmentManager, "BottomInfoFragment")
    }

    override fun showNameLastNameTooltip() {
        val header = getString(R.string.contact_customer_support)
        val body = getString(R.string.contact_customer_support_description, viewModel.getCustomeServicePhoneNumber())
        BottomInfoFragment.newInstance(header, body, viewModel.getCustomeServicePhoneNumber())
            .show(requireActivity().supportFragmentManager, "BottomInfoFragment")
    }

    // Asks for confirmation before leaving when the profile has unsaved changes.
    fun allowBackPress() {
        // isProfileModified decides between showing the confirmation dialog and popping straight
        // away.
        if (viewModel.isProfileModified()) {
            val no = resources.getString(R.string.no)
            AlertDialog.Builder(activity)
                .setTitle(R.string.te2_user_cancel_changes)
                .setMessage(R.string.te2_user_cancel_changes_message)
                .setPositiveButton(R.string.yes) { _, _ -> findNavController().popBackStack() }
                .setNegativeButton(HtmlContentUtils.fromHtml("<b>$no</b>")) { _, _ -> }
                .show()
        } else {
            findNavController().popBackStack()
        }
    }

    companion object {

        private const val ARG_USER_UUID = "user_id"
        private const val EDIT_PROFILE_FRAGMENT_IS_COMING_FROM_MULTIVENUE = "EDIT_PROFILE_FRAGMENT_IS_COMING_FROM_MULTIVENUE"
        private const val ARG_FORCE_USER_TO_COMPLETE_PROFILE = "FORCE_USER_TO_COMPLETE_PROFILE"

        /**
         * Packs the three values under the same keys that onViewCreated reads back.
         */
        fun newInstance(userUuid: String, isComingFromMultiVenue: Boolean, forceUserToCompleteProfile: Boolean): EditProfileFragment {
            val fragment = EditProfileFragment()
            val args = Bundle()
            args.putString(ARG_USER_UUID, userUuid)
            args.putBoolean(EDIT_PROFILE_FRAGMENT_IS_COMING_FROM_MULTIVENUE, isComingFromMultiVenue)
            args.putBoolean(ARG_FORCE_USER_TO_COMPLETE_PROFILE, forceUserToCompleteProfile)
            fragment.arguments = args
            return fragment
        }
    }
}
