/*
 * Receives each value; the companion invoke lets a lambda be passed as Observer { ... }.
 */
package com.pelvirel.maplayr.livedata

interface Observer<T> {
    fun onChanged(value: T)

    companion object {
        operator fun <T> invoke(closure: (T) -> Unit): Observer<T> = object : Observer<T> {
            override fun onChanged(value: T) {
                closure(value)
            }
        }
    }
}
