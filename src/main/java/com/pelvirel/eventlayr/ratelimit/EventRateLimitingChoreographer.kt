/*
 * Applies a per-name rate limit on a dedicated handler thread before passing events to an
 * EventEnqueueChoreographer. For each name it keeps entries for accepted events; an event passes
 * when fewer than maxCountPerDuration entries lie within durationMillis before its creation time,
 * otherwise it is dropped and counted on the earliest recent entry. Each drop reschedules one
 * check for that name at the moment that entry leaves the window. The check removes expired
 * entries and enqueues a rate-limited event through EventLayr carrying the name and total dropped.
 */
package com.pelvirel.eventlayr.ratelimit

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.pelvirel.eventlayr.EventLayr
import com.pelvirel.eventlayr.enqueue.EventEnqueueChoreographer
import com.pelvirel.eventlayr.event.Event
import com.pelvirel.eventlayr.event.EventName
import java.util.concurrent.CountDownLatch
import kotlin.random.Random

class EventRateLimitingChoreographer {
    /**
     * One accepted event; count tallies events dropped while it was the earliest entry in the
     * window.
     */
    private class RateLimitEntry(
        val timestamp: Long
    ) {
        var count: Int = 0
    }

    private val enqueueWhat = Random.nextInt()
    private val checkWhat = Random.nextInt()
    private val thread = HandlerThread("EventRateLimitingThread").apply { start() }
    private val timestamps = mutableMapOf<EventName<*>, MutableList<RateLimitEntry>>()
    private val enqueuer = EventEnqueueChoreographer()
    private val eventHandler = object : Handler(thread.looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                enqueueWhat -> {
                    val event = msg.obj as Event<*>
                    val eventTimestamps = timestamps.getOrPut(event.name) { ArrayList() }
                    // Counts only entries newer than creation time minus the duration; older
                    // entries with dropped counts stay in the list until a check removes them.
                    val recentEventTimestamps = eventTimestamps.filter { timestamp ->
                        timestamp.timestamp > event.creationTime - event.name.rateLimit.durationMillis
                    }.toMutableList()
                    // With the default 60 per 60000 ms, a 61st event inside the window is dropped.
                    if (recentEventTimestamps.size >= event.name.rateLimit.maxCountPerDuration) {
                        val earliestEventTimestamp = recentEventTimestamps.minByOrNull { it.timestamp }!!
                        earliestEventTimestamp.count += 1
                        // Cancels any pending check for this name so only the latest schedule
                        // remains.
                        removeMessages(checkWhat, event.name)
                        val obtainMessage = obtainMessage(checkWhat, event.name)
                        // E.g. earliest at 1000, duration 60000, now 30000 gives a 31000 ms delay;
                        // a negative delay fires as soon as possible.
                        sendMessageDelayed(
                            obtainMessage,
                            earliestEventTimestamp.timestamp + event.name.rateLimit.durationMillis - System.currentTimeMillis()
                        )
                    } else {
                        // Only entries with no dropped count are pruned here; counted ones wait
                        // for the check so their drops get reported.
                        eventTimestamps.removeAll { timestamp ->
                            timestamp.count == 0 &&
                                timestamp.timestamp <= event.creationTime - event.name.rateLimit.durationMillis
                        }
                        eventTimestamps.add(RateLimitEntry(event.creationTime))
                        enqueuer.enqueue(event)
                    }
                }
                checkWhat -> {
                    val name = msg.obj as EventName<*>
                    // A check is only scheduled after an enqueue has created this name's list.
                    val eventTimestamps = timestamps[name]!!
                    val currentTimeMillis = System.currentTimeMillis()
                    // Measured against the current clock rather than an event's creation time.
                    val expiredEventTimestamps = eventTimestamps.filter { timestamp ->
                        timestamp.timestamp < currentTimeMillis - name.rateLimit.durationMillis
                    }
                    eventTimestamps.removeAll(expiredEventTimestamps)
                    // Report how many events were dropped while the expired entries were limiting
                    val droppedEventCount = expiredEventTimestamps.sumOf { it.count }
                    if (droppedEventCount > 0) {
                        EventLayr.enqueue(RateLimitedEventName, RateLimitedEventProperties(name, droppedEventCount))
                    }
                }
            }
        }
    }

    /**
     * The posted runnable runs after messages already queued; quitSafely still handles messages
     * already due but discards delayed checks not yet due, so their drop counts go unreported.
     */
    fun blockingQuit() {
        val latch = CountDownLatch(1)
        eventHandler.post { latch.countDown() }
        thread.quitSafely()
        latch.await()
        enqueuer.blockingQuit()
    }

    fun enqueue(event: Event<*>) {
        eventHandler.sendMessage(eventHandler.obtainMessage(enqueueWhat, event))
    }
}
