/*
 * Uploads stored event files to the events back end. It lists files in the cache events directory
 * whose names parse as a number, treats that number as the creation time, and keeps those at or
 * before the requested time. It then posts the batches from EventFlush one request at a time. The
 * first failed batch stops the upload, files are deleted only when every batch succeeded, and the
 * result tells the caller whether a retry is needed.
 */
package com.pelvirel.eventlayr.flush

import android.content.pm.PackageManager
import com.pelvirel.pelvirel.PelviRel
import com.pelvirel.eventlayr.event.EventQueue
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.URL
import java.net.HttpURLConnection

class EventFlusher {
    /**
     * The manifest's com.pelvirel.EVENTS_URL meta-data, when set, names the events back end.
     */
    private val eventsUrl: String
        get() = PelviRel.applicationContext.packageManager
            .getApplicationInfo(PelviRel.applicationContext.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.pelvirel.EVENTS_URL")
            ?: "https://api.eventsink.example/v3/events"

    /**
     * Returns false as soon as one element does not match, true if all do.
     */
    private fun <T> Iterator<T>.allMatch(predicate: (T) -> Boolean): Boolean {
        while (hasNext()) {
            if (!predicate(next())) {
                return false
            }
        }
        return true
    }

    fun flush(lastTimeToFlush: Long): Boolean {
        // A missing directory yields null, and names such as "tmp" are skipped; with time 600,
        // file "500" is kept and "700" is not.
        val files = File(
            PelviRel.applicationContext.cacheDir,
            "com.pelvirel.eventlayr/events/"
        ).listFiles()
            ?.map { file ->
                EventQueue.File(file.name.toLongOrNull() ?: return@map null, file)
            }
            ?.filterNotNull()
            ?.filter { file ->
                file.creationTime <= lastTimeToFlush
            }

        return if (!files.isNullOrEmpty()) {
            val toFlush = EventFlush(files)
            val allSucceeded: Boolean =
                toFlush.toBatched(100).use { byBatches ->
                    byBatches.allMatch { batch ->
                        var successful = false
                        var urlConnection: HttpURLConnection? = null
                        try {
                            urlConnection = FirebasePerfUrlConnection.instrument(URL(eventsUrl).openConnection()) as HttpURLConnection
                            // The API key header is only sent when a key is set.
                            PelviRel.apiKey?.let { apiKey ->
                                urlConnection.setRequestProperty("X-API-Key", apiKey)
                            }
                            urlConnection.requestMethod = "POST"
                            urlConnection.doOutput = true;
                            urlConnection.outputStream.use { outputStream: OutputStream ->
                                OutputStreamWriter(outputStream).use { oSWriter ->
                                    oSWriter.write(batch.toString())
                                    oSWriter.flush()
                                }
                            }

                            val responseCode = urlConnection.responseCode
                            // Only 2xx counts as success: 204 passes, while 302 or 500 fail.
                            successful = responseCode !in 100..199 && responseCode !in 300..399 && responseCode in 200..299
                        } catch (e: Exception) {
                            // Any exception, including a failed connect, leaves this batch
                            // unsuccessful.
                            e.printStackTrace()
                        } finally {
                            // Streams are closed after disconnect with errors ignored, since
                            // either stream may be unavailable depending on the response.
                            urlConnection?.disconnect()
                            try {
                                urlConnection?.inputStream?.close()
                            } catch (_: Exception) { }
                            try {
                                urlConnection?.errorStream?.close()
                            } catch (_: Exception) { }
                        }

                        successful
                    }
                }

            // Files are kept on any failure, so batches already accepted are sent again on the
            // next flush.
            if (allSucceeded) {
                toFlush.delete()
            }

            allSucceeded
        } else {
            // Having no matching files counts as success, so the caller sees nothing left to do.
            true
        }
    }

    companion object {
        const val BATCH_SIZE = 100
    }
}
