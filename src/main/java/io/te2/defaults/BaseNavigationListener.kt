/*
 * Callbacks a navigation host implements to react to login or sign-up and to update its screens
 * and title.
 */
package io.te2.defaults

import androidx.appcompat.app.AppCompatActivity

interface BaseNavigationListener {
    fun onLoginSuccess()
    fun onSignUpSuccess()
    fun resetUserModuleFragment()
    fun showCarFinder(activity: AppCompatActivity?)
    fun showMessagesOnResume()
    fun showTitle(title: String?, showBack: Boolean)
}
