/*
 * Suspends while the flow, sent with 26 through ln.h_2, is collected by a c2_2 built from the
 * modal activity and 4.
 */
package app.integration

import com.urbanairship.android.layout.ui.ModalActivity
import app.playback.c2_2
import app.ui.compose2.e0_2
import kotlinx.coroutines.flow.Flow

internal suspend fun e0_2.collectState(
    flow: Flow<*>,
    activity: ModalActivity
) = ln.h_2(flow, 26).collect(c2_2(activity, 4))
