// Stand-in of Amplify's user attributes (see com/amplifyframework/kotlin/core/Amplify.kt).
package com.amplifyframework.auth

/** One attribute of a user, such as the email or a custom: attribute. */
data class AuthUserAttribute(val key: AuthUserAttributeKey, val value: String)

/** The name of a user attribute; two keys are equal when their names are. */
data class AuthUserAttributeKey(val keyString: String) {
    companion object {
        @JvmStatic fun custom(key: String) = AuthUserAttributeKey(if (key.startsWith("custom:")) key else "custom:$key")
        @JvmStatic fun email() = AuthUserAttributeKey("email")
        @JvmStatic fun givenName() = AuthUserAttributeKey("given_name")
        @JvmStatic fun familyName() = AuthUserAttributeKey("family_name")
        @JvmStatic fun phoneNumber() = AuthUserAttributeKey("phone_number")
        @JvmStatic fun birthdate() = AuthUserAttributeKey("birthdate")
    }
}

/** The signed-in user. */
class AuthUser(val userId: String, val username: String)

/** The session: signed in or not. */
open class AuthSession(val isSignedIn: Boolean)
