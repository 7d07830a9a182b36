/*
 * Applies the closure lazily, once per call to next. hasNext and close go straight to the source.
 */
package com.pelvirel.eventlayr.flush

internal open class MapIterator<S, T> constructor(
    private val source: CloseableIterator<S>,
    private val closure: (S) -> T
) : CloseableIterator<T> {
    companion object {
        fun <S, T> CloseableIterator<S>.map(
            closure: (S) -> T
        ): CloseableIterator<T> {
            return MapIterator(this, closure)
        }
    }

    override fun close() {
        source.close()
    }

    override fun hasNext(): Boolean {
        return source.hasNext()
    }

    override fun next(): T {
        return closure(source.next())
    }
}
