/*
 * Declares a view that accepts a presenter of type T.
 */
package com.renvodex.android.te2.messages.view

interface BaseView<in T> {
    fun setPresenter(presenter: T)
}
