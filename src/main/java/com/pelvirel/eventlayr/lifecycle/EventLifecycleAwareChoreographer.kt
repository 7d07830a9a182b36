/*
 * Moves flush timestamps onto a dedicated handler thread, where a lazily created inner object
 * forwards them to an EventFlushChoreographer only while the application is started. On first use
 * the inner object registers a lifecycle listener that builds a fresh flush choreographer on
 * start, replaying the largest timestamp requested so far, and stops and drops it on stop.
 * Requests arriving while stopped are only logged, though their timestamp still counts for the
 * next replay.
 */
package com.pelvirel.eventlayr.lifecycle

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import com.pelvirel.eventlayr.flush.EventFlushChoreographer
import com.pelvirel.eventlayr.util.ApplicationLifecycle
import com.pelvirel.eventlayr.util.LongWrapper
import kotlin.random.Random

class EventLifecycleAwareChoreographer {
    private class EventLifecycleAware {
        private var choreographer: EventFlushChoreographer? = null
        // Latest flush time requested so far, replayed when the application starts again
        private var pendingFlushTime: Long? = null

        init {
            ApplicationLifecycle.addListener(object : ApplicationLifecycle.ApplicationLifecycleListener {
                override fun onApplicationStarted(applicationContext: Context) {
                    choreographer = EventFlushChoreographer()
                    pendingFlushTime?.let { choreographer?.flush(it) }
                }

                override fun onApplicationStopped(applicationContext: Context) {
                    choreographer?.stop()
                    choreographer = null
                }
            })
        }

        fun flush(time: Long) {
            // Keeps the maximum: requests for 500 then 300 leave 500 pending, while 300 is still
            // forwarded below.
            pendingFlushTime = maxOf(pendingFlushTime ?: Long.MIN_VALUE, time)
            // Copied to a local so the null check smart-casts the mutable property.
            val choreographer = choreographer
            if (choreographer != null) {
                choreographer.flush(time)
            } else {
                Log.d("EventLifecycleAware", "Ignoring flush request because application is stopped")
            }
        }
    }

    /**
     * Random message code, so only this handler's flush messages match the branch below.
     */
    private val flushWhat = Random.nextInt()
    private val thread = HandlerThread("EventLifecycleAwareThread").apply { start() }
    private val eventHandler = object : Handler(thread.looper) {
        private var aware: EventLifecycleAware? = null
            get() {
                // Creates the inner object, and so registers its lifecycle listener, on the first
                // flush handled on this thread.
                if (field == null) {
                    field = EventLifecycleAware()
                }
                return field
            }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                flushWhat -> {
                    // Safe to assert, since the getter above never returns null.
                    aware!!.flush((msg.obj as LongWrapper).value)
                }
            }
        }
    }

    fun flush(timestamp: Long) {
        eventHandler.sendMessage(eventHandler.obtainMessage(flushWhat, LongWrapper(timestamp)))
    }
}
