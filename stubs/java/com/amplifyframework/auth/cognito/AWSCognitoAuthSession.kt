// Stand-in of Amplify's Cognito session (see com/amplifyframework/kotlin/core/Amplify.kt).
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthSession

class AWSCognitoUserPoolTokens(val accessToken: String?, val idToken: String?, val refreshToken: String?)

/** A value of the session, or null when there is none (signed out). */
class AuthSessionResult<T>(val value: T?)

class AWSCognitoAuthSession(isSignedIn: Boolean, val userSubResult: AuthSessionResult<String>,
                            val userPoolTokensResult: AuthSessionResult<AWSCognitoUserPoolTokens>) : AuthSession(isSignedIn)
