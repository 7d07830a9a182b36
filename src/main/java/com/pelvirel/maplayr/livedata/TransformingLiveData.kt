/*
 * Mirrors a source LiveData through transformT, running the transform once per source change and
 * sending the cached result to weakly held observers.
 */
package com.pelvirel.maplayr.livedata

import java.util.WeakHashMap

internal class TransformingLiveData<S, T>(
    liveData: LiveData<out T>,
    private val transformT: (T) -> S
) : LiveData<S>() {

    private class ValueHolder<T>(val value: T)

    private val observers = WeakHashMap<Observer<in S>, Any>()
    /**
     * Must follow observers, since subscribing immediately calls onChanged, which iterates them
     * and fills currentValue; the returned observation captures this observer, so keeping it keeps
     * the subscription alive.
     */
    private val sourceObservation = liveData.internalObserve(object : Observer<T> {
        override fun onChanged(value: T) {
            currentValue = ValueHolder(transformT(value))
            for (observer in observers.keys.toList()) {
                observer.onChanged(this@TransformingLiveData.value)
            }
        }
    })
    private lateinit var currentValue: ValueHolder<S>

    override val value: S
        get() = currentValue.value

    override fun internalObserve(observer: Observer<in S>): Observation {
        // Add to list of observing objects
        observers[observer] = this
        // Call onChanged()
        observer.onChanged(currentValue.value)
        // Return an observation allowing observation to be canceled by removing from list
        return object : Observation {
            override fun cancel() {
                observers.remove(observer)
            }
        }
    }
}
