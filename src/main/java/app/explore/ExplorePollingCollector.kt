/*
 * Turns offer lookups and a selected point of interest into ExploreUiState emissions for the
 * explore view model. collectOffers forwards each offer list resolved from the view model's
 * preference store, mapped to a UI state. pollDistance repeatedly emits the given state with a
 * recomputed distance, waiting 30 seconds between emissions. Both write into a FlowCollector
 * supplied by the caller.
 */
package app.explore

import app.trip.ui.asFlow
import cache.OfferQuery
import com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds

/**
 * Collects resolved offers and polls the selected POI distance for ExploreViewModel.
 */
class ExplorePollingCollector(
  private val viewModel: ExploreViewModel
) {
  internal suspend fun collectOffers(
    collector: FlowCollector<ExploreUiState>,
    offerQuery: OfferQuery
  ) {
    // emitAll suspends until the resolved-offer flow completes, so the caller resumes only after
    // that.
    collector.emitAll(
      viewModel.preferenceStore
        .resolveOffers(offerQuery, true, false)
        .asFlow()
        .map { offers -> offers.toExploreUiState() }
    )
  }

  internal suspend fun pollDistance(
    collector: FlowCollector<ExploreUiState>,
    state: ExploreUiState
  ) {
    val selectedPoi = state.selectedPoi
    if (selectedPoi != null) {
      var distance = viewModel.distanceCalculator.calculateDistance(selectedPoi.poi)
      // Re-emits the state with a fresh distance every 30 seconds
      while (true) {
        collector.emit(state.copy(selectedPoi = selectedPoi.copy(waitTime = distance)))
        delay(30.seconds)
        val freshPoi = state.selectedPoi ?: break
        distance = viewModel.distanceCalculator.calculateDistance(freshPoi.poi)
      }
    }
    // Reached directly when no POI is selected, and otherwise only after the loop exits.
    collector.emit(state)
  }
}
