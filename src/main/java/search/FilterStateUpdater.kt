package search

import com.zenvinix.mobile.cedarfair.view.search.SearchViewModel

/** Reads the distance unit from the settings and stores it in the UI state. */
internal class FilterStateUpdater(private val viewModel: SearchViewModel) {
    suspend fun update() {
        // The unit is read once, and later changes to the setting are not picked up here.
        val unit = viewModel.settings.getDistanceUnit()
        val state = viewModel.uiState
        // The loop retries until compareAndSet succeeds, so other fields changed meanwhile are
        // kept.
        while (true) {
            val current = state.value
            val updated = current.copy(distanceUnit = unit)
            if (state.compareAndSet(current, updated)) return
        }
    }
}
