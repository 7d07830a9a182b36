/*
 * Draws two screens that share no state. ContentGridScreen takes its state and an event callback
 * as parameters and picks its body from the load state: an error panel with a retry button, a
 * centred spinner, or a two-column grid. TelneDorScreen gets its view model from Hilt and collects
 * its state only while the lifecycle is at least started. It wraps TelneDorContent in an
 * ActionScaffold that is active only while the result is loading.
 */
package app.ui.compose2

// The screens of other parts that the decompiler put into AppComposables (catalog grid, POI details, TelneDor; event details moved on into EventDetailsScreen.kt); moved out of it, then out of AppScreenComposables.kt (its sign-in screen is in the build).

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.map.Map
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel
import com.zenvinix.mobile.cedarfair.tordaren.view.telnedor.TelneDorViewModel
import com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.details.EventDetailsViewModel
import com.zenvinix.mobile.cedarfair.view.profile.changemail.ChangeMailViewModel
import app.analytics.AnalyticsScreenView
import app.analytics.ScreenEvent
import app.attractions.ui.AttractionsSheetContent
import app.attractions.ui.PoiDetailsBody
import app.catalog.GridScreenEvent
import app.catalog.GridScreenState
import app.catalog.gridContent
import app.components.ActionScaffold
import app.components.DetailsToolbar
import app.components.GenericErrorContent
import app.components.GenericErrorMessage
import app.components.SignInForm
import app.components.VerticalSpacer
import events.AppErrorEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import app.map.PoiMapState
import app.sheet.BottomSheetNavigator
import app.poi2.PoiWithWaitTime
import app.screens.ChangeMailStateSheet
import app.screens.EventDetailsContent
import app.screens.rememberSignInResult
import app.shared.SignInTopBar
import app.poidetails.AppTheme
import signin.SignInEvent
import signin.SignInUiState
import telnedor.ui.TelneDorContent
import kotlin.time.Duration

/**
 * A stateless holder, so callers reach the screens as AppScreenComposablesMoved.ContentGridScreen
 * and AppScreenComposablesMoved.TelneDorScreen.
 */
object AppScreenComposablesMoved {

    /**
     * Stateless: the whole body comes from state.loadState, and user input leaves only through
     * onEvent. The outer Column fills and centres, and the inner one paints the themed background.
     */
    @Composable
    fun ContentGridScreen(state: GridScreenState, onEvent: (GridScreenEvent) -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Binding loadState to a local val lets the success branch smart-cast it, so
                // gridContent receives the typed AppSuccessEvent.
                when (val loadState = state.loadState) {
                    is AppErrorEvent -> GenericErrorContent(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        iconRes = R.drawable.ic_generic_error,
                        title = stringResource(R.string.generic_error_title),
                        description = stringResource(R.string.generic_error_description),
                        onRetry = remember(onEvent) { { onEvent(GridScreenEvent.Retry) } },
                    )
                    // AppLoadingEvent is matched by equality, not by type, so it is a single
                    // value; the spinner is centred in a full-size Box.
                    AppLoadingEvent -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                    is AppSuccessEvent -> LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(24.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                    ) {
                        // Adds the success value's items to the grid scope and gives them onEvent,
                        // so the grid items send their events through the same callback as retry.
                        gridContent(loadState, onEvent)
                    }
                }
            }
        }
    }

    @Composable
    fun TelneDorScreen(model: TelneDorViewModel = hiltViewModel()) {
        // Collection pauses below the started state, so uiState holds the last value received
        // until the screen is visible again.
        val uiState by model.state.collectAsStateWithLifecycle()
        // isActive compares the result with AppLoadingEvent, so every other result, error or
        // success, leaves it false.
        ActionScaffold(
            modifier = Modifier.fillMaxSize(),
            isActive = uiState.result == AppLoadingEvent,
        ) {
            // TelneDorContent gets the view model itself as well as the state, not a callback.
            TelneDorContent(uiState, model)
        }
    }
}
