package app.ui.compose2

// The My Favourites screen for the nav host (MyFavourites, which the home's "see all" opens). myFavouritesRoute
// feeds the view model's state to MyFavouritesBody, a plain
// form of components.FavouritesComponents' pager and list (which exist nowhere): the tabs (events only when enabled),
// then the selected tab's favourite cards, each opening its details or removed by its button; the location permission
// goes to the view model as the attractions list's does.

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.homefavorite.HomeFavoriteUiModel
import com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel
import favourites.MyFavouritesAction
import favourites.MyFavouritesState
import favourites.OnFavoriteClick
import favourites.OnFavoriteRemoveClick
import favourites.OnTabSelect
import favourites.ViewModelEventForwarder

@Composable
fun myFavouritesRoute(model: MyFavouritesViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val onAction = remember(model) { ViewModelEventForwarder(model, 1) }
    val onLocationChange = remember(model) { ViewModelEventForwarder(model, 0) }
    val context = LocalContext.current
    val locationGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
    LaunchedEffect(locationGranted) { onLocationChange(locationGranted) }
    MyFavouritesBody(state) { onAction(it) }
}

@Composable
fun MyFavouritesBody(state: MyFavouritesState, onAction: (MyFavouritesAction) -> Unit) {
    Column {
        Row {
            Text("Attractions", Modifier.testTag("tab_favorite_0").clickable { onAction(OnTabSelect(0)) })
            if (state.areEventsEnabled) Text("Events", Modifier.testTag("tab_favorite_1").clickable { onAction(OnTabSelect(1)) })
        }
        if (state.isLoading) CircularProgressIndicator()
        val items = if (state.currentTabIndex == 1 && state.areEventsEnabled) state.favoriteEvents else state.favoritePois
        items.forEachIndexed { index, item ->
            item as HomeFavoriteUiModel
            Row(Modifier.testTag("card_favorite_$index").clickable { onAction(OnFavoriteClick(item.fimsId)) }) {
                Column {
                    Text(item.title)
                    item.subtitleOne?.takeIf { it.isNotEmpty() }?.let { Text(it, Modifier.testTag(item.subtitleOneTestTag ?: "")) }
                }
                Text("Remove", Modifier.clickable { onAction(OnFavoriteRemoveClick(item.fimsId)) })
            }
        }
    }
}
