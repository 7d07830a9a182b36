/*
 * Implements a function object with two behaviours chosen by aliasValue. Branch 0 places a
 * scrolled child: it clamps a ScrollNode's scroll position to size and offsets the Placeable along
 * the scroll axis. The other branch sweeps a SlotMap of tracked instances for a TrackedScope. For
 * every occupied slot whose tag differs from size, it drops the observation, clears derived-state
 * bookkeeping and removes the slot.
 */
package app.state

import app.wallet.scan.RangeUtilsKt
import collections.SlotMap
import androidx.compose.ui.layout.Placeable
import layout.PlacementScope
import runtime.DerivedValue
import runtime.TrackedScope
import runtime.TrackingVisitor
import runtime.Visitor

class SlotScanAction(
    val context: Any,
    val size: Int,
    val y: Any,
    val aliasValue: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (aliasValue) {
            0 -> {
                val placeScope = p1 as PlacementScope
                val ss2Sel =
                    context as ScrollNode

                // Clamping to [0, size] means a position past either end still yields an offset
                // within 0..size.
                val startH = RangeUtilsKt.coerceIn(ss2Sel.scrollState.position.intValue(), 0, this.size)

                val orData = this.y

                // For example, with size 100 and position 30, normal scrolling gives -30 and
                // reverse scrolling gives 30 - 100 = -70.
                val baseX = if (ss2Sel.reverseScrolling) {
                    startH - this.size
                } else {
                    -startH
                }

                // Only the scroll axis receives the offset; the cross axis stays at 0.
                val xOffset = if (ss2Sel.isVertical) {
                    0
                } else {
                    baseX
                }

                val yOffset = if (!ss2Sel.isVertical) {
                    0
                } else {
                    baseX
                }

                val placeable = orData as Placeable

                val placementBlock =
                    PlacementBlock(placeable, xOffset, yOffset, 0)

                // The flag is raised only around this one placement call and lowered right after
                // it.
                placeScope.placeable = true
                placementBlock.invoke(placeScope)
                placeScope.placeable = false
            }
            else -> {
                val visitor = p1 as Visitor

                val basic =
                    context as TrackedScope

                // The sweep runs only when the scope's current token equals size, which also
                // serves as the tag value that keeps a slot.
                if (basic.currentToken != size) {
                    return
                }

                val target =
                    y as SlotMap

                // The map must still be the scope's tracked instances and the visitor must be a
                // TrackingVisitor; otherwise nothing is swept.
                if (target != basic.trackedInstances || visitor !is TrackingVisitor) {
                    return
                }

                val k1 = target.control
                // k2 is the index of the last control word scanned; with fewer than two words
                // there are no groups, and the method returns.
                val k2 = k1.size - 2
                if (k2 < 0) {
                    return
                }

                var k3 = 0
                while (true) {
                    var k4 = k1[k3]
                    // Each metadata byte with its high bit clear marks an occupied slot
                    if (
                        k4.inv() shl 7 and k4 and -9187201950435737472L !=
                        -9187201950435737472L
                    ) {
                        // Eight bytes per word are checked, except at the final word k3 == k2,
                        // where the expression yields 7; for example, k3 - k2 = -1 gives 8 and k3
                        // - k2 = 0 gives 7.
                        val shift =
                            8 - ((k3 - k2).inv() ushr 31)
                        var temp = 0
                        while (temp < shift) {
                            if ((k4 and 0xffL) < 128L) {
                                // Each byte stands for one slot, so the slot index is the word
                                // index times 8 plus the byte position.
                                val index = (k3 shl 3) + temp
                                val top = target.slots[index]
                                // A tag different from size marks the slot for removal.
                                val temp2 =
                                    target.tags[index] != this.size

                                if (temp2) {
                                    visitor.observations.remove(
                                        top,
                                        basic
                                    )
                                    // A derived value's state tracking is dropped only when no
                                    // other observation of it remains in the visitor's map.
                                    if (top is DerivedValue) {
                                        if (!visitor.observations.map.contains(
                                                top
                                            )
                                        ) {
                                            visitor.derivedStates.removeScope(top)
                                        }
                                        basic.trackedDependencies?.remove(top)
                                    }
                                }
                                if (temp2) {
                                    // The slot is removed only after the observation cleanup, so
                                    // its value and index are still valid while they are used.
                                    target.removeAt(index)
                                }
                            }
                            k4 = k4 shr 8
                            temp++
                        }
                        // Only the final word yields a partial group, so the scan stops there.
                        if (shift != 8) {
                            break
                        }
                    }
                    if (k3 == k2) break

                    k3++
                }
            }
        }
    }
}
