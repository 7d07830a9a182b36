package te2.io.userpreferences

/**
 * Suspending wrapper around [UserPreferencesRepository.needFetchScreenFlowVenueData].
 *
 * @return True if the venue screen flow data needs to be fetched
 */

internal suspend fun UserPreferencesRepository.needFetchScreenFlowVenueDataAsync(): Boolean {
    // Runs in the caller's context with no dispatcher switch.
    return needFetchScreenFlowVenueData()
}
