/*
 * Takes a value from the map flow with firstValue, casts it to Map and stores it in the search UI
 * state, keeping every other field.
 */
package search

import com.pelvirel.maplayr.model.map.Map
import com.zenvinix.mobile.cedarfair.view.search.SearchViewModel
import kotlinx.coroutines.flow.Flow
import poidetails.firstValue

/** Waits for the map and stores it in the UI state. */
internal class MapStateUpdater(
    private val mapFlow: Flow<Any?>,
    private val viewModel: SearchViewModel,
) {
    suspend fun update() {
        val map = mapFlow.firstValue()
        val state = viewModel.uiState
        while (true) {
            val current = state.value
            val updated = current.copy(map = map as Map)
            // A failed compareAndSet means another writer changed the state, so the copy is
            // rebuilt from the newer value.
            if (state.compareAndSet(current, updated)) return
        }
    }
}
