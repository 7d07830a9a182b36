/*
 * This function is declared suspend, so callers must be inside a coroutine.
 */
package io.te2.refapp

import te2.io.userpreferences.UserPreferencesRepository

/**
 * Refreshes the [UserPreferencesRepository]'s cache.
 */
suspend fun refreshUserPreferencesCache() {
    UserPreferencesRepository.refreshCache()
}
