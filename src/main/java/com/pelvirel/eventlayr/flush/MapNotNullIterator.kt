/*
 * Yields the closure's non-null results and drops any source element that maps to null, while
 * close is passed on to the source. As in the other iterators here, hasNext reads ahead and next
 * clears the parked value.
 */
package com.pelvirel.eventlayr.flush

import java.util.NoSuchElementException

internal open class MapNotNullIterator<S, T> constructor(
    private val source: CloseableIterator<S>,
    private val closure: (S) -> T?
) : CloseableIterator<T> {
    companion object {
        fun <S, T> CloseableIterator<S>.mapNotNull(
            closure: (S) -> T?
        ): CloseableIterator<T> {
            return MapNotNullIterator(this, closure)
        }
    }

    /** Holds a pending value until next() hands it out. */
    private class ValueBox<T>(val value: T)

    private var next: ValueBox<T>? = null

    override fun close() {
        source.close()
    }

    override fun hasNext(): Boolean {
        return when {
            next != null -> true
            else -> {
                // Pulls source elements until one maps to a non-null value, then parks it for
                // next. For example, sources 1, 2, 3 mapping to null, x, y give x, then y.
                while (source.hasNext()) {
                    closure(source.next())?.let {
                        next = ValueBox(it)
                        return true
                    }
                }
                false
            }
        }
    }

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val value = next!!
        next = null

        return value.value
    }
}
