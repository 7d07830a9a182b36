/*
 * Shows an event's details from a view model obtained through Hilt and collected only while the
 * lifecycle is at least started. uiState.result picks one of three bodies: a toolbar with a
 * centred error message and no retry, a centred spinner, or EventDetailsContent, which gets the
 * whole state and the view model's action handler.
 */
package app.ui.compose2

// The event details route's screen (the EventDetailsRoute screen in the nav
// host). Its screen tracking (`AnalyticsScreenView`, `ScreenEvent`) exists nowhere and is left out; the collector
// tracks the opened event.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.components.DetailsToolbar
import app.components.GenericErrorMessage
import app.screens.EventDetailsContent
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.details.EventDetailsViewModel
import events.AppErrorEvent
import events.AppLoadingEvent
import events.AppSuccessEvent

@Composable
fun EventDetailsScreen() {
    val viewModel: EventDetailsViewModel = hiltViewModel()
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    when (uiState.result) {
        is AppErrorEvent -> {
            // Only the error branch draws a toolbar, so the back button shows only on error and on
            // success, where EventDetailsContent provides its own. The toolbar and the Column are
            // siblings, placed by the layout that encloses this screen.
            DetailsToolbar(showBackButton = true)
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
            ) {
                GenericErrorMessage(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    iconRes = R.drawable.ic_generic_error,
                    title = stringResource(R.string.generic_error_title),
                    description = stringResource(R.string.generic_error_description),
                )
            }
        }
        // This Column sets no horizontal alignment, so the spinner is centred vertically but sits
        // at the start edge.
        AppLoadingEvent -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        is AppSuccessEvent -> {
            // Gets the whole uiState, not just the success value, and user actions go straight to
            // actionHandler.
            EventDetailsContent(
                uiState = uiState,
                onEvent = viewModel.actionHandler,
            )
        }
    }
}
