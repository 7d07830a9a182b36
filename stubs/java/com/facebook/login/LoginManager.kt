package com.facebook.login

import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

/**
 * Stand-in for Facebook Login's LoginManager (no Facebook sign-in here): nobody is signed in through it. A login
 * ends as cancelled for the callbacks registered, and signing out has nothing to end.
 */
class LoginManager private constructor() {

    private val callbacks = mutableListOf<FacebookCallback<LoginResult>>()

    fun logOut() = Unit

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        (callbackManager as? CallbackManager.Impl)?.callbacks?.add(callback)
        callbacks.add(callback)
    }

    fun logInWithReadPermissions(fragment: Fragment, permissions: Collection<String>) {
        callbacks.toList().forEach { it.onCancel() }
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
