/*
 * Packs many unrelated one-argument callbacks into one class: the integer kind picks which branch
 * of invoke runs and what types target and the argument are cast to. The branches set view content
 * descriptions, reduce form, pager, media and session state, and resume suspended presenter
 * results. They also gather form or step data into outcomes and run event and lifecycle hooks.
 * Reducer kinds return a new value, and side-effect kinds fall through to return Unit. A kind that
 * does not match target's real type fails with a ClassCastException at the cast.
 */
package app.playback

import actions.ActionLists
import analytics.EventReporter
import analytics.JsonConvertible
import android.net.Uri
import android.os.SystemClock
import android.view.View
import banner.BannerPresenter
import banner.BannerTimerListener
import deeplink.DeepLinkRequest
import deeplink.DeepLinkSource
import dialog.DialogPresenter
import dismissal.DismissData
import dismissal.DismissReason
import dismissal.ReportEvent
import display.DisplayActivity
import display.Origin
import embedded.EmbeddedPresenter
import forms.FormCollection
import gestures.GestureEvent
import input.CheckboxInput
import input.ToggleInput
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import media.MediaView
import overlay.OverlayPresenter
import pager.PagerGestureListener
import pager.Timer
import app.poidetails.ec_2
import report.ReportData
import reporting.ReportingContext
import result.DisplayResult
import result.ListenerTask
import session.MessageSource
import session.SessionState
import sheet.SheetPresenter
import state.FormState
import state.MediaState
import state.PagerState
import steps.ChannelAction
import steps.DataStep
import steps.EmailChannel
import steps.EmailRegistration
import steps.EmailStep
import steps.EndStep
import steps.PageStep
import steps.PairAction
import steps.PairStep
import steps.RemovalAction
import steps.RemovalStep
import steps.SmsChannel
import steps.SmsRegistration
import steps.SmsStep
import steps.StepLog
import submission.FormOutcome
import submission.StepOutcome
import views.CheckableContainerView
import views.ContainerView
import views.LabelView
import widget.ButtonView
import widget.ImageButtonView
import widget.PagerView
import widget.ScoreView
import widget.TextInputView

/**
 * A single function object whose [kind] selects the body that runs
 * against [target].
 */
class LambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Adds the initial input for a form state: kind 3 adds a toggle input and any other kind (4
     * from invoke) adds a checkbox input, both passing null and then the negation of isRequired
     * after the identifier.
     */
    fun reduceStateFlags(state: FormState): FormState =
        when (kind) {
            3 -> {
                val model = target as ToggleModel
                state.withInput(
                    ToggleInput(
                        model.identifier,
                        null,
                        !model.isRequired,
                        model.attributeName,
                        ReportingContext.EMPTY,
                    ),
                )
            }
            else -> {
                val model = target as CheckboxModel
                state.withInput(
                    CheckboxInput(
                        model.identifier,
                        null,
                        !model.isRequired,
                    ),
                )
            }
        }

    /**
     * Kind 0 fills in page data from the pager model; any other kind (1 from invoke) only
     * refreshes progress from the timer.
     */
    fun reduceStateContent(state: PagerState): PagerState =
        when (kind) {
            0 -> {
                val model = target as PagerModel
                // Page ids follow the model's item order, and a list of zero or one id marks the
                // pager as single-page.
                val pageIds = model.items.map { it.identifier }
                val withPages = state.copy(
                    isSinglePage = pageIds.size <= 1,
                    pageIds = pageIds,
                )
                // Holds one entry per page, at the same index as pageIds: the delay of the
                // earliest automated action, or null when the page has no actions or earliest
                // yields null.
                val durations = model.items.map { item ->
                    item.automatedActions?.let { ActionLists.earliest(it) }?.delay
                }
                withPages.copy(durations = durations)
            }
            else -> {
                val timer: Timer = target as PagerTimer
                // While the timer runs, elapsed adds the time since start to the stored elapsed
                // time; for example, stored 2000, start 10000 and now 11500 give 3500, and a
                // duration of 10000 then gives progress 35. A zero duration throws
                // ArithmeticException.
                val elapsed = if (timer.isStarted) {
                    SystemClock.elapsedRealtime() + timer.elapsedTime - timer.startTime
                } else {
                    timer.elapsedTime
                }
                // Progress in percent of the timer's duration.
                state.copy(progress = (elapsed * 100L / timer.duration).toInt())
            }
        }

    /**
     * Resumes the caller suspended on the presenter that kind selects (19 dialog, 20 overlay, 21
     * sheet, 22 banner, and otherwise embedded). If that presenter holds no continuation, the
     * result is dropped.
     */
    fun resumeContinuation(result: DisplayResult) {
        when (kind) {
            19 -> (target as DialogPresenter).resultContinuation?.resume(result)
            20 -> (target as OverlayPresenter).resultContinuation?.resume(result)
            21 -> (target as SheetPresenter).resultContinuation?.resume(result)
            22 -> (target as BannerPresenter).resultContinuation?.resume(result)
            else -> (target as EmbeddedPresenter).resultContinuation?.resume(result)
        }
    }

    /**
     * Kind 13, and any kind not listed, reaches the checkable container, which sets the
     * description on its inner checkable view rather than on itself.
     */
    fun applyContentDescription(s: String) {
        when (kind) {
            11 -> (target as ScoreView).setContentDescription(s)
            12 -> (target as TextInputView).setContentDescription(s)
            5 -> (target as ButtonView).setContentDescription(s)
            6 -> (target as ImageButtonView).setContentDescription(s)
            7 -> (target as MediaView).setContentDescription(s)
            8 -> {
                val view: View = target as ContainerView
                view.contentDescription = s
                // Only the plain container is also forced to be important for accessibility, so
                // accessibility services report it; the other kinds leave that setting unchanged.
                view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            9 -> (target as LabelView).setContentDescription(s)
            else -> (target as CheckableContainerView)
                .checkableView.view.setContentDescription(s)
        }
    }

    /**
     * Routes by kind and casts p1 to the type that kind expects; a branch without its own return
     * ends at the shared return of Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            5, 6, 7, 8, 9, 11, 12, 13 ->
                applyContentDescription(p1 as String)
            2 -> {
                val state = p1 as MediaState
                val model = target as MediaModel
                // The copy takes its playing and muted flags from the model and keeps every other
                // media state field.
                return state.copy(
                    isPlaying = model.isPlaying,
                    isMuted = model.isMuted,
                )
            }
            3, 4 -> return reduceStateFlags(p1 as FormState)
            0, 1 -> return reduceStateContent(p1 as PagerState)
            17 -> {
                val activity = target as DisplayActivity
                val listener = activity.listener
                // With a listener, a task is dispatched to it before the activity finishes;
                // without one, the activity just finishes.
                if (listener != null) {
                    listener.dispatch(ListenerTask(listener, 2))
                }
                activity.finish()
            }
            19, 20, 21, 22, 24 -> resumeContinuation(p1 as DisplayResult)
            15 -> {
                val collection = target as FormCollection
                val attributes = ArrayList<Any?>()
                val tags = ArrayList<Any?>()
                val subscriptions = ArrayList<Any?>()
                // Appends every entry's lists in entry order, skipping null ones.
                for (entry in collection.entries()) {
                    entry.attributes?.let { attributes.addAll(it) }
                    entry.tags?.let { tags.addAll(it) }
                    entry.subscriptions?.let { subscriptions.addAll(it) }
                }
                // A list that stays empty becomes null here, so an empty result and a missing
                // result look the same.
                return FormOutcome(
                    attributes.takeIf { it.isNotEmpty() },
                    tags.takeIf { it.isNotEmpty() },
                    subscriptions.takeIf { it.isNotEmpty() },
                )
            }
            16 -> {
                val identifier = p1 as String
                val log = target as StepLog
                val scope = log.activeScope()
                val outcome: StepOutcome
                if (scope == null) {
                    outcome = StepOutcome(null, null, null, null)
                } else {
                    // Steps are read in the log's entry order, starting from the first.
                    val steps = log.entries().map { it.step }
                    if (identifier == scope.identifier) {
                        val attributes = ArrayList<Any?>()
                        val tags = ArrayList<Any?>()
                        val subscriptions = ArrayList<Any?>()
                        val actions = ArrayList<Any?>()
                        var pageIdentifier: String? = null
                        // Gathers the recorded steps until an end step or a change of page.
                        for (step in steps) {
                            if (step is EndStep) {
                                break
                            }
                            if (step is PageStep) {
                                // Stops at a page step outside the scope's page unless the scope
                                // spans all pages, and also at any page step whose page differs
                                // from the first page seen. For example, page steps A, A, B under
                                // a scope spanning all pages stop at B.
                                if (!scope.spansAllPages && step.pageIdentifier != scope.pageIdentifier ||
                                    pageIdentifier != null && pageIdentifier != step.pageIdentifier
                                ) {
                                    break
                                }
                                pageIdentifier = step.pageIdentifier
                            } else if (step is DataStep) {
                                step.attributes?.let { attributes.addAll(it) }
                                step.tags?.let { tags.addAll(it) }
                                step.subscriptions?.let { subscriptions.addAll(it) }
                            } else if (step is EmailStep) {
                                // Each email or SMS step becomes a channel action that wraps a
                                // registration of its address or number together with its options.
                                actions.add(ChannelAction(EmailChannel(EmailRegistration(step.address, step.options))))
                            } else if (step is SmsStep) {
                                actions.add(ChannelAction(SmsChannel(SmsRegistration(step.number, step.options))))
                            } else if (step is RemovalStep) {
                                actions.add(RemovalAction(step.identifier, null))
                            } else if (step is PairStep) {
                                actions.add(PairAction(step.key, step.value))
                            }
                        }
                        // Unlike kind 15, empty lists come back empty here, not as null.
                        return StepOutcome(attributes, tags, subscriptions, actions)
                    }
                    outcome = StepOutcome(null, null, null, null)
                }
                return outcome
            }
            10 -> {
                val event = p1 as GestureEvent
                val gestureListener = (target as PagerView).gestureListener
                // Passes the gesture to the pager's listener events; a pager with no listener
                // ignores it.
                if (gestureListener != null) {
                    @Suppress("UNCHECKED_CAST")
                    ((gestureListener as PagerGestureListener).events as n90.o_2<Any?>).c(event)
                }
            }
            14 -> {
                val local = p1 as SessionState
                // Returns a copy that carries target as its reporting context. For a message
                // source, the origin is set on the message object itself, which is a mutation and
                // not part of the copy.
                val updated = local.copy(reportingContext = target as ReportingContext)
                val source = updated.source
                if (source is MessageSource) {
                    source.message.origin = Origin.REMOTE_DATA
                }
                return updated
            }
            23 -> {
                val displayTime = (p1 as Number).toLong()
                val reporter = (target as BannerTimerListener).reporter
                // Reports a timed-out dismissal that carries the display time, then hands back
                // FINISHED as the display result.
                val event = ReportEvent(DismissData(DismissReason.TIMED_OUT, displayTime, null))
                (reporter as EventReporter).report(event, null)
                return DisplayResult.FINISHED
            }
            26 -> {
                // A null target Uri becomes the string "null", because toString on a nullable
                // receiver returns that text.
                return DeepLinkRequest(
                    (target as Uri?).toString(),
                    p1 as String,
                    DeepLinkSource.APP,
                    null,
                )
            }
            25 -> {
                val data = p1 as ReportData
                // Sets target's JSON value on the report data in place and returns the same
                // object.
                data.json = (target as JsonConvertible).toJsonValue()
                return data
            }
            27 -> {
                val cause = p1 as Throwable?
                if (cause != null) {
                    // Only a non-null cause leads to this call; a null argument does nothing.
                    ec_2.c((target as e40.d_2).a, null)
                }
            }
            28 -> {
                val scope = p1 as e40.d_2
                val installed = scope.i.f(l40.w_2.a, e40.e_2.d) as i50.b_2
                @Suppress("UNCHECKED_CAST")
                val plugin = target as l40.v_2<Any, Any>
                // The !! throws NullPointerException when no config is stored under the plugin's
                // key.
                val config = scope.k.b[plugin.key]!!
                @Suppress("UNCHECKED_CAST")
                val prepared = plugin.a(config as Any.() -> Unit)
                plugin.b(prepared, scope)
                installed.e(plugin.key, prepared)
            }
            else -> (target as h40.c_2).close()
        }
        // Side-effect branches return Unit, so invoke never returns null from these kinds.
        return Unit
    }
}
