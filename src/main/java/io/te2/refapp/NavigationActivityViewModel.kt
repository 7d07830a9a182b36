package io.te2.refapp

import com.renvodex.te2.core.coroutine.CoroutineViewModel

/**
 * A [CoroutineViewModel] for the [NavigationActivity].
 *
 * @param venueId The current venue ID.
 */
class NavigationActivityViewModel(
    val venueId: String
) : CoroutineViewModel()
