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
import app.navigation.AccountConfirmationRoute
import app.navigation.AccountTarget
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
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
 * Program A from its start: the sign-in of an account whose mailed code has not confirmed it yet opens the account
 * confirmation screen; a wrong code shows the error and leaves the account unconfirmed, the mailed one confirms it,
 * signs in and goes on home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class AccountConfirmationFromStartTest {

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

    /** Types into the text field tagged so (or inside the node tagged so), focusing an empty one first as a tap would. */
    private fun MainActivity.type(text: String, tag: String) {
        val tagged = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        val field = generateSequence(listOf(tagged)) { level -> level.flatMap { it.children }.ifEmpty { null } }
            .flatten().first { SemanticsActions.SetText in it.config }
        if (field.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty()) field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        step()
    }

    /** One frame: the clock moves on 20 ms and the looper runs what is due. */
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
    fun anUnconfirmedAccountIsConfirmedByTheMailedCodeFromSignIn() {
        runBlocking {
            val attributes = listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "ivy@example.com"))
            Amplify.Auth.signUp("ivy@example.com", "Passw0rd!", AuthSignUpOptions.builder().userAttributes(attributes).build())
            Amplify.Auth.signOut()
        }
        ShadowChoreographer.setPaused(true)
        chooseParkBeforeStart()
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
            activity.type("ivy@example.com", "input_email")
            activity.type("Passw0rd!", "input_password")
            activity.click("button_sign_in")
            awaitMain { navController.currentDestination?.route == AccountConfirmationRoute.INSTANCE.key }
            repeat(60) { step() }
            assertTrue(activity.texts().toString(), "Check your e-mail" in activity.texts())

            val code = Amplify.Auth.deliveredCode("ivy@example.com")!!
            activity.type(if (code == "000000") "111111" else "000000", "input_code")
            awaitMain { "Enter the 6-digit code from the e-mail" in activity.texts() }
            assertFalse(runBlocking { Amplify.Auth.fetchAuthSession().isSignedIn })

            activity.type(code, "input_code")
            awaitMain { navController.currentDestination?.route == "home" }
            assertTrue(runBlocking { Amplify.Auth.fetchAuthSession().isSignedIn })
        }
    }
}
