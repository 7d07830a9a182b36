package com.renvodex.te2.core.livedata

/**
 * A value handed out through LiveData that is to be handled once: [contentIfNotHandled] gives it the
 * first time and null after; [peekContent] gives it always.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
