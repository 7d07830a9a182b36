package session

import app.auth.CognitoAuthDataSource
import app.auth.model.SignInResult
import com.amplifyframework.kotlin.core.Amplify
import requests.RequestFlow

/** The Cognito session that the sign-in screen looks up for the typed user (SignInViewModel.collectAccount). */
class SessionRepository(private val dataSource: CognitoAuthDataSource) {

    /** The session's sign-in status, signed in only when the signed-in user is this one. */
    fun sessionsFor(username: String) = RequestFlow {
        val status = dataSource.checkSignInStatus()
        if (status.isSignedIn && Amplify.Auth.getCurrentUser().username != username) SignInResult(false, null, null, "") else status
    }
}
