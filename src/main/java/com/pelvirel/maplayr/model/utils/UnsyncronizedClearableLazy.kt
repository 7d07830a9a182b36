/*
 * Caches the closure's value on first read; clear passes that value to the clear callback and
 * resets, so the next read builds it again.
 */
package com.pelvirel.maplayr.model.utils

import kotlin.reflect.KProperty

class UnsyncronizedClearableLazy<T: Any, V: Any>(private val closure: () -> V, private val clear: (V) -> Unit) {
    private var value: V? = null

    fun clear() {
        value?.let(clear)
        value = null
    }

    operator fun getValue(thisRef: T, property: KProperty<*>): V = value ?: closure().also { value = it }
}
