/*
 * Combines two LiveData into a Pair of their latest values, subscribing to S and then T during
 * construction and sending the new pair to weakly held observers whenever either side changes.
 */
package com.pelvirel.maplayr.livedata

import java.util.WeakHashMap

internal class ZippedLiveData<S, T>(
    sLiveData: LiveData<out S>,
    tLiveData: LiveData<out T>
) : LiveData<Pair<S?, T?>>() {

    private class ValueHolder<U>(val value: U)

    private lateinit var currentValueS: ValueHolder<S?>
    private lateinit var currentValueT: ValueHolder<T?>

    private val observers = WeakHashMap<Observer<in Pair<S?, T?>>, Any>()
    /**
     * The first callback from S arrives before currentValueT is set, but observers is still empty
     * then, so value is not read until both halves exist.
     */
    private val observationS = sLiveData.internalObserve(Observer { sValue: S? ->
        currentValueS = ValueHolder(sValue)
        for (observer in observers.keys.toList()) {
            // Each notice carries both halves; for example, S becoming 2 while T holds 5 sends (2,
            // 5).
            observer.onChanged(value)
        }
    })
    private val observationT = tLiveData.internalObserve(Observer { tValue: T? ->
        currentValueT = ValueHolder(tValue)
        for (observer in observers.keys.toList()) {
            observer.onChanged(value)
        }
    })

    override val value: Pair<S?, T?>
        get() = Pair(currentValueS.value, currentValueT.value)

    override fun internalObserve(observer: Observer<in Pair<S?, T?>>): Observation {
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
}
