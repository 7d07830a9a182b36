/*
 * Signs up an account without confirming it, then signs in through the app's sign-in screen so
 * that the app opens the account confirmation route instead of home. On that screen a code known
 * to be wrong must show the error text and leave no session. The code that deliveredCode returns
 * for the address must then confirm the account, sign in and reach the home route.
 */
package app.ui.screens

import app.navigation.AccountConfirmationRoute
import app.navigation.AccountTarget
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.type
import com.zenvinix.mobile.cedarfair.router.tap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Program A from its start: the sign-in of an account whose mailed code has not confirmed it yet opens the account
 * confirmation screen; a wrong code shows the error and leaves the account unconfirmed, the mailed one confirms it,
 * signs in and goes on home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class AccountConfirmationFromStartTest {

    @Test
    fun anUnconfirmedAccountIsConfirmedByTheMailedCodeFromSignIn() {
        // Sign-up without confirmSignUp leaves the account unconfirmed. The sign-out makes the app
        // start with no session, so the account route offers the sign-in fields used below.
        runBlocking {
            val attributes = listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "ivy@example.com"))
            Amplify.Auth.signUp("ivy@example.com", "Passw0rd!", AuthSignUpOptions.builder().userAttributes(attributes).build())
            Amplify.Auth.signOut()
        }
        // Pausing Robolectric's choreographer keeps frames from being dispatched on their own. The
        // step calls after each action are where the test lets the UI catch up.
        ShadowChoreographer.setPaused(true)
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            step()
            activity.navigationDispatcher.navigateToAction(AccountTarget)
            step()
            activity.type("ivy@example.com", "input_email")
            activity.type("Passw0rd!", "input_password")
            activity.tap("button_sign_in")
            awaitMain { navController.currentDestination?.route == AccountConfirmationRoute.INSTANCE.key }
            // Sixty more steps let the newly opened confirmation screen settle before its heading
            // text is read.
            repeat(60) { step() }
            assertTrue(activity.texts().toString(), "Check your e-mail" in activity.texts())

            val code = Amplify.Auth.deliveredCode("ivy@example.com")!!
            // Picks a code that cannot match. A delivered 123456 gives 000000, and only a
            // delivered 000000 switches the guess to 111111.
            activity.type(if (code == "000000") "111111" else "000000", "input_code")
            awaitMain { "Enter the 6-digit code from the e-mail" in activity.texts() }
            assertFalse(runBlocking { Amplify.Auth.fetchAuthSession().isSignedIn })

            // Typing the full code is enough to submit it. No button is tapped before the route
            // moves to home.
            activity.type(code, "input_code")
            awaitMain { navController.currentDestination?.route == "home" }
            assertTrue(runBlocking { Amplify.Auth.fetchAuthSession().isSignedIn })
        }
    }
}
