package app.auth2

import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.kotlin.core.Amplify

internal suspend fun fetchIdToken(): String? {
    // Returns null when the session is not Cognito or has no token, and an empty string on any
    // thrown error.
    return try {
        (Amplify.Auth.fetchAuthSession() as? AWSCognitoAuthSession)
            ?.userPoolTokensResult
            ?.value
            ?.idToken

    } catch (e: Throwable) {
        ""
    }
}
