/*
 * Base plugin listener whose visibility checks default to true and whose hooks do nothing.
 */
package io.te2.usercore

import android.view.View

import com.renvodex.te2.core.model.User

abstract class PluginListener {
    open fun shouldShow() = true

    open fun shouldShow(user: User?) = true

    open fun onSelection(user: User?) {}

    open fun onVisible(view: View, user: User?) {}
}
