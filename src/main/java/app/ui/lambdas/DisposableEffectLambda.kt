/*
 * A Compose DisposableEffect body that installs a change callback on a shared holder each time the
 * effect starts. It then returns a DisposeHandle bound to that holder, with an index chosen by the
 * selector.
 */
package app.ui.lambdas

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import callbacks.ChangeCallback

internal class DisposableEffectLambda(
    private val holder: ListenerHolder,
    private val callback: ChangeCallback,
    private val selector: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    private fun createDisposableEffect(_disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        holder.listener = callback

        // Selector 0 gives index 0; every other value, negative ones included, gives index 1.
        return when (selector) {
            0 -> DisposeHandle(holder = holder, index = 0)
            else -> DisposeHandle(holder = holder, index = 1)
        }
    }

    override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult = createDisposableEffect(_disposableEffectScope = disposableEffectScope)
}
