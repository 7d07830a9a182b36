/*
 * Checks that CognitoAuthDataSource reports the Amplify session's sign-in state: signed out at
 * first, signed in after sign-up, confirmation and sign-in. On the signed-in check, the user's id
 * goes to Crashlytics and shows up as a single log line under the FirebaseCrashlytics tag.
 */
package app.auth

import android.app.Application
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInStatusTest {

    @Test
    fun signInStatusFollowsTheSessionAndNamesTheUserToTheCrashReporter() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Built as the app component builds it (AppComponent.createAccountStore).
        val source = CognitoAuthDataSource(Dispatchers.IO, SharedPrefsStore(context), FirebaseCrashlytics.getInstance(), ParkDataStore(context))
        // No one has signed in yet, so the status is signed out.
        assertFalse(source.checkSignInStatus().isSignedIn)

        val options = AuthSignUpOptions.builder().userAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "guest@example.com"))).build()
        // The id from sign-up is the one Crashlytics is expected to receive; !! fails the test if
        // sign-up returns none.
        val userId = Amplify.Auth.signUp("guest@example.com", "password123", options).userId!!
        // Confirmation takes the code delivered for that address; !! fails the test if no code was
        // delivered.
        Amplify.Auth.confirmSignUp("guest@example.com", Amplify.Auth.deliveredCode("guest@example.com")!!)
        Amplify.Auth.signIn("guest@example.com", "password123")

        assertTrue(source.checkSignInStatus().isSignedIn)
        // Exactly one line is expected: the signed-out check above logged nothing, so the id is
        // logged only once the user is signed in.
        assertEquals(listOf("user id $userId"), ShadowLog.getLogsForTag("FirebaseCrashlytics").map { it.msg })
    }
}
