/*
 * Persists events as newline-delimited JSON, one cache file per queue. Pending creates a File
 * queue from its first event and forwards later events to it. File names its file after that first
 * event's creation time, replaces the file's content on the first write and appends on later ones,
 * and exposes the file for reading and deletion through ReadableFile.
 */
package com.pelvirel.eventlayr.event

import android.util.Log
import com.pelvirel.pelvirel.PelviRel
import com.pelvirel.eventlayr.flush.FileReader
import com.pelvirel.eventlayr.flush.ReadableFile
import org.json.JSONException
import java.io.FileOutputStream

interface EventQueue {
    fun enqueue(event: Event<*>): Boolean

    val creationTime: Long?

    class Pending : EventQueue {
        // Null until the first enqueue, so creationTime is null until then.
        private var file: File? = null

        override fun enqueue(event: Event<*>) =
            file?.enqueue(event)
                ?: File(event)
                    .also {
                        file = it
                    }
                    .let {
                        true
                    }

        override val creationTime: Long?
            get() = file?.creationTime
    }

    class File : EventQueue, ReadableFile {
        override val creationTime: Long
        private val file: java.io.File

        // The first write replaces the file's content, later writes append to it.
        private var initialWrite: Boolean = true

        constructor(creationTime: Long, file: java.io.File) {
            this.creationTime = creationTime
            this.file = file
        }

        constructor(event: Event<*>) : this(event.creationTime, java.io.File(
            PelviRel.applicationContext.cacheDir,
            "com.pelvirel.eventlayr/events/${event.creationTime}"
        )) {
            // The directory and the empty file are created before the first event goes through the
            // normal enqueue path.
            file.parentFile?.mkdirs()
            file.createNewFile()
            enqueue(event)
        }

        override fun delete() {
            file.delete()
        }

        override fun enqueue(event: Event<*>): Boolean {
            try {
                if (initialWrite) {
                    file.writeText(event.toJson().toString() + "\n")
                    initialWrite = false
                } else {
                    // Append mode keeps earlier lines, and each record ends in a newline so
                    // readers can split it line by line.
                    FileOutputStream(file, true).use {
                        (event.toJson().toString() + "\n").let { it.toByteArray() }.let { it1 -> it.write(it1) }
                    }
                }
            } catch (e: JSONException) {
                // Only JSON failures are caught and logged, and that event is not written; I/O
                // errors from writing reach the caller.
                Log.w("EventQueue", "Failed to enqueue event: ${event.name}", e)
            }
            return false
        }

        override fun openFileReader() = FileReader.invoke(file)
    }
}
