/*
 * Suspends while collecting the source's changes into a collector bound to the input model, until
 * that flow ends.
 */
package app.playback

import kotlinx.coroutines.CoroutineScope
import widget.Source

/**
 * Collects the changes of [source] into [sink].
 */
class PlaybackStateCollector(
    @JvmField val source: Source,
    @JvmField val sink: InputModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.changes().collect(ModelCollector(sink, 2))
    }
}
