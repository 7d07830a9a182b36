// Stand-in of Amplify's sign-up options (see com/amplifyframework/kotlin/core/Amplify.kt).
package com.amplifyframework.auth.options

import com.amplifyframework.auth.AuthUserAttribute

class AuthSignUpOptions(val userAttributes: List<AuthUserAttribute>) {
    class Builder {
        private var attributes: List<AuthUserAttribute> = emptyList()
        fun userAttributes(attributes: List<AuthUserAttribute>) = apply { this.attributes = attributes }
        fun build() = AuthSignUpOptions(attributes)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
