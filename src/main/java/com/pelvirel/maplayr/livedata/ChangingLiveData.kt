/*
 * Polls source on a fixed interval while anyone observes, caching each polled value so all readers
 * in one tick share it. Polling runs on the Handler of the thread that built the object, starts
 * when the first observer arrives, and stops at the first tick with no observers left. Observers
 * are held weakly.
 */
package com.pelvirel.maplayr.livedata

import android.os.Handler
import android.os.Looper
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

internal class ChangingLiveData<T>(
    private val interval: Long,
    private val timeUnit: TimeUnit,
    private val source: () -> T
) : LiveData<T>() {

    /**
     * Wraps the cached value so that a cached null differs from having no cache.
     */
    private class ValueHolder<T>(val value: T)

    private val observers = WeakHashMap<Observer<in T>, Any>()
    /**
     * Throws if the constructing thread has no Looper.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private val runnable = object : Runnable {
        override fun run() {
            currentValue = null
            // Call onChanged()
            var observed = false
            for (observer in observers.keys.toList()) {
                observed = true
                observer.onChanged(value)
            }
            if (observed) {
                handler.postDelayed(this, timeUnit.toMillis(interval))
            }
        }
    }

    private var currentValue: ValueHolder<T>? = null

    /**
     * Calls source once after each tick's reset; for example, three observers in one tick share
     * one source call.
     */
    override val value: T
        get() {
            val holder = currentValue
            return if (holder == null) {
                source().also {
                    currentValue = ValueHolder(it)
                }
            } else {
                holder.value
            }
        }

    override fun internalObserve(observer: Observer<in T>): Observation {
        val observe = observers.isEmpty()
        // Add to list of observing objects
        observers[observer] = this
        // If first object to observe, start polling
        if (observe) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, timeUnit.toMillis(interval))
        }
        // Call onChanged()
        observer.onChanged(value)
        // Return an observation allowing observation to be canceled by removing from list
        return object : Observation {
            override fun cancel() {
                observers.remove(observer)
            }
        }
    }
}
