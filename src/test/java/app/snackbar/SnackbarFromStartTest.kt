/*
 * Drives a sign-up through the running app and checks how its refusal is shown. An account is
 * first registered with Amplify Auth under the same e-mail, so the form's later sign-up is
 * refused. The test then opens AboutRoute, fills the tagged fields, sets the birth date through
 * SignUpViewModel and taps the sign-up button. It waits for the message and the word Error to
 * appear, then for the message to disappear.
 */
package app.snackbar

import androidx.lifecycle.ViewModelProvider
import app.navigation.AboutRoute
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.type
import androidx.compose.ui.semantics.SemanticsActions
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import signup.DateSelected

/**
 * Program A from its start: a sign-up that the account service refuses (the e-mail is taken) shows its message in
 * the app's snackbar host, drawn as an error (SnackbarContent's error kind, titled "Error"), and the snackbar goes away
 * after its short duration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SnackbarFromStartTest {

    @Test
    fun aRefusedSignUpShowsItsMessageInASnackbarThatGoesAway() {
        // The first sign-up runs and blocks until Amplify answers, before the app starts, so the
        // account already exists when the form submits the same address.
        runBlocking {
            Amplify.Auth.signUp("ann@example.com", "Passw0rd!", AuthSignUpOptions.builder()
                .userAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "ann@example.com"))).build())
        }
        ShadowChoreographer.setPaused(true)
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            step()
            activity.navigationDispatcher.navigateToAction(AboutRoute)
            awaitRoute(navController, AboutRoute.key)
            activity.type("Ann", "input_first_name")
            activity.type("Lee", "input_last_name")
            activity.type("ann@example.com", "input_email")
            activity.type("Passw0rd!", "input_password")
            // The birth date goes to the view model as an action instead of through a picker; it
            // carries epoch milliseconds for the start of that day in UTC.
            ViewModelProvider(navController.currentBackStackEntry!!)[SignUpViewModel::class.java]
                .actionHandler(DateSelected(LocalDate.of(1990, 1, 2).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()))
            step()
            // Both texts must be absent before the tap, so the later checks show that they came
            // from the refused sign-up.
            assertFalse("User already exists" in activity.texts())
            assertFalse("Error" in activity.texts())

            // This calls the button's OnClick semantics action directly, with no touch event; a
            // node without that action fails here on the non-null assertion.
            activity.node("button_sign_up").config[SemanticsActions.OnClick].action!!.invoke()
            awaitMain { "User already exists" in activity.texts() }
            assertTrue("Error" in activity.texts())
            // This wait passes only once the message has left the screen, which shows the snackbar
            // dismissed itself.
            awaitMain { "User already exists" !in activity.texts() }
        }
    }
}
