package app.ui.compose2

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.navigation.AccountTarget
import app.navigation.Profile
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.view.profile.ProfileViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Program A from its start: the sign-in route opens the sign-in screen (its view model from the activity's factory);
 * sign-in with empty fields shows the fields' errors under them and asks nobody; a wrong password shows the pool's error on the screen, the right one signs in and the screen goes back home; the
 * profile route then shows the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SignInScreenFromStartTest {

    @Test
    fun signInRouteShowsTheScreenAndSigningInThroughItShowsTheAccount() {
        runBlocking {
            signUpAndSignIn("fay@example.com", "Fay", "Lee")
            Amplify.Auth.signOut()
        }
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            activity.navigationDispatcher.navigateToAction(AccountTarget)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(AccountTarget.key, navController.currentDestination?.route)
            assertTrue(activity.texts().toString(), "Welcome back" in activity.texts())

            // Sign-in with empty fields: the view model's checks give each field its error, and the pool is not asked.
            val model = ViewModelProvider(navController.currentBackStackEntry!!)[SignInViewModel::class.java]
            activity.node("button_sign_in").config[SemanticsActions.OnClick].action!!.invoke()
            awaitMain { model.uiState.value.errorValidationEmail == R.string.error_emailField_empty }
            assertEquals(R.string.error_pwdField_empty, model.uiState.value.errorValidationPwd)
            step()
            assertEquals("Please enter your email address.", activity.node("error_input_email").text())
            assertEquals("Please enter your password.", activity.node("error_input_password").text())
            assertFalse(activity.texts().toString(), "User does not exist." in activity.texts())

            activity.node("input_email").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("fay@example.com"))
            activity.node("input_password").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Wrong-passw0rd"))
            shadowOf(Looper.getMainLooper()).idle()
            activity.node("button_sign_in").config[SemanticsActions.OnClick].action!!.invoke()
            awaitMain { "Incorrect username or password." in activity.texts() }
            assertFalse(runBlocking { Amplify.Auth.fetchAuthSession().isSignedIn })

            activity.node("input_password").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Passw0rd!"))
            shadowOf(Looper.getMainLooper()).idle()
            activity.node("button_sign_in").config[SemanticsActions.OnClick].action!!.invoke()
            awaitMain { navController.currentDestination?.route == "home" }
            assertTrue(runBlocking { Amplify.Auth.fetchAuthSession().isSignedIn })

            activity.navigationDispatcher.navigateToAction(Profile.INSTANCE)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.texts().toString(), "My information" in activity.texts())
            // The activity is not resumed here (README), so the screen's resume effect is called as a resume would.
            ViewModelProvider(navController.currentBackStackEntry!!)[ProfileViewModel::class.java].onResume()
            awaitMain { "fay@example.com" in activity.texts() }
            assertTrue(activity.texts().toString(), "Fay Lee" in activity.texts())
        }
    }
}
