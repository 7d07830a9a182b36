package app.auth2

import com.amplifyframework.kotlin.core.Amplify

internal suspend fun fetchUserId() : String? {
    // Any failure yields an empty string rather than null.
    return try {
        Amplify.Auth.getCurrentUser().userId
    } catch (e: Throwable) {
        ""
    }

}
