/*
 * Flow collector whose four untyped fields mean different things in each mode chosen by variant.
 * In variant 0 the first three fields are the IntRef counters created in
 * CountsCollectionContinuation and the fourth is the StateMonitor. Each emission moves one
 * counter, and any counter above zero sets the matching active flag. Any other variant reads
 * emissions as Booleans and chooses between i1.l1_2.p and i1.l1_2.l.
 */
package app.state

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class StateCountCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val interaction = value as z0.k_2

                // o_2 raises first while both p_2 and n_2 lower it, so the events o, o, p leave 1
                // and activeA stays true. A counter can go below zero and still reads as inactive,
                // and unmatched types change no counter.
                when (interaction) {
                    is z0.o_2 -> (first as Ref.IntRef).element++
                    is z0.p_2 -> (first as Ref.IntRef).element--
                    is z0.n_2 -> (first as Ref.IntRef).element--
                    is z0.h_2 -> (second as Ref.IntRef).element++
                    is z0.i_2 -> (second as Ref.IntRef).element--
                    is z0.d_2 -> (third as Ref.IntRef).element++
                    is z0.e_2 -> (third as Ref.IntRef).element--
                }

                // Gathers whether any of the three flags flipped, so a single f3.g_2.n call covers
                // several changes in one emission.
                var changed = false

                val newA = (first as Ref.IntRef).element > 0

                val newB = (second as Ref.IntRef).element > 0

                val newC = (third as Ref.IntRef).element > 0

                (fourth as StateMonitor).apply {
                    if (activeA != newA) {
                        activeA = newA
                        changed = true
                    }
                    if (activeB != newB) {
                        activeB = newB
                        changed = true
                    }
                    if (activeC != newC) {
                        activeC = newC
                        changed = true
                    }
                }

                if (changed) {
                    f3.g_2.n(fourth as StateMonitor)
                }
            }

            else -> {
                // The p branch runs only when value is true and first.b() is true, and every other
                // case goes to l. A null value throws on the Boolean cast.
                if (value as Boolean && (first as i1.q1_2).b()) {
                    i1.l1_2.p(
                        second as t3.h0_2,
                        first as i1.q1_2,
                        (third as n1.v0_2).l(),
                        fourth as t3.n_2,
                        (third as n1.v0_2).b,
                    )
                } else {
                    i1.l1_2.l(first as i1.q1_2)
                }
            }
        }
    }
}
