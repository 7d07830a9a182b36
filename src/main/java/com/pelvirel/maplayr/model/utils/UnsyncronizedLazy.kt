/*
 * Property delegate that runs the closure on the first read, caches the result and drops the
 * closure, so later reads return the cache. There is no locking, so concurrent first reads may
 * each run the closure.
 */
package com.pelvirel.maplayr.model.utils

import kotlin.reflect.KProperty

class UnsyncronizedLazy<T: Any, V: Any>(closure: () -> V) {
    private var value: V? = null
    private var initializer: (() -> V)? = closure

    operator fun getValue(thisRef: T, property: KProperty<*>): V {
        val currentValue = value
        val currentInitializer = initializer
        if (currentValue == null && currentInitializer != null) {
            return currentInitializer().also { value = it; initializer = null }
        }
        return currentValue!!
    }
}
