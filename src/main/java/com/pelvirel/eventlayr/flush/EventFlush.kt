/*
 * Turns stored event files into request bodies. Files are opened lazily, read line by line, split
 * into JSON object strings, parsed, grouped into batches and wrapped as one object per batch.
 * Closing the result closes the readers, and delete removes the files afterwards.
 */
package com.pelvirel.eventlayr.flush

import com.pelvirel.eventlayr.flush.BatchIterator.Companion.batched
import com.pelvirel.eventlayr.flush.FlatMapIterator.Companion.flatMap
import com.pelvirel.eventlayr.flush.LinesIterator.Companion.lines
import com.pelvirel.eventlayr.flush.MapCloseableIterator.Companion.mapToCloseable
import com.pelvirel.eventlayr.flush.MapIterator.Companion.map
import com.pelvirel.eventlayr.flush.MapNotNullIterator.Companion.mapNotNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EventFlush(private val files: List<ReadableFile>) {

    @Suppress("BlockingMethodInNonBlockingContext")
    fun delete() {
        for (file in files) {
            file.delete()
        }
    }

    /**
     * Each element is an object whose "data" array holds up to batchSize events; for example, 250
     * valid events with size 100 give batches of 100, 100 and 50.
     */
    fun toBatched(batchSize: Int): CloseableIterator<JSONObject> =
        files.iterator()
            .mapToCloseable { file ->
                file.openFileReader()
            }
            .flatMap { reader ->
                reader.lines()
            }
            .flatMap { line ->
                with (CommaSeparatedJsonObjectIterator) {
                    line.commaSeparated()
                }
            }
            .mapNotNull { objectString ->
                try {
                    JSONObject(objectString)
                } catch (e: JSONException) {
                    // Malformed objects are logged and dropped, so one bad entry does not stop the
                    // rest.
                    e.printStackTrace()
                    null
                }
            }
            .batched(batchSize)
            .map { batchedEvents ->
                val data = JSONObject()
                val events = JSONArray()

                // Draining the batch here advances the shared source, which the next batch relies
                // on.
                for (event in batchedEvents) {
                    events.put(event)
                }

                data.put("data", events)
                data
            }
}
