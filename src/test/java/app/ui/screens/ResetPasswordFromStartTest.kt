package app.ui.screens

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
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.AccountTarget
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock

/**
 * Program A from its start: sign-in's forgotten-password link opens the forgot-password screen, whose e-mail gets the
 * reset code; the code screen takes the mailed code, the new password's screen the new password, and the password
 * updated screen opens sign-in, where the new password signs in. Each screen's error path is passed on the way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ResetPasswordFromStartTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun MainActivity.nodes(): List<SemanticsNode> =
        findRoot(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun MainActivity.texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    private fun MainActivity.click(tag: String) {
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!.invoke()
        step()
    }

    /** Types into the text field tagged so (or inside the node tagged so); an empty one is focused first, as a tap
     * would (a field with text is not: the paused frames leave its text unmeasured, which focusing would read). */
    private fun MainActivity.type(text: String, tag: String) {
        val tagged = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        val field = generateSequence(listOf(tagged)) { level -> level.flatMap { it.children }.ifEmpty { null } }
            .flatten().first { SemanticsActions.SetText in it.config }
        if (field.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty()) field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        step()
    }

    /** Waits until the nav host shows the route, and its screen has come in (the one before it gone). */
    private fun MainActivity.awaitRoute(navController: NavHostController, route: String) {
        awaitMain { navController.currentDestination?.route == route }
        repeat(60) { step() }
    }

    /** One frame: the clock moves on 20 ms and the looper runs what is due (the choreographer is paused, so a
     * focused field's blinking cursor does not keep the looper busy). */
    private fun step() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(20))
        shadowOf(Looper.getMainLooper()).idle()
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
    fun aForgottenPasswordIsResetByTheMailedCodeFromSignIn() {
        runBlocking {
            val attributes = listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "hal@example.com"))
            Amplify.Auth.signUp("hal@example.com", "Old-passw0rd", AuthSignUpOptions.builder().userAttributes(attributes).build())
            Amplify.Auth.confirmSignUp("hal@example.com", Amplify.Auth.deliveredCode("hal@example.com")!!)
            Amplify.Auth.signOut()
        }
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
            val activity = controller.get()
            val navController = NavHostController(activity).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
            }
            activity.setContent { MainContent(activity, navController) }
            step()
            activity.navigationDispatcher.navigateToAction(AccountTarget)
            step()
            activity.click("button_forgot_password")
            activity.awaitRoute(navController, "forgotPassword")

            activity.type("hal@", "input_email")
            activity.click("button_send_code")
            awaitMain { "Please enter a valid email address." in activity.texts() }
            activity.type("hal@example.com", "input_email")
            val mailed = Amplify.Auth.deliveredCode("hal@example.com")
            activity.click("button_send_code")
            activity.awaitRoute(navController, "resetPasswordVerification")
            val code = Amplify.Auth.deliveredCode("hal@example.com")!!
            assertTrue(code != mailed)

            activity.type(if (code == "000000") "111111" else "000000", "input_code")
            awaitMain { "Something went wrong. Please try again." in activity.texts() }
            activity.type(code, "input_code")
            activity.awaitRoute(navController, "createPassword")

            activity.type("passw0rd", "input_password")
            activity.click("button_save_password")
            awaitMain { activity.texts().any { it.startsWith("Use at least 8 characters") } }
            activity.type("New-passw0rd", "input_password")
            activity.click("button_save_password")
            activity.awaitRoute(navController, "passwordUpdated")

            activity.click("button_sign_in")
            awaitMain { navController.currentDestination?.route == AccountTarget.key }
            assertTrue(runBlocking { Amplify.Auth.signIn("hal@example.com", "New-passw0rd").isSignedIn })
        }
    }
}
