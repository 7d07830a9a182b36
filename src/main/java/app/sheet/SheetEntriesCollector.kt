package app.sheet

import app.collectors.EntryForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the given entries and forwards them to the downstream collector
class SheetEntriesCollector(
    private val entries: Flow<*>,
    private val composeContent: BottomSheetNavigator
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Suspends until entries completes; each value passes through the forwarding wrapper
        // before reaching collector.
        entries.collect(EntryForwardingCollector(19, collector, composeContent))
    }
}
