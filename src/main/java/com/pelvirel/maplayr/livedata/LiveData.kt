/*
 * Base for observable values: subclasses supply value and internalObserve, and observe hands the
 * resulting observation to a lifecycle owner that keeps it alive.
 */
package com.pelvirel.maplayr.livedata

abstract class LiveData<out T> {
    abstract val value: T
    internal abstract fun internalObserve(observer: Observer<in T>): Observation

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<in T>): ObservationWeakReference {
        return lifecycleOwner.holdStrongReferenceTo(
            internalObserve(observer)
        )
    }

    fun observe(lifecycleOwner: LifecycleOwner, closure: (T) -> Unit): ObservationWeakReference {
        return observe(lifecycleOwner, Observer(closure))
    }
}
