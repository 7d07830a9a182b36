package app.screens.shared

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
import app.navigation.AboutRoute
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import signup.DateSelected

/**
 * Program A from its start: the sign-up route opens the sign-up screen (its view model from the activity's factory);
 * the form filled in and sent registers the account on the Amplify stand-in, and the form goes on to the mailed code;
 * a filled form that fails its checks shows the error and registers nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SignUpScreenFromStartTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun MainActivity.nodes(): List<SemanticsNode> =
        findRoot(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun MainActivity.node(tag: String) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun MainActivity.texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    /** One frame: the clock moves on 20 ms and the looper runs what is due (the choreographer is paused, so the
     * form's blinking cursor does not keep the looper busy). */
    private fun step() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(20))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.type(tag: String, text: String) {
        node(tag).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        step()
    }

    private fun awaitMain(condition: () -> Boolean) {
        repeat(500) {
            step()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun signUpThroughTheScreenRegistersTheAccountOnceItsChecksPass() {
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
            val activity = controller.get()
            val navController = NavHostController(activity).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
            }
            activity.setContent { MainContent(activity, navController) }
            step()
            activity.navigationDispatcher.navigateToAction(AboutRoute)
            step()
            assertEquals(AboutRoute.key, navController.currentDestination?.route)
            assertTrue(activity.texts().toString(), "Create account" in activity.texts())

            activity.type("input_first_name", "Gus")
            activity.type("input_last_name", "Roy")
            activity.type("input_email", "Gus@Example.com")
            activity.type("input_password", "password")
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

            activity.type("input_password", "Passw0rd!")
            activity.node("button_sign_up").config[SemanticsActions.OnClick].action!!.invoke()
            awaitMain { model.uiState.value.requiresCode }
            assertNotNull(Amplify.Auth.deliveredCode("gus@example.com"))
        }
    }
}
