/*
 * Shows the sign-up preference questions in a list and submits the answers. The companion flag
 * picks which question set the shared view model loads and which analytics screen event is
 * reported. When the view model's event arrives, the observer builds a QuestionsAdapter whose taps
 * toggle answers in the view model. On Done, valid answers are submitted and the activity
 * finishes; otherwise an error dialog appears and the adapter marks errors. setupUI must run in
 * onCreateView before onActivityCreated wires the button.
 */
package te2.io.userpreferences.sign_up

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.model.userpreferences.Preferences
import com.renvodex.te2.core.view.LoadingDialog
import te2.io.userpreferences.R
import te2.io.userpreferences.UserPreferencesAnalytics

class PreferencesSignUpFragment : Fragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * answers.
     */
    internal val preferencesSignUpViewModel by activityViewModels<PreferencesSignUpViewModel>()

    /**
     * Built on first use; it stays null if the fragment has no context at that moment.
     */
    private val loadingDialog: LoadingDialog? by lazy { context?.let { LoadingDialog(it, false) } }

    internal var questionsAdapter: QuestionsAdapter? = null
    internal var questionsRecyclerView: RecyclerView? = null
    private var doneButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        Log.d(TAG, "PreferencesSignUpFragment onCreateView() called")
        val view = inflater.inflate(R.layout.preferences_sign_up_fragment, container, false)
        setupUI(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to the view lifecycle, so rebuilding the adapter stops once the view is destroyed.
        preferencesSignUpViewModel.onGetUserPreferencesLiveData.observe(viewLifecycleOwner, preferencesQuestionsObserver)
        // Reads the shared companion flag, which holds whatever the latest newInstance call set.
        if (isMultiVenue) {
            preferencesSignUpViewModel.getCustomerQuestions()
            UserPreferencesAnalytics.reportBrandPreferencesScreenViewed()
        } else {
            preferencesSignUpViewModel.getVenueQuestions()
            UserPreferencesAnalytics.reportVenuePreferencesScreenViewed()
        }
        doneButton?.setOnClickListener {
            if (preferencesSignUpViewModel.answeredPreferencesAreValid()) {
                loadingDialog?.show()
                // The completion callback dismisses the loading dialog and finishes the activity.
                preferencesSignUpViewModel.submitUserPreferences(
                    isMultiVenue,
                    { loadingDialog?.dismiss(); activity?.finish() })
            } else {
                loadingDialog?.hide()
                // Throws if the fragment is detached when the button is tapped.
                showErrors(activity!!)
            }
        }
    }

    private fun setupUI(root: View) {
        questionsRecyclerView = root.findViewById(R.id.recyclerview_questions)
        questionsRecyclerView?.layoutManager = LinearLayoutManager(context)
        doneButton = root.findViewById(R.id.preferences_done_button)
    }

    private val preferencesQuestionsObserver = EventObserver<Preferences> { preferences ->
        val value = TypedValue()
        val theme = activity?.theme
        theme?.resolveAttribute(R.attr.textPrimary, value, true)
        val textColor = value.data
        theme?.resolveAttribute(R.attr.colorError, value, true)
        val errorColor = value.data
        // A null payload becomes an empty question list, so the adapter shows nothing.
        val prefs = preferences ?: Preferences("", "", listOf())
        questionsAdapter = QuestionsAdapter(activity!!,
            prefs, textColor, errorColor) { question -> preferencesSignUpViewModel.toggleSelectedPreference(question) }
        questionsRecyclerView?.adapter = questionsAdapter
    }

    internal fun showErrors(context: Context) {
        AlertDialog.Builder(context, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
            .setMessage(R.string.preferences_complete_all_required_fields)
            .setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create().show()
        questionsAdapter?.checkForErrors()
    }

    /**
     * Re-runs the adapter's error marking without showing the dialog.
     */
    fun notifyAdapter() {
        questionsAdapter?.checkForErrors()
    }

    companion object {
        const val TAG = "PreferencesSignUp"

        /**
         * Shared by every instance, so a later newInstance call changes the mode of fragments
         * already created.
         */
        var isMultiVenue: Boolean = false

        @JvmStatic
        fun newInstance(isMultiVenue: Boolean) =
            PreferencesSignUpFragment().apply {
                // The qualified name is needed because the parameter shadows the property.
                PreferencesSignUpFragment.isMultiVenue = isMultiVenue
            }
    }
}
