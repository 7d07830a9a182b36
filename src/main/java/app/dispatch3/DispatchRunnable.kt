/*
 * Runs one of many small actions on a shared target object, choosing the action by an integer code
 * and casting the target to the type that code expects. Most codes act inline in run(), while
 * codes 0, 2, 4 and 8 call private helpers. Code 2 creates a second DispatchRunnable with code 3
 * and attaches it as a listener, so one instance can arrange for a later cancel. Codes 21 and 22
 * read a marked pending value under a lock, clear the mark, and then write, so a write happens
 * only when something was marked since the last run. Any code without its own branch, 16 among
 * them, goes to the final branch.
 */
package app.dispatch3

import android.content.SharedPreferences
import android.util.Log
import androidx.camera.core.impl.y0_2
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.airship.ScheduledRefresh
import app.checkout.CheckoutDelegate
import app.common.PreferenceQueue
import app.common.SettlingTracker
import app.coroutines.Job
import app.dispatch2.TaskRunnable
import app.dispatch4.PairTargetRunnable
import app.errors.ExceptionText
import app.events.SignalSender
import app.executors.ListenerExecutor
import app.handlers.RunnableHandler
import app.list.InsetsViewHolder
import app.lottie.LottieLogger
import app.lottie.LottieUtils
import app.lottietask.ResultListener
import app.lottietask.ResultTask
import app.messaging.IntentTask
import app.observers.ObserverGroup
import app.pending.PendingMapWrite
import app.persist.KeyValueMap
import app.persist.StoreWriter
import app.poidetails.LogWriter
import app.progress.ProgressController
import app.relay.CallbackRelay
import app.signals.Signal
import app.store.StoreHandle
import app.sync.SyncJob
import app.text.TextUtils2
import app.textfield.DropdownDelegate
import app.textfield.IconDelegate
import app.viewcompat.ViewInsets
import app.work.FailureResult
import app.work.Logger
import app.work.RetryResult
import app.work.WorkerFactory
import app.work.constraints.WorkConstraints
import app.work.futures.CancelledValue
import app.work.impl.WorkManagerImpl
import app.work.workers.ConstraintTrackingTags
import com.adyen.checkout.core.exception.ComponentException
import com.amazonaws.waf.mobilesdk.j.getValue
import com.amazonaws.waf.mobilesdk.token.WAFTokenResultCallback
import com.pelvirel.eventlayr.util.ApplicationLifecycle
import com.pelvirel.maplayr.BackgroundRenderHandler
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.urbanairship.UALog
import com.urbanairship.iam.adapter.html.HtmlActivity
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.ZipInputStream

