@file:JvmName("MainScreensKt")
@file:JvmMultifileClass

package composables

// The offer list item (moved out of MainScreensOffers.kt; offers.Offer and OfferCardContent exist nowhere).

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import offers.Offer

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
