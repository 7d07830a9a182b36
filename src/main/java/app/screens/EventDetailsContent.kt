package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.event.EventDetailsAction
import app.event.EventDetailsNoArgAction
import app.event.EventDetailsState
import app.event.OnViewDetailsClick
import app.poidetails.AppTheme
import composables.PlainTextButton
import composables.g0_2

/**
 * The loaded event's details (shown by the event details screen, from the state that its
 * collector fills): the top bar with the event's name, whose back dismisses, its dates, subtitle and text, the heart
 * for a signed-in user, and the event's more-info link.
 */
@Composable
fun EventDetailsContent(uiState: EventDetailsState, onEvent: (EventDetailsAction) -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        g0_2.c(title = uiState.name, onBack = { onEvent(EventDetailsNoArgAction.dismiss) })
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(uiState.formattedDate, style = AppTheme.typography.bodyMedium)
            uiState.subtitle?.let { Text(it, style = AppTheme.typography.titleSmall) }
            if (uiState.isUserLoggedIn) {
                IconButton(onClick = { onEvent(EventDetailsNoArgAction.favoriteClick) }, modifier = Modifier.testTag("button_favourite")) {
                    Icon(
                        if (uiState.isInFavourites) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = if (uiState.isInFavourites) "Favourite" else "Add to favourites",
                    )
                }
            }
            Text(uiState.content)
            uiState.moreInfoButton?.let { button -> PlainTextButton(button.title) { onEvent(OnViewDetailsClick(button.url)) } }
        }
    }
}
