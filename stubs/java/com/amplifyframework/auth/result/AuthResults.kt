// Stand-in of Amplify's sign-in and sign-up results (see com/amplifyframework/kotlin/core/Amplify.kt).
package com.amplifyframework.auth.result

import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep

class AuthSignInResult(val isSignedIn: Boolean, val nextStep: AuthNextSignInStep)

class AuthSignUpResult(val isSignUpComplete: Boolean, val nextStep: AuthNextSignUpStep, val userId: String?)
