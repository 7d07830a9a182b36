/*
 * A Compose DisposableEffect body that adds an observer to a lifecycle when the effect starts. It
 * returns an ObserverDisposer holding that same lifecycle and observer, with an index picked by
 * the selector.
 */
package app.ui.lambdas

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class LifecycleObserverEffectLambda(private val lifecycle: Lifecycle, private val observer: LifecycleObserver, private val selector: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    private fun createLifecycleEffect(_disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        lifecycle.addObserver(observer = observer)

        // Selector 0 maps to index 0; any other value maps to index 1.
        return when (selector) {
            0 -> ObserverDisposer(lifecycle = lifecycle, observer = observer, index = 0)
            else -> ObserverDisposer(lifecycle = lifecycle, observer = observer, index = 1)
        }
    }

    override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult = createLifecycleEffect(_disposableEffectScope = disposableEffectScope)
}
