/*
 * Turns a FileReader into an iterator over its lines. hasNext reads one line ahead into
 * pendingLine, and next returns it and clears it, so repeated hasNext calls never skip a line.
 * Closing the reader is left to the caller.
 */
package com.pelvirel.eventlayr.flush

import java.util.NoSuchElementException

internal class LinesIterator private constructor(
    private val reader: FileReader
) : Iterator<String> {
    companion object {
        fun FileReader.lines(): Iterator<String> {
            return LinesIterator(this)
        }
    }

    private var pendingLine: String? = null

    override fun hasNext(): Boolean {
        return when {
            pendingLine != null -> true
            else -> {
                pendingLine = reader.readLine()
                pendingLine != null
            }
        }
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val line = pendingLine
        pendingLine = null

        return line!!
    }
}
