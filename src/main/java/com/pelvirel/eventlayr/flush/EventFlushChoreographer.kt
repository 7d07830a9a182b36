/*
 * Serialises flush requests onto one background handler thread. flush posts a message carrying a
 * time, and the handler keeps the latest requested time and calls the flusher on that thread. A
 * failed flush schedules a retry one minute later.
 */
package com.pelvirel.eventlayr.flush

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.pelvirel.eventlayr.util.LongWrapper
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class EventFlushChoreographer {

    private val flushMessage = Random.nextInt()
    private val scheduleMessage = Random.nextInt()
    private val stopMessage = Random.nextInt()
    private val handlerThread = HandlerThread("EventFlushThread").apply(HandlerThread::start)
    private val flusher = EventFlusher()
    private val eventHandler = object : Handler(handlerThread.looper) {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                stopMessage -> {
                    removeMessages(flushMessage)
                    removeMessages(scheduleMessage)
                    return
                }
                flushMessage -> {
                    // Keeps the largest requested time, so flush(5) followed by flush(3) still
                    // flushes up to 5.
                    pendingFlushTime = Math.max(pendingFlushTime ?: Long.MIN_VALUE, (msg.obj as LongWrapper).value)
                }
                scheduleMessage -> { // we don't need to do anything additional for a scheduled flush
                }
            }

            // pendingFlushTime is never cleared, so every later message, including a retry,
            // flushes again up to the largest time seen.
            pendingFlushTime?.let { flushTime ->
                if (!flusher.flush(flushTime)) {
                    scheduleDelayedFlush()
                }
            }
        }
    }

    private var pendingFlushTime: Long? = null

    private fun scheduleDelayedFlush() {
        // don't schedule a new flush if there already is a flush pending to happen
        if (eventHandler.hasMessages(flushMessage) || eventHandler.hasMessages(scheduleMessage)) return

        eventHandler.sendMessageDelayed(
            eventHandler.obtainMessage(scheduleMessage),
            DEFAULT_FLUSH_INTERVAL_MS
        )
    }

    fun flush(flushTime: Long) {
        eventHandler.sendMessage(eventHandler.obtainMessage(flushMessage, LongWrapper(flushTime)))
    }

    fun stop() {
        // quitSafely lets messages that are already due run but drops delayed ones, such as a
        // pending retry.
        handlerThread.quitSafely()
    }

    companion object {
        val DEFAULT_FLUSH_INTERVAL_MS: Long = TimeUnit.MINUTES.toMillis(1L)
    }
}