/** Runs one of several small tasks on [target], selected by [type]. */
class DispatchRunnable(@JvmField val target: Any, @JvmField val type: Int) : Runnable {
    /**
     * Each branch casts target without a check, so a target of the wrong type throws
     * ClassCastException when run() executes, not when the runnable is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> resetState()
            1 -> {
                val worker = target as CoroutineWorker
                // The cancel on e is made only when f already holds a CancelledValue; any other
                // value leaves e untouched.
                if (worker.f.value is CancelledValue) {
                    worker.e.cancel(null)
                }
            }
            2 -> delegateWork()
            // Code 3 is what delegateWork attaches to h, so the constraint-listening job is
            // cancelled once h completes.
            3 -> (target as Job).cancel(null)
            4 -> clearListeners()
            5 -> {
                val delegate = target as CheckoutDelegate
                try {
                    // createState may throw. The failure is logged and passed to notifyException
                    // rather than escaping run(), so stateData is not updated on that run.
                    delegate.stateData.postValue(delegate.createState())
                } catch (e: Exception) {
                    val message = ExceptionText.appendMessage(e, StringBuilder("notifyStateChanged - error:"))
                    LogWriter.error(CheckoutDelegate.TAG, message)
                    delegate.notifyException(ComponentException("Unexpected error", e))
                }
            }
            6 -> LottieUtils.closeQuietly(target as ZipInputStream)
            7 -> LottieUtils.closeQuietly(target as InputStream)
            8 -> notifyResults()
            9 -> getValue.a(target as getValue)
            10 -> getValue.b(target as WAFTokenResultCallback)
            11 -> ApplicationLifecycle.Implementation.Active.a(target as ApplicationLifecycle.Implementation.Active)
            12 -> BackgroundRenderHandler.a(target as BackgroundRenderHandler)
            13 -> {
                val sender = target as SignalSender
                sender.channelSource.channel().send(Signal())
            }
            14 -> {
                val relay = target as CallbackRelay
                // The relay is wrapped as code 20 of TaskRunnable and posted, so that work runs
                // later on the handler rather than inside this call.
                val task = TaskRunnable(relay, 20)
                (relay.handler as RunnableHandler).post(task)
            }
            15 -> (target as CarouselLayoutManager).n0()
            17 -> {
                val tracker = target as SettlingTracker
                // The posted flag is cleared on every run, whichever branch follows.
                tracker.settlingPosted = false
                val dragHelper = (tracker.behavior as SideSheetBehavior<*>).i
                // While the drag helper keeps settling, settleTo is called again with the same
                // target state. Once settling ends, r receives the target state only if h equals
                // 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState)
                } else {
                    val behavior = tracker.behavior as SideSheetBehavior<*>
                    if (behavior.h == 2) {
                        behavior.r(tracker.targetState)
                    }
                }
            }
            18 -> (target as IconDelegate).updateIcon(true)
            19 -> {
                val delegate = target as DropdownDelegate
                // Popup state is read once, so the icon and lastPopupShowing always agree.
                val popupShowing = delegate.autoCompleteTextView.isPopupShowing
                delegate.updateIcon(popupShowing)
                delegate.lastPopupShowing = popupShowing
            }
            20 -> (target as TextInputLayout).d.requestLayout()
            21 -> {
                val handle = target as StoreHandle
                var value: String? = null
                var changed = false
                // Example: a reference marked with "abc" yields value "abc" and its mark is
                // cleared, so a second run with no new mark writes nothing.
                synchronized(handle.pendingValue as AtomicMarkableReference<*>) {
                    val reference = handle.pendingValue as AtomicMarkableReference<String?>
                    if (reference.isMarked) {
                        value = reference.reference
                        reference.set(value, false)
                        changed = true
                    }
                }
                // The write happens after the lock is released, so StoreWriter is never called
                // while the reference is locked.
                if (changed) {
                    (handle.writer as StoreWriter).writeValue(handle.sessionId as String, value)
                }
            }
            22 -> {
                val write = target as PendingMapWrite
                (write.queuedTask as AtomicReference<Any?>).set(null)
                var map: Map<*, *>? = null
                synchronized(write) {
                    val pending = write.pendingMap as AtomicMarkableReference<KeyValueMap?>
                    if (pending.isMarked) {
                        val reference = pending.reference as KeyValueMap
                        // The data is copied under its own lock into an unmodifiable map, so edits
                        // made after the copy do not change what gets written.
                        synchronized(reference) {
                            map = Collections.unmodifiableMap(HashMap(reference.data))
                        }
                        // The mark is cleared but the same KeyValueMap is kept as the reference.
                        pending.set(pending.reference as KeyValueMap, false)
                    }
                }
                val snapshot = map
                // map stays null when nothing was marked, and in that case no write is made.
                if (snapshot != null) {
                    val handle = write.handle as StoreHandle
                    (handle.writer as StoreWriter).writeMap(handle.sessionId as String, snapshot, write.mode)
                }
            }
            23 -> (target as SyncJob).execute(false)
            24 -> {
                val preferenceQueue = target as PreferenceQueue
                // The whole queue is joined under its lock. Entries "a" and "b" with separator ","
                // give "a,b,", so a separator also follows the last entry.
                synchronized(preferenceQueue.queue as ArrayDeque<*>) {
                    val editor = (preferenceQueue.preferences as SharedPreferences).edit()
                    val key = preferenceQueue.queueKey as String
                    val builder = StringBuilder()
                    for (entry in preferenceQueue.queue as ArrayDeque<String>) {
                        builder.append(entry)
                        builder.append(preferenceQueue.separator as String)
                    }
                    // commit() writes synchronously, and its boolean result is ignored.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            25 -> {
                val task = target as IntentTask
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + task.intent.action + " finishing."
                )
                // The completion is finished with null right after the warning, whatever state the
                // intent's processing is in.
                task.completion.complete(null)
            }
            26 -> {
                val refresh = target as ScheduledRefresh
                UALog.i { "Scheduled refresh running" }
                val holder = refresh.holder
                // flush() runs while holding holder.a.
                synchronized(holder.a) {
                    (holder.f as StoreHandle).flush()
                }
            }
            27 -> {
                val viewHolder = target as InsetsViewHolder
                val itemView = viewHolder.itemView
                ViewInsets.requestApplyInsets(itemView)
            }
            28 -> {
                val controller = target as ProgressController
                // The inactive flag and the posted false state are set before the scheduled task
                // is cancelled.
                controller.active = false
                controller.state.post(false)
                controller.scheduler.cancel(controller.task)
            }
            else -> (target as HtmlActivity).n(0L)
        }
    }

    /**
     * Code 0 takes the subscriber lock and then the flagTracker lock. Every flag is set to false
     * and dirty is set to true, and closeable is closed only when it is non-null.
     */
    private fun resetState() {
        val mainProcessSubscriber = target as MainProcessSubscriber
        synchronized(mainProcessSubscriber.lock) {
            mainProcessSubscriber.active = false
            val flagTracker = mainProcessSubscriber.flagTracker
            synchronized(flagTracker) {
                Arrays.fill(flagTracker.flags, false)
                flagTracker.dirty = true
            }
            mainProcessSubscriber.closeable?.close()
        }
    }

