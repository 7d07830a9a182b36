/*
 * Implements one function object whose behaviour is picked by mode. Modes 2 and 3 draw a progress
 * rectangle on a CanvasScope, and the other modes advance a TriggerState. On the trigger path,
 * mode 4 starts a run from IDLE using a TriggerSource, while the remaining modes react to a Reason
 * while the state is EXECUTING. baseTime is the timestamp passed to every skip, moveTo and finish
 * call. input must have the type its mode expects, or the cast throws.
 */
package app.state

import app.poidetails.ArrayUtils
import drawing.CanvasScope
import indicators.IndicatorDefaults
import java.util.UUID
import runtime.StateHolder
import sources.TriggerSource
import triggers.Reason
import triggers.State
import triggers.TriggerState

class DispatchAction(
    val baseTime: Long,
    val input: Any,
    val mode: Int
) : (Any?) -> Any? {
    /**
     * Fixes mode at 4, so instances built this way always take the run-start path of transition.
     */
    constructor(input: Any, baseTime: Long) : this(baseTime, input, 4)

    /**
     * Mutates the given state in place and returns that same instance, so it can be used directly
     * as a reducer.
     */
    fun transition(
        value: TriggerState
    ): TriggerState {
        when (mode) {
            4 -> {
                val source =
                    (input as TriggerSource).triggerInfo
                val startTime =
                    baseTime
                // Only IDLE can start a run; in any other state the source is ignored and the
                // state comes back unchanged.
                when (value.state) {
                    State.IDLE -> {
                        // A disabled or throttled trigger records a skip at startTime and stays
                        // IDLE, with nothing else touched.
                        if (value.isDisabled() || value.isThrottled(startTime)) {
                            value.skip(
                                startTime
                            )
                            return value
                        }
                        // Clearing lastError first keeps an error left from an earlier run from
                        // carrying over into this one.
                        value.lastError = null
                        value.triggerInfo =
                            source
                        // Each accepted start gets a fresh random run id, so two runs of the same
                        // trigger can be told apart.
                        val newUuid =
                            UUID.randomUUID().toString()
                        value.runId =
                            newUuid
                        value.moveTo(
                            State.TRIGGERED,
                            startTime
                        )
                        return value
                    }
                    else ->
                         return value
                }
            }
            else -> {
                // True only for Reason.RETRY; any other reason is treated as completion of the
                // current run.
                val stateVal =
                    (input as Reason) ==
                            Reason.RETRY
                val time =
                    baseTime
                // Outside EXECUTING the reason is ignored and the state is returned as is.
                if (
                    value.isIn(
                        ArrayUtils.singleState(
                            State.EXECUTING
                        )
                    )
                ) {
                    if (stateVal) {
                        // A retry still honours the disabled and throttle checks; for example, a
                        // throttled retry is recorded as a skip instead of re-triggering.
                        if (
                            value.isDisabled() ||
                            value.isThrottled(time)
                        ) {
                            value.skip(
                                time
                            )
                        } else {
                            value.lastError = null
                            value.moveTo(
                                State.TRIGGERED,
                                time
                            )
                        }
                    } else {
                        value.finish(time)
                    }
                }
                return value
            }
        }
    }

    /**
     * Reads the current progress by calling a function in mode 2 or from a StateHolder in other
     * modes, converts it to Float and draws a rectangle, with baseTime passed in as well.
     */
    fun drawProgress(drawScope: CanvasScope) {
        when (mode) {
            2 -> {
                val myPath =
                    baseTime
                val ctx =
                    input as Function0<*>
                val cha =
                    ctx.invoke()
                CanvasScope.drawRect(
                    drawScope,
                    myPath,
                    0L,
                    0L,
                    (cha as Number).toFloat(),
                    null,
                    118
                )
            }
            else -> {
                val myPath =
                    baseTime
                val ctx =
                    input as StateHolder
                val com =
                    IndicatorDefaults.strokeWidth
                val cha =
                    ctx.value
                CanvasScope.drawRect(
                    drawScope,
                    myPath,
                    0L,
                    0L,
                    (cha as Number).toFloat(),
                    null,
                    118
                )
            }
        }
    }

    /**
     * Modes 2 and 3 draw and return Unit; every other mode, including the default 4, goes to
     * transition, so the argument's type must match the mode.
     */
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            2, 3 -> {
                drawProgress(p1 as CanvasScope)
                Unit
            }
            else -> transition(p1 as TriggerState)
        }
    }
}
