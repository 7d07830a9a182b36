/*
 * Builds a NavigationActivityViewModel with the given venue ID for any requested class it can be
 * assigned to, and throws for every other class.
 */
package io.te2.refapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The [ViewModelProvider.Factory] for the [NavigationActivityViewModel].
 *
 * @param venueId The current venue ID.
 */
class NavigationActivityViewModelFactory(
    val venueId: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast holds because T is NavigationActivityViewModel or one of its
        // supertypes.
        if (modelClass.isAssignableFrom(NavigationActivityViewModel::class.java)) {
            return NavigationActivityViewModel(
                venueId
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
