/*
 * Wraps a file as a line reader. The invoke operator builds a File that stacks a FileInputStream,
 * an InputStreamReader and a BufferedReader, each made by an injectable factory so tests can
 * substitute their own. readLine passes through to the buffered reader, and close shuts all three
 * layers.
 */
package com.pelvirel.eventlayr.flush

import java.io.BufferedReader
import java.io.Closeable
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

/**
 * Interface to abstract the file reading.
 */
interface FileReader : Closeable {
    fun readLine(): String?

    companion object {
        operator fun invoke(file: java.io.File): FileReader {
            return File(file)
        }

        class File(
            file: java.io.File,
            createFileInputStream: (java.io.File) -> FileInputStream = ::FileInputStream,
            createInputStreamReader: (InputStream) -> InputStreamReader = ::InputStreamReader,
            createBufferedReader: (Reader) -> BufferedReader = ::BufferedReader
        ) : FileReader {
            private val ins = createFileInputStream(file)
            private val reader = createInputStreamReader(ins)
            private val bufferedReader: BufferedReader = createBufferedReader(reader)

            override fun close() {
                ins.close()
                reader.close()
                bufferedReader.close()
            }

            override fun readLine(): String? {
                // Returns null once the end of the file is reached, and LinesIterator treats that
                // null as its stop signal.
                return bufferedReader.readLine()
            }
        }
    }
}
