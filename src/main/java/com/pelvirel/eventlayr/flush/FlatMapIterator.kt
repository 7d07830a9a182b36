/*
 * Flattens a closeable iterator: the closure turns each source element into an inner iterator, and
 * their values are yielded in order, with empty inner iterators skipped. hasNext does all the
 * pulling and parks one value in pending, next only hands that value out, and close is passed on
 * to the source.
 */
package com.pelvirel.eventlayr.flush

import java.util.NoSuchElementException

internal class FlatMapIterator<S, T> private constructor(
    private val source: CloseableIterator<S>,
    private val closure: (S) -> Iterator<T>
) : CloseableIterator<T> {
    companion object {
        fun <S, T> CloseableIterator<S>.flatMap(
            closure: (S) -> Iterator<T>
        ): CloseableIterator<T> {
            return FlatMapIterator(this, closure)
        }
    }

    /** Holds a pending value, so that a null T still counts as a value. */
    private class ValueBox<T>(val value: T)

    private var innerIterator: Iterator<T>? = null
    private var pending: ValueBox<T>? = null

    override fun close() {
        source.close()
    }

    override fun hasNext(): Boolean {
        return when {
            pending != null -> true
            innerIterator?.hasNext() == true -> {
                pending = ValueBox(innerIterator!!.next())
                true
            }
            else -> {
                // Drops the spent inner iterator, then pulls source elements until one yields a
                // non-empty iterator. For example, inner results [] and then [a, b] give a, then
                // b.
                innerIterator = null
                while (source.hasNext()) {
                    val nextIterator = closure(source.next())

                    if (nextIterator.hasNext()) {
                        innerIterator = nextIterator
                        pending = ValueBox(nextIterator.next())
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

        val value = pending!!.value
        pending = null

        return value
    }
}
