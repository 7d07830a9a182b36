/*
 * Starts three fresh IntRef counters and collects the monitor's source flow with a variant-0
 * StateCountCollector that keeps updating them across every emission.
 */
package app.state

import kotlin.jvm.internal.Ref

class CountsCollectionContinuation(
    val monitor: StateMonitor,
) {
    suspend fun collect() {
        val countA = Ref.IntRef()

        val countB = Ref.IntRef()

        val countC = Ref.IntRef()

        (monitor.source as z0.m_2).a.collect(
            StateCountCollector(
                countA, countB, countC,
                monitor, 0
            )
        )
    }
}
