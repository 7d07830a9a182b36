package app.screens.shared

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import app.navigation.AboutRoute
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.fill
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.texts
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import signup.DateSelected

/**
 * Program A from its start: the sign-up route opens the sign-up screen (its view model from the activity's factory);
 * the form filled in and sent registers the account on the Amplify stand-in, and the form goes on to the mailed code;
 * a filled form that fails its checks shows the error and registers nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SignUpScreenFromStartTest {

    @Test
    fun signUpThroughTheScreenRegistersTheAccountOnceItsChecksPass() {
        ShadowChoreographer.setPaused(true)
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            step()
            activity.navigationDispatcher.navigateToAction(AboutRoute)
            step()
            assertEquals(AboutRoute.key, navController.currentDestination?.route)
            assertTrue(activity.texts().toString(), "Create account" in activity.texts())

            activity.fill("input_first_name", "Gus")
            activity.fill("input_last_name", "Roy")
            activity.fill("input_email", "Gus@Example.com")
            activity.fill("input_password", "password")
            // The birthday comes from the date picker, a dialog window of its own; its pick is handed on as the
            // dialog's confirm does.
            val model = ViewModelProvider(navController.currentBackStackEntry!!)[SignUpViewModel::class.java]
            model.actionHandler(DateSelected(LocalDate.of(1991, 5, 3).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()))
            step()
            assertEquals("1991-05-03", activity.node("input_birthday").config[SemanticsProperties.EditableText].text)

            // A filled form whose password fails its check shows the error and registers nothing.
            activity.node("button_sign_up").config[SemanticsActions.OnClick].action!!.invoke()
            awaitMain { activity.texts().any { it.startsWith("Use at least 8 characters") } }
            repeat(20) { step() }
            assertFalse(model.uiState.value.requiresCode)
            assertNull(Amplify.Auth.deliveredCode("gus@example.com"))

            activity.fill("input_password", "Passw0rd!")
            activity.node("button_sign_up").config[SemanticsActions.OnClick].action!!.invoke()
            awaitMain { model.uiState.value.requiresCode }
            assertNotNull(Amplify.Auth.deliveredCode("gus@example.com"))
        }
    }
}
