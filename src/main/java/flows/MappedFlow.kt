package flows

import app.park.Park
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The park store's park id flow mapped to the park it names (UNKNOWN for none);
 * RemoteConfigRepository.createFetchConfig reads its first value as a Park.
 */
class MappedFlow(private val source: Flow<*>, private val variant: Int) : Flow<Park> {
    override suspend fun collect(collector: FlowCollector<Park>) {
        source.collect { id -> collector.emit(Park.values().firstOrNull { it.id == id } ?: Park.UNKNOWN) }
    }
}
