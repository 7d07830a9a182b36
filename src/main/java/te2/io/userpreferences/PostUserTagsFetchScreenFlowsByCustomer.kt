package te2.io.userpreferences

import te2.io.userpreferences.models.ScreenFlow

/**
 * Fetches the customer screen flows as part of postUserTagsAndRefreshCache.
 */

internal suspend fun UserPreferencesRepository.postUserTagsFetchScreenFlowsByCustomer(): ScreenFlow? {
    // Exceptions from the fetch propagate unchanged.
    return fetchScreenFlowsByCustomerAsync()
}
