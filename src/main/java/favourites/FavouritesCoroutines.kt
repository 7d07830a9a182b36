package favourites

import androidx.compose.ui.text.AnnotatedString
import app.experiment.BoolHashUtils
import app.homefavorite.HomeFavoriteUiModel
import app.snackbar.ErrorMessage
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import kotlinx.coroutines.flow.update

/*
 * The favourites screen's jobs, which MyFavouritesViewModel launches in its scope: the favourite points of interest and events as the screen's cards, a refresh from the
 * back end, and removing one. A failed call shows the general error snackbar, as the POI details' favourite does.
 */

/** The copy with named fields that the view model calls (MyFavouritesState is compiled Java without it). */
fun MyFavouritesState.copy(
    isLoading: Boolean = this.isLoading,
    isLocationEnabled: Boolean = this.isLocationEnabled,
    currentTabIndex: Int = this.currentTabIndex,
    favoritePois: List<*> = this.favoritePois,
    favoriteEvents: List<*> = this.favoriteEvents,
) = MyFavouritesState(
    isLoading, isVisitStarted, isLocationEnabled, distanceUnit, currentTabIndex, zoneId, favoritePois, favoriteEvents,
    areEventsEnabled,
)

/** Fetches the favourites, then follows the favourite points of interest (their description under the name). */
suspend fun MyFavouritesViewModel.ObserveFavouritesCoroutine() {
    refreshOrShowError()
    favouritesRepository.observeFavouritePois().collect { pois ->
        val cards = pois.map { card(it.id, it.name, it.imageUrl, it.description) }
        state.update { it.copy(favoritePois = cards) }
    }
}

/** Follows the favourite events (their start time under the name). */
suspend fun MyFavouritesViewModel.ObserveEventsCoroutine() {
    favouritesRepository.observeFavouriteEvents().collect { events ->
        val cards = events.map { card(it.id, it.name, it.imageUrl, it.startTime) }
        state.update { it.copy(favoriteEvents = cards) }
    }
}

/** Fetches the favourites again; the screen shows loading meanwhile while it shows no card. */
suspend fun MyFavouritesViewModel.RefreshFavouritesCoroutine(pois: List<*>, events: List<*>) {
    val loading = pois.isEmpty() && events.isEmpty()
    state.update { it.copy(isLoading = loading) }
    try {
        refreshOrShowError()
    } finally {
        state.update { it.copy(isLoading = false) }
    }
}

suspend fun MyFavouritesViewModel.RemoveFavouriteCoroutine(fimsId: String) {
    try {
        favouritesRepository.removeFavourite(fimsId)
    } catch (e: CedarFairException) {
        showFavouriteError()
    }
}

private suspend fun MyFavouritesViewModel.refreshOrShowError() {
    try {
        favouritesRepository.refreshFavourites()
    } catch (e: CedarFairException) {
        showFavouriteError()
    }
}

private fun MyFavouritesViewModel.showFavouriteError() =
    BoolHashUtils.showMessage(R.string.general_error_message, arrayOf(), snackbarDelegate, ErrorMessage("error_favorite"))

private fun card(fimsId: String, name: String, imageUrl: String?, subtitle: String?) = HomeFavoriteUiModel(
    fimsId, name, imageUrl, AnnotatedString(subtitle ?: ""), AnnotatedString(""), "favorite_subtitle_one", "favorite_subtitle_two",
)
