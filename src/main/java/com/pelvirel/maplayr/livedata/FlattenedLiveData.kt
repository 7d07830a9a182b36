package com.pelvirel.maplayr.livedata

import java.util.WeakHashMap

/**
 * Observation starts in the constructor, so currentValue is set before any observer can read it,
 * provided the outer LiveData calls onChanged synchronously on observe.
 */
internal class FlattenedLiveData<T>(liveData: LiveData<out LiveData<out T>?>) : LiveData<T?>() {

    private class ValueHolder<T>(val value: T)

    private val observers = WeakHashMap<Observer<in T?>, Any>()

    // Held for the lifetime of this object so the outer observation stays active
    private val observationStrongReference = liveData.internalObserve(object : Observer<LiveData<out T>?> {
        private var upstreamObservation: Observation? = null
        override fun onChanged(value: LiveData<out T>?) {
            // Cancel any streaming from previous LiveData
            upstreamObservation?.cancel()
            // Replace upstream observation
            if (value != null) {
                // If upstream LiveData != null, observe upstream LiveData
                upstreamObservation =
                    value.internalObserve(object : Observer<T> {
                        override fun onChanged(newValue: T) {
                            // Stored before notifying so observers reading value see the new one.
                            currentValue = ValueHolder(newValue)
                            for (observer in observers.keys.toList()) {
                                observer.onChanged(newValue)
                            }
                        }
                    })
            } else {
                // If upstream LiveData == null, notify observers with null
                currentValue = ValueHolder(null)
                for (observer in observers.keys.toList()) {
                    observer.onChanged(null)
                }
                // Don't observe upstream LiveData
                upstreamObservation = null
            }
        }
    })

    /**
     * Set by the first outer onChanged during construction; reading value before then throws.
     */
    private lateinit var currentValue: ValueHolder<T?>

    override val value: T?
        get() = currentValue.value

    override fun internalObserve(observer: Observer<in T?>): Observation {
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
