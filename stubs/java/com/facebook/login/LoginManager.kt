package com.facebook.login

/**
 * Stand-in for Facebook Login's LoginManager (no Facebook sign-in here): nobody is signed in through it, so signing
 * out has nothing to end.
 */
class LoginManager private constructor() {

    fun logOut() = Unit

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
