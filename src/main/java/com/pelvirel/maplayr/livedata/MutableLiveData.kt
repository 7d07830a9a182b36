package com.pelvirel.maplayr.livedata

import java.util.WeakHashMap

/**
 * Observers are held weakly, so an observer with no other reference stops being notified.
 */
class MutableLiveData<T> internal constructor(value: T) : LiveData<T>() {

    private var currentValue: T = value

    private val observers = WeakHashMap<Observer<in T>, Any>()

    override val value: T
        get() = currentValue

    override fun internalObserve(observer: Observer<in T>): Observation {
        // Add to list of observing objects
        observers[observer] = this
        // Call onChanged()
        observer.onChanged(value)
        // Return an observation allowing observation to be canceled by removing from list
        return object : Observation {
            override fun cancel() {
                observers.remove(observer)
            }
        }
    }

    fun set(instance: T) {
        // Equal values are ignored, so setting the same value twice notifies only once.
        if (currentValue != instance) {
            currentValue = instance
            for (observer in observers.keys.toList()) {
                observer.onChanged(currentValue)
            }
        }
    }
}
