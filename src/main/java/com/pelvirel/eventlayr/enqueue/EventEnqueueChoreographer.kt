/*
 * Moves all event handling onto one background looper thread, so the queue field is only read and
 * written there. The first event creates a file queue and schedules a flush 30 seconds after the
 * file's creation time. Each later event the queue accepts schedules another flush 30 seconds
 * after the event's own creation time. A flush passes the queue's creation time to the lifecycle
 * choreographer and swaps in a pending queue.
 */
package com.pelvirel.eventlayr.enqueue

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.pelvirel.eventlayr.event.Event
import com.pelvirel.eventlayr.event.EventQueue
import com.pelvirel.eventlayr.lifecycle.EventLifecycleAwareChoreographer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.random.Random

internal class EventEnqueueChoreographer {

    private val enqueueMessageType = Random.nextInt()
    private val flushMessageType = Random.nextInt()

    private val handlerThread = HandlerThread("EventEnqueueThread").apply { start() }

    private val lifecycleChoreographer = EventLifecycleAwareChoreographer()

    private var queue: EventQueue? = null
    private val eventHandler = object : Handler(handlerThread.looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                enqueueMessageType -> {
                    val event: Event<*> = msg.obj as Event<*>
                    val time = System.currentTimeMillis()
                    when (val queue = queue) {
                        null -> {
                            // Only the first event after construction reaches this branch. The
                            // bound handed to flush is one millisecond before this event was
                            // created.
                            lifecycleChoreographer.flush(event.creationTime - 1)
                            // The delay is counted from now: a file created at 1000 ms and handled
                            // at 1500 ms flushes after 1000+30000-1500 = 29500 ms. A negative
                            // delay is delivered at once.
                            this@EventEnqueueChoreographer.queue = EventQueue.File(event).also { file ->
                                sendMessageDelayed(
                                    obtainMessage(flushMessageType),
                                    (file.creationTime + recordTtlMs) - time
                                )
                            }
                        }
                        else -> if (queue.enqueue(event)) {
                            sendMessageDelayed(
                                obtainMessage(flushMessageType),
                                (event.creationTime + recordTtlMs) - time
                            )
                        }
                    }
                }

                flushMessageType -> {
                    queue?.creationTime?.let {
                        lifecycleChoreographer.flush(it)
                    }
                    // The queue becomes Pending rather than null, so later events go through
                    // queue.enqueue instead of starting a new file. Every scheduled flush still
                    // fires, even when several are pending.
                    queue = EventQueue.Pending()
                }
            }
        }
    }

    fun blockingQuit() {
        val countDownLatch = CountDownLatch(1)
        // quitSafely still delivers messages that are already due, including this post, so the
        // latch opens after they are handled. Flushes delayed into the future are dropped.
        eventHandler.post { countDownLatch.countDown() }
        handlerThread.quitSafely()
        countDownLatch.await()
    }

    fun enqueue(event: Event<*>) {
        eventHandler.sendMessage(eventHandler.obtainMessage(enqueueMessageType, event))
    }

    companion object {
        @Deprecated("")
        private val recordTtlMs = TimeUnit.SECONDS.toMillis(30)
    }

}
