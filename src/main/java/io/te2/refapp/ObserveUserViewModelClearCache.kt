package io.te2.refapp

import te2.io.userpreferences.UserPreferencesRepository

/**
 * Clears the [UserPreferencesRepository]'s cache.
 */
val ObserveUserViewModelClearCache: (Boolean) -> Unit = {
    UserPreferencesRepository.clearCache()
}
