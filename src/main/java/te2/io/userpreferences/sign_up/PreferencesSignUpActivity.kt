/*
 * Hosts the sign-up preferences screen. It sets up a toolbar with a white-tinted close icon,
 * places a PreferencesSignUpFragment in the container and logs a preferences analytics item on
 * creation. The back key and the toolbar up button both pass through onBackPressed, which asks the
 * view model whether the answers are valid and whether preferences are empty. Depending on that,
 * it either leaves at once or shows a yes/no dialog whose yes closes the activity. The multivenue
 * flag lives in the companion and is shared by all instances; createIntent and onCreate write it,
 * and onDestroy reads it to choose which close event to report.
 */
package te2.io.userpreferences.sign_up

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import te2.io.userpreferences.R
import te2.io.userpreferences.UserPreferencesAnalytics

class PreferencesSignUpActivity : AppCompatActivity() {

    companion object {
        const val ARGS_IS_MULTIVENUE = "args_is_multivenue"
        const val TAG = "PreferencesSignUpActivity"
        /**
         * A single static value, so whichever instance or createIntent call writes last decides
         * what onDestroy later sees.
         */
        var isMultivenue: Boolean = false

        fun createIntent(context: Context, isMultivenue: Boolean): Intent {
            // Also stored in the companion so onCreate and onDestroy can read it; onCreate reloads it
            // from the intent extra written below.
            this.isMultivenue = isMultivenue
            val intent = Intent(context, PreferencesSignUpActivity::class.java)
            intent.putExtra(ARGS_IS_MULTIVENUE, isMultivenue)
            return intent
        }
    }

    private val viewModel: PreferencesSignUpViewModel by viewModels()
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }
    private lateinit var preferencesFragment: PreferencesSignUpFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preferences_sign_up_activity)
        // Defaults to false when the intent lacks the extra.
        isMultivenue = intent.getBooleanExtra(ARGS_IS_MULTIVENUE, false)

        findViewById<Toolbar>(R.id.preferences_signup_toolbar).setTitle(R.string.preferences)
        setSupportActionBar(findViewById(R.id.preferences_signup_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_close_24)
        // SRC_ATOP paints white over the icon's opaque pixels only, so the shape and its
        // transparency are kept.
        drawable?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(drawable)

        preferencesFragment = PreferencesSignUpFragment.newInstance(isMultivenue)
        supportFragmentManager.beginTransaction()
            .replace(R.id.preferences_signup_fragment_container, preferencesFragment)
            .commit()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)

        UserPreferencesAnalytics.sendUserPreferencesAnalyticsItem(
            this,
            UserPreferencesAnalytics.UserPreferencesAnalyticsItem.Preferences
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the up button through the same validation as the back key; returning true marks
        // the navigation as handled.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        when {
            // With invalid answers the screen stays open behind a warning dialog until the user
            // confirms leaving.
            !viewModel.answeredPreferencesAreValid() -> {
                val title = getString(R.string.preferences_incomplete_preferences_title)
                val message = getString(R.string.preferences_incomplete_preferences_message)
                showAlertDialog(title, message)
                preferencesFragment.notifyAdapter()
            }
            // Valid answers with no stored preferences leave at once without any prompt.
            viewModel.isUserPreferencesEmpty() && viewModel.answeredPreferencesAreValid() -> super.onBackPressed()
            // Any other valid state shows the discard-selections prompt instead of leaving
            // directly.
            viewModel.answeredPreferencesAreValid() -> {
                val title = getString(R.string.preferences_discard_selections_title)
                val message = getString(R.string.preferences_discard_selections_message)
                showAlertDialog(title, message)
                preferencesFragment.notifyAdapter()
            }
            else -> {
                val title = getString(R.string.preferences_discard_selections_title)
                val message = getString(R.string.preferences_discard_selections_message)
                showAlertDialog(title, message)
            }
        }
    }

    private fun showAlertDialog(title: String, message: String) {
        AlertDialog.Builder(this, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.preferences_yes) { dialog, _ ->
                if (!viewModel.answeredPreferencesAreValid()) {
                    UserPreferencesAnalytics.reportIncompleteUserPreferencesStateNotification()
                }
                dialog.dismiss()
                finish()
            }
            .setNegativeButton(R.string.preferences_no) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Depends on the companion flag, which onCreate sets from this instance's intent.
        if (isMultivenue) {
            UserPreferencesAnalytics.reportBrandPreferencesScreenClosed()
        } else {
            UserPreferencesAnalytics.reportVenuePreferencesScreenClosed()
        }
    }

}
