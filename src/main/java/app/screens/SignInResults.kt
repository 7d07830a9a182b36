package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import app.auth.model.SignInResult
import com.amplifyframework.auth.AuthException
import com.amplifyframework.kotlin.core.Amplify

/**
 * The account's sign-in as the sign-in screen finds it when it opens:
 * null until the session is checked, then whether someone is signed in (a failed check counts as signed out, as
 * `app.auth.CheckSignInStatus` has it).
 */
@Composable
fun rememberSignInResult(): State<SignInResult?> = produceState<SignInResult?>(null) {
    value = try {
        SignInResult(Amplify.Auth.fetchAuthSession().isSignedIn, null, null, "")
    } catch (e: AuthException) {
        SignInResult(false, null, e.message, "")
    }
}
