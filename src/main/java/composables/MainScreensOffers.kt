@file:JvmName("MainScreensKt")
@file:JvmMultifileClass

package composables

// The offer list item and the more-offers screen (moved out of MainScreens.kt).

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cedarfair.dorneypark.R
import offers.Offer
import offers.OffersEvent

/**
 * Card with rounded corners showing a single offer.
 *
 * @param modifier Modifier
 * @param item Offer to show
 * @param onClick Callback to handle the click
 * @param onOfferClick Callback receiving the offer
 */
@Composable
fun OfferListItem(
    modifier: Modifier = Modifier,
    item: Offer,
    onClick: () -> Unit,
    onOfferClick: (Offer) -> Unit,
) {
    val imageShape = RoundedCornerShape(10.dp)
    val elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)

    Card(
        modifier = modifier,
        shape = imageShape,
        colors = CardDefaults.cardColors(),
        elevation = elevation,
    ) {
        OfferCardContent(item = item, onClick = onClick, onOfferClick = onOfferClick)
    }
}

/**
 * More offers screen with a top bar and a centered title.
 *
 * @param onEvent Callback to handle events
 */
@Composable
fun MoreOffersScreen(
    onEvent: (OffersEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScreenTopBar(
            titleRes = R.string.more_offers,
            onBackClick = remember(onEvent) { { onEvent(OffersEvent.Back) } },
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.more_offers),
            )
        }
    }
}
