package app.ui.compose2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.AccountTarget
import app.navigation.Profile
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.MainContent
import com.zenvinix.mobile.cedarfair.view.profile.ProfileViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Program A from its start: the sign-in route opens the sign-in screen (its view model from the activity's factory);
 * a wrong password shows the pool's error on the screen, the right one signs in and the screen goes back home; the
 * profile route then shows the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SignInScreenFromStartTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun MainActivity.nodes(): List<SemanticsNode> =
        findRoot(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun MainActivity.node(tag: String) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun MainActivity.texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    /** Runs the main looper until the condition holds. */
    private fun awaitMain(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun signInRouteShowsTheScreenAndSigningInThroughItShowsTheAccount() {
        runBlocking {
            val attributes = listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "fay@example.com"), AuthUserAttribute(AuthUserAttributeKey.givenName(), "Fay"),
                AuthUserAttribute(AuthUserAttributeKey.familyName(), "Lee"))
            Amplify.Auth.signUp("fay@example.com", "Passw0rd!", AuthSignUpOptions.builder().userAttributes(attributes).build())
            Amplify.Auth.confirmSignUp("fay@example.com", Amplify.Auth.deliveredCode("fay@example.com")!!)
            Amplify.Auth.signOut()
        }
        chooseParkBeforeStart()
        Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
            val activity = controller.get()
            val navController = NavHostController(activity).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
            }
            activity.setContent { MainContent(activity, navController) }
            shadowOf(Looper.getMainLooper()).idle()
            activity.navigationDispatcher.navigateToAction(AccountTarget)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(AccountTarget.key, navController.currentDestination?.route)
            assertTrue(activity.texts().toString(), "Welcome back" in activity.texts())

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
