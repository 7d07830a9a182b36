package app.auth2

import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.kotlin.core.Amplify
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun fetchIdToken(): String? {
    // Returns null when the session is not Cognito, has no token, or the fetch fails; cancellation
    // is rethrown.
    return try {
        (Amplify.Auth.fetchAuthSession() as? AWSCognitoAuthSession)
            ?.userPoolTokensResult
            ?.value
            ?.idToken

    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        null
    }
}
