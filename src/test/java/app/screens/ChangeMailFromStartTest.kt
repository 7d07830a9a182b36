package app.screens

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.navigation.ChangeEmailRoute
import app.navigation.EditProfileRoute
import app.navigation.Profile
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.view.profile.ProfileViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import profile.ProfileAction

/**
 * Program A from its start: the profile's edit screen opens the change-of-e-mail sheet with the current address; the
 * new one is checked once its field loses focus (the submit button clears it): empty and malformed addresses show the
 * code's errors, a good one none; the sheet's back returns to the edit screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ChangeMailFromStartTest {

    /** The sheet's node tagged [tag]: the edit screen under the sheet has fields and a back button of the same tags. */
    private fun MainActivity.sheetNode(tag: String) = nodes().last { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Focuses the new address's field, as a tap would, types [text] into it and sends the sheet. */
    private fun MainActivity.submit(text: String) {
        val field = sheetNode("input_email").let { tagged -> (listOf(tagged) + tagged.children).first { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        step()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        step()
        tap("button_submit")
    }

    @Test
    fun theSheetChecksTheNewAddress() {
        runBlocking { signUpAndSignIn("ivo@example.com", "Ivo", "Kos") }
        // A focused field's blinking cursor would keep the looper busy: the frames are stepped instead.
        ShadowChoreographer.setPaused(true)
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            step()
            activity.navigationDispatcher.navigateToAction(Profile.INSTANCE)
            awaitRoute(navController, Profile.INSTANCE.key)
            activity.tap("button_edit_information")
            // The update dialog is a window of its own; its confirm is handed on as its button does.
            ViewModelProvider(navController.currentBackStackEntry!!)[ProfileViewModel::class.java].actionHandler(ProfileAction.OnEditProfileConfirm)
            awaitRoute(navController, EditProfileRoute.INSTANCE.key)
            awaitMain { "ivo@example.com" in activity.texts() }
            activity.tap("button_change_email")
            awaitRoute(navController, ChangeEmailRoute.INSTANCE.key)
            assertEquals("ivo@example.com", activity.node("input_old_mail").let { (listOf(it) + it.children) }
                .firstNotNullOf { it.config.getOrNull(SemanticsProperties.EditableText)?.text })

            activity.submit("")
            awaitMain { "Please enter your email address." in activity.texts() }
            activity.submit("ivo.example.com")
            awaitMain { "Please enter a valid email address." in activity.texts() }
            activity.submit("ivo.new@example.com")
            awaitMain { activity.texts().none { it.startsWith("Please enter") } }

            activity.sheetNode("button_back").config[SemanticsActions.OnClick].action!!.invoke()
            awaitRoute(navController, EditProfileRoute.INSTANCE.key)
        }
    }
}
