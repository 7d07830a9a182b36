// Stand-in of the Amplify Android Auth category (AWS Cognito sign-in), which no registry here serves.
// Called members only; see kotlin/core/Amplify.kt for the user pool that does the work.
package com.amplifyframework.auth

/** A failed call of the Auth category. */
open class AuthException(message: String, val recoverySuggestion: String, cause: Throwable? = null) :
    Exception(message, cause)
