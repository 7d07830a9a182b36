// Stand-in of Amplify's sign-in and sign-up steps (see com/amplifyframework/kotlin/core/Amplify.kt).
package com.amplifyframework.auth.result.step

enum class AuthSignInStep { CONFIRM_SIGN_IN_WITH_NEW_PASSWORD, CONFIRM_SIGN_UP, DONE }

enum class AuthSignUpStep { CONFIRM_SIGN_UP_STEP, DONE }

class AuthNextSignInStep(val signInStep: AuthSignInStep)

class AuthNextSignUpStep(val signUpStep: AuthSignUpStep)
