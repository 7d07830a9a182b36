/*
 * Drives the reference host app under Robolectric against a StandInServer on a fixed local port,
 * with only verified sign-ins allowed. The test creates an account over plain HTTP, opens the
 * venue home, switches to the user tab and signs in, which sends the app to code entry.
 * Robolectric does not launch started activities itself. So started pops each screen's intent from
 * the application's started-activity queue, and the test then builds that screen by hand. await
 * drains the main looper until a value appears; the server lives for the whole class.
 */
package com.renvodex.android.te2.user

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.user.activity.AccountVerificationCodeEntryActivity
import com.renvodex.android.te2.user.activity.SignInActivity
import com.renvodex.android.te2.user.activity.ThankYouActivity
import com.renvodex.android.te2.user.fragment.PreSignInFragment
import io.te2.defaults.BaseNavigationActivity
import io.te2.refapp.NavigationActivity
import io.te2.refapp.RefApplication
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import stubs.server.UserRoutes

/**
 * Verification by code from program B's start (RefApplication on the stand-in server, a venue's home, its account
 * entry): the token service refuses an unverified account's sign-in, the sign-in screen opens the verification by
 * the mailed code, and the verified account signs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
class AccountVerificationFromStartTest {

    /**
     * Resets the server's verified-only switch after each test, so a later test starts with
     * unverified sign-ins allowed again.
     */
    @After
    fun verifiedSignInOff() = UserRoutes.setVerifiedSignInOnly(false)

    @Test
    fun anUnverifiedAccountIsVerifiedWithTheMailedCodeThenSignsIn() {
        // Set before the first click so that the token service refuses this unverified account.
        UserRoutes.setVerifiedSignInOnly(true)
        createAccount("barbara@example.com", "Secret1!")
        venueHome { home ->
            shown<PreSignInFragment>(accountEntry(home)).requireView().findViewById<Button>(R.id.sign_in_button).performClick()
            // The intent SignInActivity was started with is used to build the real screen; setup
            // takes it through create, start and resume.
            val signIn = Robolectric.buildActivity(SignInActivity::class.java, started(SignInActivity::class.java)).setup().get()
            signIn.findViewById<EditText>(R.id.sign_in_email_edit_text)!!.setText("barbara@example.com")
            signIn.findViewById<EditText>(R.id.sign_in_password_edit_text)!!.setText("Secret1!")
            signIn.findViewById<View>(R.id.sign_in_button)!!.performClick()

            // The refused sign-in started code entry; the code UserRoutes recorded as mailed is
            // typed in.
            val verification = Robolectric.buildActivity(AccountVerificationCodeEntryActivity::class.java,
                started(AccountVerificationCodeEntryActivity::class.java)).setup().get()
            verification.findViewById<EditText>(R.id.accountVerificationCodeEditText)!!
                .setText(UserRoutes.mailedCode("barbara@example.com"))
            verification.findViewById<View>(R.id.accountVerificationSubmitButton)!!.performClick()
            // The thank-you screen being started marks the code as accepted; that screen itself is
            // never built.
            started(ThankYouActivity::class.java)

            // The same sign-in screen still holds the typed email and password, so clicking again
            // retries with the account now verified.
            signIn.findViewById<View>(R.id.sign_in_button)!!.performClick()
            // takeIf turns false into null, so await keeps polling until the screen finishes
            // itself.
            await("the sign-in") { signIn.isFinishing.takeIf { it } }
            assertEquals(SignInActivity.SignInResult.RESULT_SIGNED_IN.VALUE, shadowOf(signIn).resultCode)
        }
    }

    /** An account made on the account back end (as a sign-up elsewhere would), not yet verified. */
    private fun createAccount(email: String, password: String) {
        // Posts straight to the account endpoint on the port startServer opened, bypassing the
        // app; only 201 is accepted.
        val connection = URL("http://127.0.0.1:8787/identity/v2/accounts").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"accountId\":\"$email\",\"credential\":\"$password\"}".toByteArray()) }
        assertEquals(201, connection.responseCode)
    }

    /**
     * nextStartedActivity removes each intent it returns, so an intent for another screen popped
     * while waiting is dropped; only one whose component class matches ends the wait.
     */
    private fun started(screen: Class<*>): Intent = await(screen.simpleName) {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == screen.name }
    }

    private fun venueHome(block: (NavigationActivity) -> Unit) {
        val intent = BaseNavigationActivity.startVenueHomeIntent(RuntimeEnvironment.getApplication(), "REF_PARK", true)
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use { home ->
            if (UserModule.getInstance().userModuleController.isUserSignedIn) UserModule.getInstance().userModuleController.notifyUserSignOut()
            block(home.get())
        }
    }

    private fun accountEntry(home: NavigationActivity): NavHostFragment {
        // Selecting the user item swaps the container's fragment; idle runs that transaction
        // before the host is looked up.
        home.bottomNavigationView!!.selectedItemId = io.te2.refapp.R.id.action_nav_user
        idle()
        return home.supportFragmentManager.findFragmentById(io.te2.refapp.R.id.container) as NavHostFragment
    }

    /**
     * The cast yields null until the nav host's primary fragment is a T, so await keeps polling.
     */
    private inline fun <reified T : Fragment> shown(host: NavHostFragment): T =
        await(T::class.java.simpleName) { host.childFragmentManager.primaryNavigationFragment as? T }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 30 seconds of rounds: drain the main looper, return the first non-null value, else
     * sleep 10 ms; a timeout fails with, for example, "no ThankYouActivity".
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
        /**
         * Shared by every test in the class: opened once before them on the port the test URLs
         * use, closed after all.
         */
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(8787) }

        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}
