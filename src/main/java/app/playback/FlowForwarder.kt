/*
 * Suspends while collecting the given flow, wrapped and mapped, into a collector bound to the
 * target media model, until that flow ends.
 */
package app.playback

import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Collects [flow] and forwards each emission to [target].
 */
class FlowForwarder(
    @JvmField val flow: o90.m1_2<*>,
    @JvmField val target: MediaModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flowValue = MappedFlow(o90.e0_2(flow), 23)
        flowValue.collect(MediaCollector(target, 2))
    }
}
