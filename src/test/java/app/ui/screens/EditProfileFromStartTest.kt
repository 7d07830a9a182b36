/*
 * Signs up and signs in an account with first and last names, then opens its profile. It confirms
 * the edit-information dialog through the profile view model and waits on the edit screen until
 * the e-mail and first name have loaded. It then retypes the last name, adds a phone number and
 * saves. Once the route is back on profile, it reads the user attributes from Amplify to check
 * that both values were stored.
 */
package app.ui.screens

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.navigation.Profile
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.type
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
 * Program A from its start: a signed-in user's profile opens the edit screen (the update dialog's confirm), which shows
 * the account's names; a save keeps the edits in Cognito and goes back to the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class EditProfileFromStartTest {

    /**
     * Reads the editable text of the first semantics node with the given test tag. It is null when
     * that node holds no editable text, and first throws if no node carries the tag.
     */
    private fun MainActivity.value(tag: String) =
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config.getOrNull(SemanticsProperties.EditableText)?.text

    @Test
    fun theProfilesEditScreenSavesTheNamesAndPhone() {
        runBlocking { signUpAndSignIn("cara@example.com", "Cara", "Diaz") }
        ShadowChoreographer.setPaused(true)
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            step()
            activity.navigationDispatcher.navigateToAction(Profile.INSTANCE)
            step()
            activity.tap("button_edit_information")
            // The update dialog is a window of its own; its confirm is handed on as its button does.
            ViewModelProvider(navController.currentBackStackEntry!!)[ProfileViewModel::class.java].actionHandler(ProfileAction.OnEditProfileConfirm)
            awaitRoute(navController, "editProfile")
            // Both conditions are needed before typing. The e-mail shows the account has loaded,
            // and the first-name value shows the form was filled from it.
            awaitMain { "cara@example.com" in activity.texts() && activity.value("input_first_name") == "Cara" }

            activity.type("Diaz-Lee", "input_last_name")
            activity.type("+15555550100", "input_phone")
            activity.tap("button_save")
            awaitRoute(navController, "profile")
            // Reads the attributes straight from Amplify rather than from the screen. associate
            // maps each key to its value, and a repeated key keeps the last one.
            val saved = runBlocking { Amplify.Auth.fetchUserAttributes() }.associate { it.key to it.value }
            assertEquals("Diaz-Lee", saved[AuthUserAttributeKey.familyName()])
            assertEquals("+15555550100", saved[AuthUserAttributeKey.phoneNumber()])
        }
    }
}
