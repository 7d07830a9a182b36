/*
 * Runs the account flows end to end under Robolectric, starting from the venue home activity. All
 * tests but the date-of-birth one go through venueHome, which resets sign-in and cached preference
 * state and then opens the home. They then select the account tab with accountEntry, wait for the
 * fragment it shows with shown, and build each activity that a click started from the intent
 * recorded by the application shadow (started). All waiting goes through await, which idles the
 * main looper and polls, so network and coroutine results become visible. onWorker runs suspend
 * calls on another thread while await keeps the looper served. A local server is started once per
 * class and shared by all its tests.
 */
package com.renvodex.android.te2.user

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.renvodex.android.te2.user.activity.EditPasswordActivity
import com.renvodex.android.te2.user.activity.EditProfileActivity
import com.renvodex.android.te2.user.activity.ForgotPasswordActivity
import com.renvodex.android.te2.user.activity.ForgotPasswordVerificationActivity
import com.renvodex.android.te2.user.activity.SignInActivity
import com.renvodex.android.te2.user.activity.SignUpActivity
import com.renvodex.android.te2.user.fragment.AccountOverviewFragment
import com.renvodex.android.te2.user.fragment.EditProfileFragment
import com.renvodex.android.te2.user.fragment.PreSignInFragment
import com.renvodex.android.te2.user.fragment.signup.SignUpViewModel
import com.renvodex.android.te2.user.incomplete.IncompleteAccountActivity
import io.te2.defaults.BaseNavigationActivity
import io.te2.refapp.NavigationActivity
import io.te2.refapp.RefApplication
import io.te2.refapp.awaitVenueSettled
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.StandInServer
import stubs.server.UserRoutes
import te2.io.userpreferences.UserPreferencesModule
import te2.io.userpreferences.UserPreferencesRepository
import te2.io.userpreferences.sign_up.PreferencesSignUpActivity

