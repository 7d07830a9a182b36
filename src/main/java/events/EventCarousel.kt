package events

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poidetails.AppTheme

/** An event of the upcoming events' carousel (the park's event, `app.events.Event`). */
typealias EventItem = app.events.Event

/**
 * The upcoming events' carousel (of the events section): the day's events
 * in a row of cards, each its title and subtitle; a tap hands the event on.
 */
@Composable
fun EventCarousel(modifier: Modifier, contentPadding: PaddingValues, events: List<EventItem>, onEventClick: (EventItem) -> Unit) {
    LazyRow(modifier, contentPadding = contentPadding, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        items(events) { event -> EventCard(event.title.orEmpty(), event.subtitle.orEmpty()) { onEventClick(event) } }
    }
}

/** An event's or show's card: its title over its subtitle. */
@Composable
fun EventCard(title: String, subtitle: String, onClick: () -> Unit) {
    Card(Modifier.width(240.dp).clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = AppTheme.typography.titleMedium)
            Text(subtitle, style = AppTheme.typography.bodyMedium)
        }
    }
}
