/*
 * Gives the process one entry point that wraps an event name and its properties into an Event and
 * hands it to a rate-limiting choreographer. On an uncaught exception it first waits on that
 * choreographer's blockingQuit, then passes the crash to the default handler that was installed
 * before.
 */
package com.pelvirel.eventlayr

import com.pelvirel.eventlayr.event.Event
import com.pelvirel.eventlayr.event.EventName
import com.pelvirel.eventlayr.event.EventProperties
import com.pelvirel.eventlayr.ratelimit.EventRateLimitingChoreographer

object EventLayr {

    private val rateLimitingChoreographer = EventRateLimitingChoreographer()

    init {
        val existingHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            rateLimitingChoreographer.blockingQuit()
            existingHandler?.uncaughtException(thread, throwable)
        }
    }

    fun enqueue(eventName: EventName.NoProperties) {
        enqueue(eventName, EventProperties.NoProperties)
    }

    fun <P : EventProperties> enqueue(
        eventName: EventName<P>,
        eventProperties: P
    ) {
        rateLimitingChoreographer.enqueue(Event(eventName, eventProperties))
    }

}
