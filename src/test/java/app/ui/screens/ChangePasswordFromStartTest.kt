/*
 * Creates and signs in an account, opens the change-password screen from the profile and saves
 * three times. The first save pairs a wrong current password with a weak new one and must show the
 * password rule. The second fixes only the new password and must leave the old one in force. The
 * third uses the real current password and must make the new one work. Each outcome is judged by a
 * direct Amplify sign-in, not by the screen.
 */
package app.ui.screens

import androidx.lifecycle.ViewModelProvider
import app.navigation.Profile
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.type
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.view.profile.changepassword.ChangePasswordViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Program A from its start: a signed-in user's profile opens the change-password screen; a weak new password shows the
 * rule's error once its field loses focus, a wrong current password changes nothing, the right one changes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ChangePasswordFromStartTest {

    /**
     * Tries a direct Amplify sign-in with the given password. Any thrown failure, such as a
     * rejected password, becomes false through runCatching. A success leaves that session signed
     * in.
     */
    private fun signsIn(password: String) = runBlocking {
        runCatching { Amplify.Auth.signIn("dan@example.com", password).isSignedIn }.getOrDefault(false)
    }

    @Test
    fun theProfileChangesThePasswordOnlyWithTheRightCurrentOne() {
        runBlocking { signUpAndSignIn("dan@example.com") }
        ShadowChoreographer.setPaused(true)
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            step()
            activity.navigationDispatcher.navigateToAction(Profile.INSTANCE)
            step()
            activity.tap("button_edit_password")
            awaitRoute(navController, "changePassword")

            activity.type("Wrong-passw0rd", "input_old_password")
            activity.type("weak", "input_new_password")
            // Taken from the current back stack entry, so it is the same entry-scoped instance the
            // change-password screen uses. Its loading flag tells when a save has finished.
            val model = ViewModelProvider(navController.currentBackStackEntry!!)[ChangePasswordViewModel::class.java]
            activity.tap("button_save_password")
            awaitMain { !model.uiState.value.isLoading && activity.texts().any { it.startsWith("Use at least 8 characters") } }
            activity.type("New-passw0rd1", "input_new_password")
            activity.tap("button_save_password")
            awaitMain { !model.uiState.value.isLoading }
            // The save with the wrong current password must not have changed anything, so the new
            // password still fails to sign in.
            assertFalse(signsIn("New-passw0rd1"))

            // Passw0rd! is the account's current password. Only with it does the save go through,
            // as the sign-in check below shows.
            activity.type("Passw0rd!", "input_old_password")
            activity.tap("button_save_password")
            awaitMain { !model.uiState.value.isLoading }
            assertTrue(signsIn("New-passw0rd1"))
        }
    }
}
