/*
 * Creates and confirms an account, then walks the reset flow from the sign-in screen. The flow
 * passes through the forgot-password, verification, create-password and password-updated routes,
 * waiting for each route before going on. At each screen a bad input comes first and its message
 * is checked: an incomplete e-mail, a wrong code and a password the rule refuses. The
 * password-updated screen's button must return to the account route, and a direct Amplify sign-in
 * with the new password must succeed.
 */
package app.ui.screens

import app.navigation.AccountTarget
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.type
import com.zenvinix.mobile.cedarfair.router.tap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Program A from its start: sign-in's forgotten-password link opens the forgot-password screen, whose e-mail gets the
 * reset code; the code screen takes the mailed code, the new password's screen the new password, and the password
 * updated screen opens sign-in, where the new password signs in. Each screen's error path is passed on the way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ResetPasswordFromStartTest {

    @Test
    fun aForgottenPasswordIsResetByTheMailedCodeFromSignIn() {
        runBlocking {
            val attributes = listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "hal@example.com"))
            Amplify.Auth.signUp("hal@example.com", "Old-passw0rd", AuthSignUpOptions.builder().userAttributes(attributes).build())
            // The account is confirmed with its delivered sign-up code, so the reset starts from a
            // confirmed account.
            Amplify.Auth.confirmSignUp("hal@example.com", Amplify.Auth.deliveredCode("hal@example.com")!!)
            Amplify.Auth.signOut()
        }
        ShadowChoreographer.setPaused(true)
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            step()
            activity.navigationDispatcher.navigateToAction(AccountTarget)
            step()
            activity.tap("button_forgot_password")
            awaitRoute(navController, "forgotPassword")

            // An address with nothing after the at sign must be refused with the e-mail validation
            // message.
            activity.type("hal@", "input_email")
            activity.tap("button_send_code")
            awaitMain { "Please enter a valid email address." in activity.texts() }
            activity.type("hal@example.com", "input_email")
            // The code held before sending, the sign-up one here, lets the test prove that the
            // send delivered a new reset code.
            val mailed = Amplify.Auth.deliveredCode("hal@example.com")
            activity.tap("button_send_code")
            awaitRoute(navController, "resetPasswordVerification")
            val code = Amplify.Auth.deliveredCode("hal@example.com")!!
            assertTrue(code != mailed)

            // A guaranteed mismatch: 000000, or 111111 when the real code is 000000. The screen
            // answers it with its generic error text.
            activity.type(if (code == "000000") "111111" else "000000", "input_code")
            awaitMain { "Something went wrong. Please try again." in activity.texts() }
            activity.type(code, "input_code")
            awaitRoute(navController, "createPassword")

            // passw0rd has eight characters yet is refused, so the message is matched only by its
            // opening words.
            activity.type("passw0rd", "input_password")
            activity.tap("button_save_password")
            awaitMain { activity.texts().any { it.startsWith("Use at least 8 characters") } }
            activity.type("New-passw0rd", "input_password")
            activity.tap("button_save_password")
            awaitRoute(navController, "passwordUpdated")

            // The password-updated screen's sign-in button must lead back to the account route.
            activity.tap("button_sign_in")
            awaitMain { navController.currentDestination?.route == AccountTarget.key }
            assertTrue(runBlocking { Amplify.Auth.signIn("hal@example.com", "New-passw0rd").isSignedIn })
        }
    }
}
