/*
 * The screen draws a top bar and then, while the state is loading, only a centred spinner;
 * otherwise a scrolling column with a date field, a link back to today when another day is picked,
 * the events section and the shows section. Each section draws its heading and then either its
 * items or a Caption card. Every tap leaves through onAction as an upcoming-events action, with
 * events and shows sent by their fimsId. Colours come from AppTheme.colors through Color's packed
 * ULong constructor.
 */
package app.poidetails

// The upcoming events' screen (with its sections and caption), pointed at
// the upcoming events' state and actions (the screen named them EventsLandingState and EventsLandingAction), the
// theme's colours and typography, the screens' top bar g0_2 and stringResource.

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.upcomingevents.OnDismissClick
import app.upcomingevents.OnEventClick
import app.upcomingevents.OnPageAction
import app.upcomingevents.OnShowClick
import app.upcomingevents.UpcomingEventsAction
import app.upcomingevents.UpcomingEventsState
import buttons.TextLink
import com.cedarfair.dorneypark.R
import composables.g0_2
import events.EventCard
import events.EventCarousel
import events.EventItem
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import shows.ShowItem
import spacing.VerticalSpacer
import theme.linkStyle
import timber.log.Timber
import widgets.AppTextField

@Composable
fun Caption(modifier: Modifier = Modifier, text: String) {
    // The 24dp gap is emitted before the card in the caller's layout, so the modifier's padding
    // reaches the card but not the gap.
    VerticalSpacer(24.dp)
    // IntrinsicSize.Min makes the card as tall as its content needs; the background is rounded at
    // 10dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(Color(AppTheme.colors.cardBackground.toULong()), RoundedCornerShape(10.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 30dp above and below the text give the card its height around the centred,
        // secondary-coloured text.
        VerticalSpacer(30.dp)
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headlineSmall.copy(color = Color(AppTheme.colors.textSecondary.toULong()))
        )
        VerticalSpacer(30.dp)
    }
}

/**
 * The modifier only pads the heading; the carousel below spans the full width with its own 24dp
 * content padding.
 */
@Composable
fun EventsSection(modifier: Modifier = Modifier, events: List<EventItem>, onEventClick: (EventItem) -> Unit) {
    Text(
        text = stringResource(R.string.events_landing_event_heading),
        modifier = modifier.fillMaxWidth().testTag("label_events_heading"),
        textAlign = TextAlign.Start,
        style = AppTheme.typography.headlineMedium.copy(color = Color(AppTheme.colors.headingText.toULong()))
    )
    // An empty list becomes null, so the elvis falls through to the "no events today" caption.
    events.ifEmpty { null }?.let {
        Spacer(Modifier.height(16.dp))
        // The let block ends in a Unit call and so is never null, which leaves the caption only
        // for an empty list.
        EventCarousel(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 24.dp),
            events = events,
            onEventClick = { onEventClick(it) }
        )
    } ?: Caption(Modifier.padding(horizontal = 24.dp), stringResource(R.string.events_landing_no_events_today))
}

@Composable
fun ShowsSection(modifier: Modifier = Modifier, shows: List<ShowItem>, onShowClick: (ShowItem) -> Unit) {
    Text(
        text = stringResource(R.string.events_landing_shows_heading),
        modifier = modifier.fillMaxWidth().testTag("label_shows_heading"),
        textAlign = TextAlign.Start,
        style = AppTheme.typography.headlineMedium.copy(color = Color(AppTheme.colors.headingText.toULong()))
    )
    // With no shows, the caption is drawn instead. Otherwise a 24dp gap goes between shows, but
    // not before the first one.
    shows.ifEmpty { null }?.let { list ->
        VerticalSpacer(16.dp)
        // For three shows this draws 16dp, card, 24dp, card, 24dp, card and then 40dp.
        list.forEachIndexed { index, show ->
            if (index != 0) {
                VerticalSpacer(24.dp)
            }
            // A show without a landmark passes an empty string as the card's second text.
            EventCard(show.title, show.landmark.orEmpty()) { onShowClick(show) }
        }
        // The closing 40dp comes only with shows; the caption path ends with the caption's own
        // 30dp.
        VerticalSpacer(40.dp)
    } ?: Caption(Modifier.padding(horizontal = 24.dp), stringResource(R.string.events_landing_no_shows_today))
}

