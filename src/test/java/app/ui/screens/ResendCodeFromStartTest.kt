/*
 * Signs up an unconfirmed account and signs in through the app to reach the account confirmation
 * route, then exercises the resend button. Each tap must disable the button and deliver a code
 * different from the one before. The main looper's clock is advanced 30 seconds, then 31 more, to
 * show the button is still disabled halfway and enabled again afterwards. The last delivered code,
 * typed into the code field, must take the app home.
 */
package app.ui.screens

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import app.navigation.AccountConfirmationRoute
import app.navigation.AccountTarget
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.type
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Program A from its start: on the account confirmation that an unconfirmed account's sign-in opens, "Resend code"
 * mails a new code and stays closed while its minute's countdown runs; then it opens again, and the code it mailed
 * confirms the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ResendCodeFromStartTest {

    @Test
    fun resendWaitsForItsCountdownThenMailsANewCode() {
        runBlocking {
            val attributes = listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "ray@example.com"))
            Amplify.Auth.signUp("ray@example.com", "Passw0rd!", AuthSignUpOptions.builder().userAttributes(attributes).build())
            Amplify.Auth.signOut()
        }
        // The code delivered at sign-up, captured before any resend so the first resend can be
        // shown to replace it.
        val firstCode = Amplify.Auth.deliveredCode("ray@example.com")
        ShadowChoreographer.setPaused(true)
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            step()
            activity.navigationDispatcher.navigateToAction(AccountTarget)
            step()
            activity.type("ray@example.com", "input_email")
            activity.type("Passw0rd!", "input_password")
            activity.tap("button_sign_in")
            awaitMain { navController.currentDestination?.route == AccountConfirmationRoute.INSTANCE.key }
            repeat(60) { step() }
            // The button counts as open when its semantics carry no Disabled property.
            fun resendOpen() = SemanticsProperties.Disabled !in activity.node("button_resend_code").config

            activity.tap("button_resend_code")
            // A tap must close the button at once, before any looper time is advanced.
            awaitMain { !resendOpen() }
            val code = Amplify.Auth.deliveredCode("ray@example.com")!!
            assertNotEquals(firstCode, code)
            // Advancing the main looper's clock 30 seconds must not be enough. After a frame the
            // button is still disabled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            step()
            assertFalse(resendOpen())
            // Another 31 seconds makes 61 in all since the resend, past the end of the countdown,
            // so the button must open again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            awaitMain { resendOpen() }

            activity.tap("button_resend_code")
            awaitMain { !resendOpen() }
            val nextCode = Amplify.Auth.deliveredCode("ray@example.com")!!
            assertNotEquals(code, nextCode)
            activity.type(nextCode, "input_code")
            awaitMain { navController.currentDestination?.route == "home" }
        }
    }
}
