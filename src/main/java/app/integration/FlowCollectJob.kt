/*
 * Passes the flow and 25 to ln.h_2, then collects the result with c2_2(collector, 3).
 */
package app.integration

import app.playback.c2_2
import app.ui.compose2.e0_2
import kotlinx.coroutines.flow.Flow

internal suspend fun e0_2.collectState(
    flow: Flow<*>,
    collector: LayoutHost
) = ln.h_2(flow, 25).collect(c2_2(collector, 3))
