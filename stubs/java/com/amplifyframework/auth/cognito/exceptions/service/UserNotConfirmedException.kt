// Stand-in of an Amplify Cognito service exception (see com/amplifyframework/kotlin/core/Amplify.kt).
package com.amplifyframework.auth.cognito.exceptions.service

import com.amplifyframework.auth.AuthException

class UserNotConfirmedException(message: String) : AuthException(message, "See the message.")
