/*
 * Returns at once when not signed in; otherwise collects the session flow, wrapped as a result
 * flow, until it ends.
 */
package app.util

import flows.asResultFlow
import kotlinx.coroutines.flow.collect

suspend fun startupSequenceCoroutine(dataRepository: DataRepository)
{
    if (!dataRepository.analyticsTracker.signInResult().isSignedIn) return
    dataRepository.sessionRepository.sessionFlow(true)
        .asResultFlow()
        .collect()
}