    /**
     * Code 2 sets h exactly once on each early exit. A missing class name, a null worker or a
     * missing workSpec gives FailureResult, and unmet constraints give RetryResult. Otherwise the
     * result is left to the listener on startWork's future.
     */
    private fun delegateWork() {
        val constraintTrackingWorker = target as ConstraintTrackingWorker
        // If h already holds a CancelledValue, nothing is created or started.
        if (constraintTrackingWorker.h.value is CancelledValue) {
            return
        }
        val className = constraintTrackingWorker.b.b.getString(
            "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
        )
        val logger = Logger.get()
        // Both null and "" count as no worker and lead to failure.
        if (className == null || className.length == 0) {
            logger.error(ConstraintTrackingTags.TAG, "No worker to delegate to.")
            constraintTrackingWorker.h.set(FailureResult())
            return
        }
        val context = constraintTrackingWorker.a
        val workerParameters = constraintTrackingWorker.e
        val delegate = WorkerFactory.createWorker(context, className, workerParameters)
        // i is assigned before the null check, so a failed creation leaves i null.
        constraintTrackingWorker.i = delegate
        if (delegate == null) {
            logger.debug(ConstraintTrackingTags.TAG, "No worker to delegate to.")
            constraintTrackingWorker.h.set(FailureResult())
            return
        }
        val workManager = WorkManagerImpl.getInstance(constraintTrackingWorker.a)
        // The workSpec is looked up by the string form of b.a. A null result fails the work.
        val workSpec = workManager.workDatabase.workSpecDao().getWorkSpec(constraintTrackingWorker.b.a.toString())
        if (workSpec == null) {
            constraintTrackingWorker.h.set(FailureResult())
            return
        }
        val workConstraintsTracker = y0_2(workManager.trackers)
        val dispatcher = workManager.workTaskExecutor.taskCoroutineDispatcher
        val job = WorkConstraints.listen(workConstraintsTracker, workSpec, dispatcher, constraintTrackingWorker)
        // The listening job is cancelled through code 3 on whatever h is finally set to, whether
        // retry, failure or a result from the delegate.
        constraintTrackingWorker.h.addListener(DispatchRunnable(job, 3), ListenerExecutor(2))
        // The constraints are checked once here. If they are unmet, retry is requested without
        // starting the delegate.
        if (!workConstraintsTracker.d(workSpec)) {
            logger.debug(
                ConstraintTrackingTags.TAG,
                "Constraints not met for delegate " + className + ". Requesting retry."
            )
            constraintTrackingWorker.h.set(RetryResult())
            return
        }
        logger.debug(ConstraintTrackingTags.TAG, "Constraints met for delegate " + className)
        try {
            // The future's listener is code 11 of PairTargetRunnable on executor b.d, which
            // receives this worker and the future.
            val startWorkFuture = constraintTrackingWorker.i!!.startWork()
            startWorkFuture.addListener(
                PairTargetRunnable(11, constraintTrackingWorker, startWorkFuture),
                constraintTrackingWorker.b.d
            )
        } catch (throwable: Throwable) {
            val tag = ConstraintTrackingTags.TAG
            val message = TextUtils2.concat("Delegated worker ", className, " threw exception in startWork.")
            // The stack trace is logged only when the logger level is 3 or lower.
            if (logger.level <= 3) {
                Log.d(tag, message, throwable)
            }
            // Under lock f, g decides between retry and failure after a throw from startWork.
            synchronized(constraintTrackingWorker.f) {
                if (constraintTrackingWorker.g) {
                    logger.debug(tag, "Constraints were unmet, Retrying.")
                    constraintTrackingWorker.h.set(RetryResult())
                } else {
                    constraintTrackingWorker.h.set(FailureResult())
                }
            }
        }
    }

    /**
     * The registry entry for key is set to null before the group lock is taken. Then every
     * observer is disposed and the list is emptied under the group lock.
     */
    private fun clearListeners() {
        val group = target as ObserverGroup
        group.registry.update(group.key, null)
        synchronized(group) {
            for (observer in group.observers) {
                observer.dispose()
            }
            group.observers.clear()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun notifyResults() {
        val task = target as ResultTask
        // No result yet means no listener is called.
        val result = task.result ?: return
        val value = result.value
        // A non-null value goes only to the success listeners, and the failure listeners are
        // skipped.
        if (value != null) {
            synchronized(task) {
                // The loop runs over a copy, so a listener that changes the list during its
                // callback does not disturb the iteration.
                for (listener in ArrayList(task.successListeners)) {
                    (listener as ResultListener<Any>).onResult(value)
                }
            }
            return
        }
        val exception = result.exception
        synchronized(task) {
            val listeners = ArrayList(task.failureListeners)
            // If there are no failure listeners, the exception is only logged as a warning.
            if (listeners.isEmpty()) {
                LottieLogger.warning("Lottie encountered an error but no failure listener was added:", exception)
            } else {
                for (listener in listeners) {
                    (listener as ResultListener<Any?>).onResult(exception)
                }
            }
        }
    }
}
