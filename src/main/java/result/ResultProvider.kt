package result

import events.AppEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The results that the wallet's screens report (a pass added from the lookup); the lookup's view model observes them
 * once it has opened the wallet.
 */
class ResultProvider {
    @JvmField val results = MutableSharedFlow<AppEvent>()

    fun observe(shouldBringHomeOnSuccess: Boolean): Flow<AppEvent> = results
}