@Composable
fun EventsLandingScreen(state: UpcomingEventsState, onAction: (UpcomingEventsAction) -> Unit) {
    val selectedDate = state.selectedDate
    Column(
        modifier = Modifier.fillMaxSize().background(Color(AppTheme.colors.background.toULong())),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The back button is drawn in both the loading and the loaded state and always sends
        // OnDismissClick.
        g0_2.c(
            title = stringResource(R.string.events_landing_screen_title),
            onBack = { onAction(OnDismissClick.INSTANCE) }
        )
        // While loading, the date field and both sections are left out.
        if (state.isLoading) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        } else {
            // Both sections sit in this one scroll, so the page scrolls as a whole.
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                VerticalSpacer(24.dp)
                val dateFieldModifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
                val dateFieldColor = Color(AppTheme.colors.inputBackground.toULong())
                // Any exception here is logged and leaves the field empty; ZoneId.of throws for an
                // unknown zone id, so a bad state.zoneId shows no date.
                val dateText = try {
                    // "Today" is judged in the device's default time zone. The date itself is
                    // formatted with state.timeZoneId, so the two can disagree near midnight.
                    val todaySuffix = if (selectedDate == Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date) " (Today)" else ""
                    // MMMM prints the full month name in the default locale and dd pads the day to
                    // two digits.
                    selectedDate.toJavaLocalDate().format(
                        DateTimeFormatter.ofPattern("MMMM dd, yyyy").withZone(ZoneId.of(state.zoneId))
                    ) + todaySuffix
                } catch (e: Exception) {
                    Timber.e(e)
                    ""
                }
                // A tap on the field sends ShowDatePicker; the field shows the date text and a
                // calendar icon with no content description.
                AppTextField(
                    modifier = dateFieldModifier,
                    backgroundColor = dateFieldColor,
                    value = dateText,
                    trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
                    onClick = { onAction(OnPageAction.ShowDatePicker) },
                    inputTestTag = "input_date_selector"
                )
                // The back-to-today link appears only when another date is picked. Both branches
                // add 24dp in total, so the sections below stay in the same place.
                if (selectedDate != Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date) {
                    // With the link, 16dp go above it and 12dp below it.
                    VerticalSpacer(16.dp)
                    // align(End) puts the link at the column's right edge, 24dp in, and a tap
                    // sends ResetDate.
                    TextLink(
                        modifier = Modifier
                            .padding(end = 24.dp)
                            .align(Alignment.End)
                            .testTag("label_featured_shows_events"),
                        text = stringResource(R.string.events_landing_back_today),
                        onClick = { onAction(OnPageAction.ResetDate) },
                        style = AppTheme.typography.linkStyle.copy(color = Color(AppTheme.colors.headingText.toULong())),
                        textAlign = TextAlign.End
                    )
                    VerticalSpacer(12.dp)
                } else {
                    VerticalSpacer(24.dp)
                }
                // state.events is cast to a list of EventItem, and a tap sends only the item's
                // fimsId in OnEventClick.
                EventsSection(Modifier.padding(start = 24.dp), state.events as List<EventItem>) { onAction(OnEventClick(it.fimsId)) }
                // 40dp separate the events section from the shows heading.
                VerticalSpacer(40.dp)
                // Shows are cast and reported the same way, through OnShowClick.
                ShowsSection(Modifier.padding(start = 24.dp), state.shows as List<ShowItem>) { onAction(OnShowClick(it.fimsId)) }
            }
        }
    }
}

