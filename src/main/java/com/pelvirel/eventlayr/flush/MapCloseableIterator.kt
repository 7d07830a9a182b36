/*
 * Maps each source element to a Closeable and keeps only one open at a time. The value returned by
 * next becomes current and is closed on the following call to hasNext, next or close. A value
 * built ahead by hasNext waits in next and is also closed if the iterator is closed before handing
 * it out.
 */
package com.pelvirel.eventlayr.flush

import java.io.Closeable
import java.util.NoSuchElementException

internal class MapCloseableIterator<S, T : Closeable> private constructor(
    private val source: Iterator<S>,
    private val closure: (S) -> T
) : CloseableIterator<T> {
    companion object {
        fun <S, T : Closeable> Iterator<S>.mapToCloseable(
            closure: (S) -> T
        ): CloseableIterator<T> {
            return MapCloseableIterator(this, closure)
        }
    }

    /** Holds a pending value, so that a null T still counts as a value. */
    private class ValueBox<T>(val value: T)

    private var next: ValueBox<T>? = null
    private var current: ValueBox<T>? = null

    override fun next(): T {
        closeCurrent()

        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val value = next!!.value
        current = next
        next = null

        return value
    }

    private fun closeCurrent() {
        current?.value?.close()
        current = null
    }

    override fun close() {
        closeCurrent()
        next?.value?.close()
        next = null
    }

    override fun hasNext(): Boolean {
        // A caller must therefore finish with an element before asking whether another exists.
        closeCurrent()

        if (next == null) {
            if (source.hasNext()) {
                next = ValueBox(closure(source.next()))
            } else {
                return false
            }
        }

        return true
    }
}
