/*
 * Builds a point-of-interest preview card by handing k_2.a a test-tagged modifier, the image URL,
 * a header lambda that draws PoiPreviewHeader and an actions lambda that draws PoiPreviewActions.
 * Both lambdas read from the card's own parameters, so the header and the action buttons see the
 * same isInPark and signatureEvent.
 */
@file:JvmName("MainScreensKt")
@file:JvmMultifileClass

package composables

// The POI preview card (moved out of MainScreens.kt).

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import java.util.Date
import kotlin.jvm.internal.k_2
import park.signature.SignatureEvent

/**
 * Preview card of a point of interest, tagged by whether the user is in the park.
 */
@Composable
fun PoiPreviewCard(
    modifier: Modifier = Modifier,
    isInPark: Boolean,
    poiName: String,
    imageUrl: String?,
    subtitle: String?,
    distance: String?,
    onDetailsClick: () -> Unit,
    onNavigateClick: () -> Unit,
    date: Date?,
    isSelected: Boolean = false,
    signatureEvent: SignatureEvent? = null,
    hasShowTimes: Boolean = false,
) {
    // The tag is "poi_preview_show_in_park" when isInPark is true and
    // "poi_preview_show_out_of_park" otherwise. onDetailsClick goes both to the actions and to
    // k_2.a as onClick, so the details callback has two ways in.
    k_2.a(
        modifier = modifier.testTag("poi_preview_show_" + if (isInPark) "in_park" else "out_of_park"),
        imageUrl = imageUrl,
        header = {
            PoiPreviewHeader(
                name = poiName,
                subtitle = subtitle,
                isInPark = isInPark,
                distance = distance,
                date = date,
                signatureEvent = signatureEvent,
            )
        },
        actions = {
            PoiPreviewActions(
                signatureEvent = signatureEvent,
                isInPark = isInPark,
                hasShowTimes = hasShowTimes,
                onDetailsClick = onDetailsClick,
                onNavigateClick = onNavigateClick,
            )
        },
        onClick = onDetailsClick,
        isSelected = isSelected,
    )
}
