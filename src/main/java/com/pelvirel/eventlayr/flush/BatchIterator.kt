/*
 * Wraps a closeable iterator so consumers receive consecutive batch views that read straight from
 * the shared source, with closing passed through to it.
 */
package com.pelvirel.eventlayr.flush

/**
 * Splits the underlying iterator into consecutive batches of at most [batchSize] elements.
 */
class BatchIterator<T> private constructor(private val iterator: CloseableIterator<T>, private val batchSize: Int) :
    CloseableIterator<Iterator<T>> {

    override fun hasNext() = iterator.hasNext()

    /**
     * Each batch pulls from the shared source, so it must be drained before the next batch is
     * requested; otherwise the next batch starts where this one stopped.
     */
    override fun next() = object : Iterator<T> {
        private var count = 0

        override fun hasNext() = count < batchSize && iterator.hasNext()

        override fun next(): T {
            count++
            return iterator.next()
        }
    }

    override fun close() = iterator.close()

    companion object {
        fun <T> CloseableIterator<T>.batched(batchSize: Int): CloseableIterator<Iterator<T>> = BatchIterator(this, batchSize)
    }
}
