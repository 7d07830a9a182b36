package app.cache

import app.venue.SignatureEventLoader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/*
 * The caches' observe blocks (InMemoryCache and FlowCache build them as R8 kept Kotlin's
 * flow-builder lambdas: an arity or owner, then the continuation, null when the block is made).
 */

/** InMemoryCache's block: it holds nothing of the cache, so its flow ends without a value. */
class InMemoryObserveBlock(arity: Int, continuation: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/**
 * FlowCache's block: the signature event that runs today by the remote config's `signature_events` (read through the
 * cache's store, decoded with its Json), paired with whether one runs; the event hours are selected while it does.
 */
class FlowObserveBlock(private val cache: FlowCache, continuation: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val event = SignatureEventLoader(cache.store, cache.fetcher).loadActiveSignature()
        collector.emit(event to (event != null))
    }
}
