package app.upcomingevents

// The upcoming events' route (the nav host's screen for the view model): its state on EventsLandingScreen, its
// actions through UpcomingEventsClickHandler; the date field's picker (shouldShowDatePicker) hands the picked day to
// the handler's date case, which loads that day's events.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.poidetails.EventsLandingScreen
import app.ui.components.BirthdayPickerDialog
import com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.UpcomingEventsViewModel
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
fun upcomingEventsRoute(model: UpcomingEventsViewModel = hiltViewModel()) {
    val state by model.state.collectAsStateWithLifecycle()
    val onAction = remember(model) { UpcomingEventsClickHandler(model, 1) }
    val onDate = remember(model) { UpcomingEventsClickHandler(model, 0) }
    if (state.shouldShowDatePicker) {
        BirthdayPickerDialog(
            onConfirm = { millis ->
                onAction(OnPageAction.HideDatePicker)
                onDate(Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.UTC).date)
            },
            onDismiss = { onAction(OnPageAction.HideDatePicker) },
            onDateChange = {},
        )
    }
    EventsLandingScreen(state) { onAction(it) }
}
