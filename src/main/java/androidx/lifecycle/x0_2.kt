/*
 * Runs block on Dispatchers.Main.immediate by passing lifecycle, state, this scope and block to
 * w0_2 and running the result with withContext.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.x0_2(
    lifecycle: t_2,
    state: s_2,
    block: suspend CoroutineScope.() -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    withContext(
        Dispatchers.Main.immediate,
        w0_2(lifecycle, state, this, block, null) as suspend CoroutineScope.() -> Unit
    )
}
