package com.renvodex.te2.core.livedata

import androidx.lifecycle.Observer

/**
 * OnChanged of [Observer] to be invoked on [Event] unhandled content
 *
 * One-time event observation from event in LiveData
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T?>> {
    /**
     * Content already handled by another observer is skipped, so each event fires the callback at
     * most once.
     */
    override fun onChanged(event: Event<T?>) {
        event.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}
