package app.session

/**
 * Where the session's tokens are kept, implemented by app.network2.SharedPrefsStore (the "session" preferences), which
 * the token manager reads through; the app's graph also names it session.SessionManager.
 */
interface SessionManager {
    /** Keeps the Cognito tokens of the user who signed in (SignInFlow). */
    fun setCognitoCredentials(refreshToken: String, accessToken: String, idToken: String)

    /** Forgets the signed-in user's tokens (SignOutFlow). */
    fun logout()
}
