package com.pelvirel.maplayr.livedata

/**
 * Value never changes, so observers are called once on observe and never again.
 */
internal class FixedLiveData<T>(value: T) : LiveData<T>() {
    override val value: T = value

    override fun internalObserve(observer: Observer<in T>): Observation {
        observer.onChanged(value)
        return object : Observation {
            override fun cancel() {
                // The value never changes, so there is nothing to stop
            }
        }
    }
}
