package bb

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coroutine builder that the compiled view models call, under the name the decompiled files import: it hands
 * on to kotlinx.coroutines' `launch`.
 */
object l0_2 {
    /**
     * `scope.launch(context, start, block)` with Kotlin's default-argument mask: bit 1 takes the empty context,
     * bit 2 the default start.
     */
    @JvmStatic
    fun f0(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )
}
