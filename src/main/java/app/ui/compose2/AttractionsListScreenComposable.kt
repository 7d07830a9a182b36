/*
 * Shows the attractions list. The route reads the view model's state, checks the coarse location
 * permission on each composition and reports it to the view model through one forwarder, while
 * list actions go through a second forwarder. AttractionsListBody is stateless. From the state it
 * works out which sort orders are offered and enabled, which wait-time message shows, and the
 * label for the results count. It also draws one clickable row per POI, and every tap is sent as
 * an action object.
 */
package app.ui.compose2

// The explore list's screen for the nav host (ExploreListRoute). attractionsListRoute feeds the view model's state to AttractionsListBody, a plain form of
// ExploreComposables.AttractionsListContent (out): title, filter and sort, the wait-time status, the results count,
// the attractions and the map view button, each sending the list's actions.

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.attractions.list.AttractionsListActionForwarder
import app.attractions.list.AttractionsListViewState
import app.attractions.list.OnChangeToMapClick
import app.attractions.list.OnFilterClicked
import app.attractions.list.OnLoginClick
import app.attractions.list.OnPoiItemClicked
import app.attractions.list.OnSortByChanged
import app.poi2.PoiCategory
import app.poi2.PoiSortOrder
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel
import items.AttractionListItem

@Composable
fun attractionsListRoute(model: AttractionsListViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsStateWithLifecycle()
    // Both forwarders wrap the same model and differ only in their int argument. They are
    // remembered by model, so the instances survive recomposition.
    val onAction = remember(model) { AttractionsListActionForwarder(model, 1) }
    val onLocationChanged = remember(model) { AttractionsListActionForwarder(model, 0) }
    val context = LocalContext.current
    // The permission is checked during composition, not observed. A grant made elsewhere shows up
    // only at the next recomposition.
    val locationGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
    // Keyed on the boolean, so the view model hears true or false once at first composition and
    // again only when the value flips, not on every recomposition.
    LaunchedEffect(locationGranted) { onLocationChanged(locationGranted) }
    AttractionsListBody(state, locationGranted) { onAction(it) }
}

@Composable
fun AttractionsListBody(state: AttractionsListViewState, locationGranted: Boolean, submitAction: (Any) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val categories = state.filteredCategories as List<PoiCategory>
    Column {
        Text(stringResource(R.string.explore_title))
        Row {
            Text("Filters (${state.selectedFiltersCount})", Modifier.clickable { submitAction(OnFilterClicked.instance) })
            // The wait-times sort is offered only to signed-in users whose first category is rides.
            val ridesFirst = categories.firstOrNull() == PoiCategory.RIDE
            // DISTANCE, A_TO_Z and Z_TO_A are always listed. For example, a signed-in user with
            // categories [SHOW, RIDE] does not see wait times, because the first category is SHOW.
            PoiSortOrder.entries.filter { it != PoiSortOrder.WAIT_TIMES || (state.isUserLoggedIn && ridesFirst) }.forEach { option ->
                val enabled = when (option) {
                    PoiSortOrder.DISTANCE -> state.inPark
                    PoiSortOrder.WAIT_TIMES -> ridesFirst && state.inPark && state.isUserLoggedIn && locationGranted
                    else -> true
                }
                // clickable(enabled) ignores taps while enabled is false, so a disabled option
                // never sends OnSortByChanged.
                Text(sortByLabel(option), Modifier.clickable(enabled) { submitAction(OnSortByChanged(option)) })
            }
        }
        // The wait-time status shows when rides are among the categories or no category filter is set.
        if (PoiCategory.RIDE in categories || categories.isEmpty()) {
            // Branch order sets the priority: being outside the park shows the wait message even
            // to a signed-out user. The sign-in prompt appears only inside the park.
            when {
                !state.inPark -> Text(stringResource(R.string.attractions_wait_message))
                !state.isUserLoggedIn -> Row {
                    Text(stringResource(R.string.explore_list_signin), Modifier.clickable { submitAction(OnLoginClick.instance) })
                    Text(stringResource(R.string.attractions_login_wait_message))
                }
                else -> Text(stringResource(R.string.attractions_pull_down_to_refresh_message))
            }
        }
        // Only the first category names the results. For example, [DINING, RIDE] shows the dining
        // label, while an empty list or any other category gives the generic label.
        val category = when (categories.firstOrNull()) {
            PoiCategory.RIDE -> R.string.explore_listFiltered_rides
            PoiCategory.SHOW -> R.string.explore_listFiltered_entertainment
            PoiCategory.DINING -> R.string.explore_listFiltered_dining
            else -> R.string.explore_listFiltered_results
        }
        // The count is state.pois.size. For example, 12 POIs filtered to rides give the format
        // arguments 12 and the rides label.
        Text(
            stringResource(R.string.explore_list_results, state.pois.size, stringResource(category)),
            Modifier.testTag("attractions_list_results_count"),
        )
        @Suppress("UNCHECKED_CAST")
        LazyColumn(Modifier.weight(1f)) {
            // Each row sends its own POI. A null name shows as empty text, and the regular wait in
            // minutes shows only when a wait time exists.
            items(state.pois as List<AttractionListItem>) { item ->
                val poi = item.attraction.poi
                Row(Modifier.clickable { submitAction(OnPoiItemClicked(poi)) }) {
                    Text(poi.name.orEmpty())
                    item.attraction.waitTime?.let { Text("${it.regular} min") }
                }
            }
        }
        // The test tag comes before clickable, so tests find the same node that takes the tap.
        Text(
            stringResource(R.string.explore_map_view),
            Modifier.testTag("attractions_list_view_button").clickable { submitAction(OnChangeToMapClick.instance) },
        )
    }
}

/**
 * The when has no else and is used as a value, so it covers every PoiSortOrder entry; adding an
 * entry stops compilation until it gets a label here.
 */
@Composable
private fun sortByLabel(option: PoiSortOrder): String = stringResource(
    when (option) {
        PoiSortOrder.DISTANCE -> R.string.explore_sortBy_distance
        PoiSortOrder.WAIT_TIMES -> R.string.explore_sortBy_wait_times
        PoiSortOrder.A_TO_Z -> R.string.explore_sortBy_AtoZ
        PoiSortOrder.Z_TO_A -> R.string.explore_sortBy_ZtoA
    }
)
