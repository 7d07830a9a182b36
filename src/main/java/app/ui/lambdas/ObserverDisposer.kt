package app.ui.lambdas

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * What a lifecycle-observing effect hands back: when the effect leaves the composition, the
 * observer is taken off the lifecycle.
 */
class ObserverDisposer(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver,
    private val index: Int
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