/**
 * The account jobs from program B's start (RefApplication on the stand-in server, a venue's home): each test selects
 * the home's account entry and goes on through the screens that the user module's graph opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
class AccountJobsFromStartTest {

    /**
     * Signs up with questionnaire set, so signUp waits for the venue's questionnaire and returns
     * the intent of the PreferencesSignUpActivity it started; the test answers it and checks what
     * was stored.
     */
    @Test
    fun signUpThenThePreferencesQuestionnaire() {
        venueHome { home ->
            val questionnaire = signUp(shown(accountEntry(home)), "grace@example.com", "Secret1!", questionnaire = true)!!
            // signUp returns only after SignUpActivity finishes, so the controller must already
            // report a signed-in account.
            assertTrue(controller().isUserSignedIn)
            // the account entry now shows the new account's overview
            val overview = shown<AccountOverviewFragment>(accountEntry(home))
            // text matches by substring, so this waits until any TextView in the overview contains
            // the first name that signUp typed.
            await<View>("the greeting") { text(overview.requireView(), "Grace") }

            // the questionnaire that the sign-up opened: the venue's questions, answered and sent
            val activity = Robolectric.buildActivity(PreferencesSignUpActivity::class.java, questionnaire).setup().get()
            // Built from the intent that signUp returned, which is non-null because questionnaire
            // is true.
            val questions = activity.findViewById<RecyclerView>(te2.io.userpreferences.R.id.recyclerview_questions)!!
            // The adapter is set once the questions load; await keeps polling while it is null.
            await("the questions") { questions.adapter }
            // Forces a measure and layout pass so the recycler binds its item views before views()
            // walks the tree.
            layOut(questions)
            // first throws if no bound button reads "Extreme", which fails the test.
            views(questions).filterIsInstance<Button>().first { it.text == "Extreme" }.performClick()
            activity.findViewById<View>(te2.io.userpreferences.R.id.preferences_done_button)!!.performClick()
            // takeIf turns false into null, so await keeps polling until the activity is
            // finishing.
            await("the answers to be sent") { activity.isFinishing.takeIf { it } }
            // The stored questionnaire is read through a suspend call, so it runs on a worker
            // thread while the main looper is served.
            val saved = onWorker { UserPreferencesModule.getPreferencesVenueData("REF_PARK") }.questions
            // Expects exactly one selected answer in the first question, with the lowercase key
            // "extreme" behind the "Extreme" button.
            assertEquals(listOf("extreme"), saved[0].answers.filter { it.isSelected }.map { it.key })
        }
    }

    /**
     * Edits the first name in the overview's profile editor, then changes the password through
     * EditPasswordActivity.
     */
    @Test
    fun theProfileEditorChangesTheNameAndThePassword() {
        venueHome { home ->
            signUp(shown(accountEntry(home)), "ada@example.com", "Secret1!")
            val account = accountEntry(home)
            shown<AccountOverviewFragment>(account).requireView().findViewById<View>(R.id.overviewEditProfileLink).performClick()
            val editor = shown<EditProfileFragment>(account)
            // The field is filled asynchronously; waiting for the signed-up name shows that the
            // profile has loaded and will not overwrite the new text.
            val firstName = await("the profile") {
                editor.requireView().findViewById<EditText>(R.id.firstNameEditText).takeIf { it.text.toString() == "Grace" }
            }
            firstName.setText("Ada")
            editor.requireView().findViewById<View>(R.id.saveButton).performClick()
            // shown re-reads the primary navigation fragment, so this waits until the save has
            // navigated back to the overview.
            val overview = shown<AccountOverviewFragment>(account)
            await<View>("the new name") { text(overview.requireView(), "Ada") }

            // the profile editor's password link: the current password and a new one
            overview.requireView().findViewById<View>(R.id.overviewEditProfileLink).performClick()
            // The password link starts an activity rather than navigating inside the graph, so its
            // intent is taken from the application's started activities.
            shown<EditProfileFragment>(account).requireView().findViewById<View>(R.id.editPasswordLink).performClick()
            val password = Robolectric.buildActivity(EditPasswordActivity::class.java, started(EditPasswordActivity::class.java)).setup().get()
            // Fields are taken in view-tree order: the first gets the current password, the second
            // the new one.
            val fields = views(password.window.decorView).filterIsInstance<EditText>()
            fields[0].setText("Secret1!")
            fields[1].setText("Another2!")
            // single() requires exactly one Button in the window.
            views(password.window.decorView).filterIsInstance<Button>().single().performClick()
            await("the password change") { password.isFinishing.takeIf { it } }
            // signInError signs in through the controller directly; a null error means the new
            // password was accepted.
            assertEquals(null, signInError("ada@example.com", "Another2!"))
        }
    }

    /**
     * Signs out from the overview, then signs in again: first with an empty password, then with a
     * wrong one, then with the right one.
     */
    @Test
    fun signOutFromTheOverviewThenSignInAgainPastTheFieldErrors() {
        venueHome { home ->
            signUp(shown(accountEntry(home)), "alan@example.com", "Secret1!")
            val overview = shown<AccountOverviewFragment>(accountEntry(home))
            // Finds a TextView whose text contains the sign-out label.
            var signOut: View? = await("the sign-out entry") { text(overview.requireView(), home.getString(R.string.te2_user_sign_out)) }
            // The label itself may not be clickable, so this walks up the parents to the first
            // view with a click listener; if none has one, signOut ends as null and the next line
            // throws.
            while (signOut != null && !signOut.hasOnClickListeners()) signOut = signOut.parent as? View
            signOut!!.performClick()
            // Sign-out completes asynchronously, so this polls until the controller reports no
            // account.
            await("the sign-out") { (!controller().isUserSignedIn).takeIf { it } }

            // After sign-out the account entry shows the pre-sign-in fragment again.
            val signIn = openSignIn(shown(accountEntry(home)))
            signIn.findViewById<EditText>(R.id.sign_in_email_edit_text)!!.setText("alan@example.com")
            // an empty password marks its field and sends nothing; a wrong one shows the module's error
            signIn.findViewById<View>(R.id.sign_in_button)!!.performClick()
            // Runs pending main-looper work so that the field check's result is visible before the
            // assertions.
            idle()
            assertTrue(signIn.findViewById<TextInputLayout>(R.id.sign_in_password_text_input_layout)!!.isErrorEnabled)
            // No dialog shows that the empty password produced no refusal from the back end.
            assertNull(ShadowAlertDialog.getLatestAlertDialog())
            signIn.findViewById<EditText>(R.id.sign_in_password_edit_text)!!.setText("Wrong1!")
            signIn.findViewById<View>(R.id.sign_in_button)!!.performClick()
            val refused = await("the refusal") { ShadowAlertDialog.getLatestAlertDialog() }
            // The refusal's message must be the module's incorrect-credentials string.
            assertEquals(signIn.getString(R.string.te2_user_error_incorrect_credentials), shadowOf(refused).message.toString())
            assertFalse(controller().isUserSignedIn)
            refused.dismiss()

            signIn.findViewById<EditText>(R.id.sign_in_password_edit_text)!!.setText("Secret1!")
            signIn.findViewById<View>(R.id.sign_in_button)!!.performClick()
            await("the sign-in") { signIn.isFinishing.takeIf { it } }
            // The activity reports the signed-in result code to its caller.
            assertEquals(SignInActivity.SignInResult.RESULT_SIGNED_IN.VALUE, shadowOf(signIn).resultCode)
            assertTrue(controller().isUserSignedIn)
        }
    }

    /**
     * Resets a forgotten password with the code that the server holds for the address, then checks
     * that the reset signed in.
     */
    @Test
    fun aForgottenPasswordIsResetWithTheMailedCode() {
        venueHome { home ->
            signUp(shown(accountEntry(home)), "edsger@example.com", "Secret1!")
            // Signs out through the controller directly, without the overview.
            controller().notifyUserSignOut()
            val signIn = openSignIn(shown(accountEntry(home)))
            signIn.findViewById<EditText>(R.id.sign_in_email_edit_text)!!.setText("edsger@example.com")
            signIn.findViewById<View>(R.id.forgotPasswordButton)!!.performClick()
            // The forgot-password button starts its activity for a result, so its intent is read
            // from the sign-in activity's shadow rather than from the application.
            val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java,
                shadowOf(signIn).nextStartedActivityForResult.intent).setup().get()
            forgot.findViewById<View>(R.id.submit)!!.performClick()
            val verification = Robolectric.buildActivity(ForgotPasswordVerificationActivity::class.java,
                started(ForgotPasswordVerificationActivity::class.java)).setup().get()
            // The code is read from the server's routes for this address.
            verification.findViewById<EditText>(R.id.otp_edit_text)!!.setText(UserRoutes.mailedCode("edsger@example.com"))
            verification.findViewById<EditText>(R.id.password_edit_text)!!.setText("Another2!")
            verification.findViewById<View>(R.id.submit_button)!!.performClick()
            await("the reset") { verification.isFinishing.takeIf { it } }
            assertEquals(Activity.RESULT_OK, shadowOf(verification).resultCode)
            // the reset signs in with the new password
            assertTrue(controller().isUserSignedIn)
        }
    }

    /**
     * An account created without a phone is asked to complete its profile after sign-in; the phone
     * entered there must reach the stored profile.
     */
    @Test
    fun anAccountWithoutThePhoneTheVenueRequiresIsAskedForItAfterTheSignIn() {
        venueHome { home ->
            // an account that the back end holds without a phone
            val connection = URL("http://127.0.0.1:8787/identity/v2/accounts").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use {
                it.write("""{"accountId":"king@example.com","credential":"Secret1!","profile":{"firstName":"Ada","lastName":"King"}}""".toByteArray())
            }
            // The server must answer 201 before the sign-in can find the account.
            assertEquals(201, connection.responseCode)
            val signIn = openSignIn(shown(accountEntry(home)))
            signIn.findViewById<EditText>(R.id.sign_in_email_edit_text)!!.setText("king@example.com")
            signIn.findViewById<EditText>(R.id.sign_in_password_edit_text)!!.setText("Secret1!")
            signIn.findViewById<View>(R.id.sign_in_button)!!.performClick()
            // the program's settings require a phone: once signed in, the program asks for it
            Robolectric.buildActivity(IncompleteAccountActivity::class.java, started(IncompleteAccountActivity::class.java)).setup().get()
                .findViewById<View>(R.id.completeNowButton).performClick()
            // The complete-now button starts EditProfileActivity; its intent is taken from the
            // application's started activities.
            val editor = Robolectric.buildActivity(EditProfileActivity::class.java, started(EditProfileActivity::class.java)).setup().get()
            // Waits until the editor has loaded the first name that the POST gave the account.
            await("the profile") { editor.findViewById<EditText>(R.id.firstNameEditText).takeIf { it.text.toString() == "Ada" } }
            editor.findViewById<EditText>(R.id.phoneTextInputEditText).setText("5551234567")
            editor.findViewById<View>(R.id.saveButton).performClick()
            await("the save") { editor.isFinishing.takeIf { it } }
            // Reads the profile back through the controller's suspend call off the main thread.
            assertEquals("5551234567", onWorker { controller().retrieveUserProfileAsync() }.phone)
        }
    }

    /**
     * Runs the view model alone, with no activity, under a default Arabic locale.
     */
    @Test
    fun theSignUpSendsTheDateOfBirthInWesternDigitsInAnArabicLocale() {
        // Locale.setDefault is JVM-wide, so the old default is saved and restored in finally to
        // keep it from leaking into later tests.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("ar"))
        try {
            val viewModel = SignUpViewModel()
            // Calendar.MARCH names the month, since GregorianCalendar months are zero-based; the
            // expected text uses ASCII digits whatever the default locale.
            viewModel.setSelectedDate(GregorianCalendar(1990, Calendar.MARCH, 5).time)
            assertEquals("1990-03-05", viewModel.formattedDateOfBirthToApi())
        } finally {
            Locale.setDefault(locale)
        }
    }

    private fun controller() = UserModule.getInstance().userModuleController

    /**
     * Clicks the pre-sign-in fragment's sign-in button, then builds and sets up the SignInActivity
     * from the intent that the click started.
     */
    private fun openSignIn(preSignIn: PreSignInFragment): SignInActivity {
        preSignIn.requireView().findViewById<Button>(R.id.sign_in_button).performClick()
        return Robolectric.buildActivity(SignInActivity::class.java, started(SignInActivity::class.java)).setup().get()
    }

    /** Signs in below the screens: the error of a failed sign-in, or null. */
    private fun signInError(email: String, password: String): Throwable? {
        // test() subscribes an observer that records every value and error.
        val signIn = controller().getSignInObservable(email, password).test()
        // Waits until either a value or an error has arrived; returns the first error, or null on
        // success.
        await("the sign-in") { (signIn.valueCount() + signIn.errorCount()).takeIf { it > 0 } }
        return signIn.errors().firstOrNull()
    }

    /**
     * Lists the view and all its descendants depth-first in pre-order, with the root first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Signs up from the pre-sign-in screen; the program's settings then open the preferences questionnaire. */
    private fun signUp(preSignIn: PreSignInFragment, email: String, password: String, questionnaire: Boolean = false): Intent? {
        preSignIn.requireView().findViewById<Button>(R.id.sign_up_button).performClick()
        val activity = Robolectric.buildActivity(SignUpActivity::class.java, started(SignUpActivity::class.java)).setup().get()
        activity.findViewById<EditText>(R.id.firstNameEditText).setText("Grace")
        activity.findViewById<EditText>(R.id.lastNameEditText).setText("Hopper")
        activity.findViewById<EditText>(R.id.emailEditText).setText(email)
        activity.findViewById<EditText>(R.id.passwordEditText).setText(password)
        activity.findViewById<EditText>(R.id.phoneTextInputEditText).setText("5551234567")
        val submit = activity.findViewById<Button>(R.id.submitButton)!!
        // The submit button's label decides whether the sign-up goes on to the questionnaire, so
        // the click waits until the venue's questions are stored and the label has changed to
        // continue.
        if (questionnaire) {
            // the home loads the venue's questionnaire as well: once it is stored, the sign-up's check reads it back
            await("the venue's questionnaire") {
                onWorker { UserPreferencesModule.venuePreferencesExist(UserModule.getInstance().baseModuleConfig.venueId) }.takeIf { it }
            }
            await("the questionnaire's turn") { submit.takeIf { it.text == activity.getString(R.string.te2_user_continue) } }
        }
        submit.performClick()
        // Finishing marks the sign-up as done.
        await("the sign-up to end") { activity.isFinishing.takeIf { it } }
        return if (questionnaire) started(PreferencesSignUpActivity::class.java) else null
    }

    /** The next screen of this kind that the program started (the sign-up may also have opened the questionnaire). */
    private fun started(screen: Class<*>): Intent = await(screen.simpleName) {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == screen.name }
    }

    /**
     * Opens the venue home for REF_PARK, resets the state an earlier test may have left, and runs
     * block; use closes the controller after block returns or throws.
     */
    private fun venueHome(block: (NavigationActivity) -> Unit) {
        awaitVenueSettled()
        val intent = BaseNavigationActivity.startVenueHomeIntent(RuntimeEnvironment.getApplication(), "REF_PARK", true)
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use { home ->
            // an earlier test of this class may have left its account signed in
            if (controller().isUserSignedIn) controller().notifyUserSignOut()
            // the home has settled on its venue, whose questionnaire the sign-up looks for
            awaitVenueSettled("REF_PARK")
            // the preferences repository is one object for every start in this JVM, and the clock restarts with each:
            // the fetch times kept from an earlier start would send the sign-up's check to that start's cache files
            (UserPreferencesRepository::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }
                .get(UserPreferencesRepository) as SharedPreferences).edit().clear().commit()
            block(home.get())
        }
    }

    /** Selects the account entry of the home's bottom navigation: the user module's graph. */
    private fun accountEntry(home: NavigationActivity): NavHostFragment {
        // Selecting the item triggers the bottom navigation's listener; idle runs the fragment
        // transaction it posts.
        home.bottomNavigationView!!.selectedItemId = io.te2.refapp.R.id.action_nav_user
        idle()
        // The cast throws if the container holds any other fragment.
        return home.supportFragmentManager.findFragmentById(io.te2.refapp.R.id.container) as NavHostFragment
    }

    /**
     * Waits until the host's primary navigation fragment has type T; the class's simple name
     * labels the timeout.
     */
    private inline fun <reified T : Fragment> shown(host: NavHostFragment): T =
        await(T::class.java.simpleName) { host.childFragmentManager.primaryNavigationFragment as? T }

    private fun layOut(view: View) {
        // Width exactly 1080, height at most 5000; the layout then uses the measured height.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    /**
     * Depth-first substring search that returns the first matching TextView, or null.
     */
    private fun text(view: View, text: String): View? = when {
        view is TextView && view.text.toString().contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it), text) }
        else -> null
    }

    /** Runs a suspend call off the main thread while the main looper is served. */
    private fun <T> onWorker(block: suspend () -> T): T {
        // runBlocking occupies only the worker; await keeps idling the main looper, so work that
        // the call posts to the main thread can still finish.
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }
        await("the call") { future.takeIf { it.isDone } }
        // get rethrows a failure of the block wrapped in an ExecutionException.
        return future.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles the main looper, then polls every 10 ms for up to 30 seconds of wall time; returns the
     * first non-null value or fails with "no" plus what.
     */
    private fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
    }

    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(8787) }

        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}
