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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.Profile
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import com.zenvinix.mobile.cedarfair.view.profile.ProfileViewModel
import profile.ProfileAction
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock

/**
 * Program A from its start: a signed-in user's profile opens the edit screen (the update dialog's confirm), which shows
 * the account's names; a save keeps the edits in Cognito and goes back to the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class EditProfileFromStartTest {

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

    private fun MainActivity.value(tag: String) =
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config.getOrNull(SemanticsProperties.EditableText)?.text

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
    fun theProfilesEditScreenSavesTheNamesAndPhone() {
        runBlocking {
            val attributes = listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "cara@example.com"),
                AuthUserAttribute(AuthUserAttributeKey.givenName(), "Cara"), AuthUserAttribute(AuthUserAttributeKey.familyName(), "Diaz"))
            Amplify.Auth.signUp("cara@example.com", "Passw0rd!", AuthSignUpOptions.builder().userAttributes(attributes).build())
            Amplify.Auth.confirmSignUp("cara@example.com", Amplify.Auth.deliveredCode("cara@example.com")!!)
            Amplify.Auth.signIn("cara@example.com", "Passw0rd!")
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
            activity.navigationDispatcher.navigateToAction(Profile.INSTANCE)
            step()
            activity.click("button_edit_information")
            // The update dialog is a window of its own; its confirm is handed on as its button does.
            ViewModelProvider(navController.currentBackStackEntry!!)[ProfileViewModel::class.java].actionHandler(ProfileAction.OnEditProfileConfirm)
            activity.awaitRoute(navController, "editProfile")
            awaitMain { "cara@example.com" in activity.texts() && activity.value("input_first_name") == "Cara" }

            activity.type("Diaz-Lee", "input_last_name")
            activity.type("+15555550100", "input_phone")
            activity.click("button_save")
            activity.awaitRoute(navController, "profile")
            val saved = runBlocking { Amplify.Auth.fetchUserAttributes() }.associate { it.key to it.value }
            assertEquals("Diaz-Lee", saved[AuthUserAttributeKey.familyName()])
            assertEquals("+15555550100", saved[AuthUserAttributeKey.phoneNumber()])
        }
    }
}
