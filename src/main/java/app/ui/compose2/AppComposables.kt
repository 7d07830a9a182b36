/*
 * Builds the point-of-interest detail widgets and a few coroutine and Compose helpers. AmenityGrid
 * turns a Poi into a list of PoiListItem and lays it out two per row. AmenityItem sends each item
 * to DiningPlansSection or SeatingTypeRow, and the grid then shows operating hours and dietary
 * options. PoiCoverImage loads a remote image into a fixed-height box that can carry an overlay.
 * retryWithDefaults passes a suspend block to retryWithBackoff, which reruns it with growing
 * delays; nothing here holds shared state.
 */
package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cedarfair.dorneypark.R
import java.util.ArrayList
import app.attractions.ui.PoiListItem
import app.attractions.ui.DiningItem
import app.attractions.ui.SeatingItem
import gaps.HorizontalGap
import gaps.VerticalGap
import timber.log.Timber
import app.images.CoverImagePainters
import app.poi2.Poi
import app.poi2.PoiDietary
import app.poi2.PoiVenueType
import app.poidetails.AppTheme
import kotlinx.coroutines.delay

object AppComposables {

    /**
     * Shows a localized label, a 2dp gap, then the menu text. The style parameter styles only the
     * label; the menu always uses bodySmall in the theme's textPrimary colour.
     */
    @JvmStatic
    @Composable
    fun DietaryOptionsSection(
        menu: String,
        modifier: Modifier = Modifier,
        style: TextStyle = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light),
    ) {
        Row(
            modifier = modifier.testTag("label_dietary_options"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.dietary_options),
                style = style,
            )
            HorizontalGap(2.dp)
            Text(
                text = menu,
                color = Color(AppTheme.colors.textPrimary.toULong()),
                style = AppTheme.typography.bodySmall,
            )
        }
    }

    /**
     * The caller's modifier goes on the Row, so the weight set by AmenityItem sizes the icon, the
     * 10dp gap and the text together.
     */
    @JvmStatic
    @Composable
    fun DiningPlansSection(modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.testTag("label_dining_plans"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_dining_plan),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            HorizontalGap(10.dp)
            val diningPlanDesc = stringResource(R.string.poi_details_accepts_dining_plan)
            TextComposable(
                text = diningPlanDesc,
                color = Color(AppTheme.colors.textPrimary.toULong()),
                style = AppTheme.typography.bodySmall,
            )
        }
    }

    /**
     * Items are the dining-plan entry first, if the Poi accepts dining plans, then one SeatingItem
     * per seating entry. For example, dining plan plus two seating types gives 3 items and (3+1)/2
     * = 2 rows, the second row holding one item and a spacer. A null details still shows the
     * operating-hours row but no amenities or dietary line.
     */
    @JvmStatic
    @Composable
    fun AmenityGrid(
        details: Poi?,
        operatingHours: List<String>?,
        modifier: Modifier = Modifier,
        isLoading: Boolean,
    ) {
        Column(modifier = modifier) {
            val items = ArrayList<PoiListItem>()
            if (details != null && details.isAcceptDiningPlan) items.add(DiningItem.INSTANCE)
            details?.seating?.forEach { items.add(SeatingItem(it as PoiVenueType)) }

            // Two amenities per row; a missing second item is replaced by an empty weighted spacer.
            for (row in 0 until (items.size + 1) / 2) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    items.getOrNull(row * 2)?.let { AmenityItem(item = it) }
                    // AmenityItem returns Unit, so second is null only when there is no item at
                    // that index.
                    val second = items.getOrNull(row * 2 + 1)?.let { AmenityItem(item = it) }
                    if (second == null) {
                        // The spacer takes the same weight 1f as the lone item, so the item keeps
                        // half the width instead of stretching.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
            VerticalGap(20.dp)
            OperatingHoursSection(operatingHours, isLoading)

            // Nothing is drawn for a null or empty dietary list. Otherwise each entry's name is
            // joined with ", ", so entries A and B become "A, B".
            val dietaryOptions = details?.dietary
            if (dietaryOptions != null) {
                if (dietaryOptions.isNotEmpty()) {
                    VerticalGap(2.dp)
                    DietaryOptionsSection(
                        menu = dietaryOptions.joinToString(", ") { (it as PoiDietary).name },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }

    /**
     * The RowScope receiver is what makes Modifier.weight available, and each item gets weight 1f
     * for an equal share of the row. The when has no else branch, so any other PoiListItem type
     * draws nothing.
     */
    @JvmStatic
    @Composable
    fun RowScope.AmenityItem(item: PoiListItem) {
        when (item) {
            is DiningItem -> DiningPlansSection(Modifier.weight(1f))
            is SeatingItem -> SeatingTypeRow(item.seating, Modifier.weight(1f))
        }
    }

    /**
     * The tagged Row is always emitted, even for a null or empty list, and then has no children.
     * Otherwise it shows the open label, a 5dp gap and the entries joined with ", ".
     */
    @JvmStatic
    @Composable
    fun OperatingHoursSection(value: List<String>?, isLoading: Boolean) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("label_operating_hours"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (!value.isNullOrEmpty()) {
                TextComposable(
                    text = stringResource(R.string.poi_details_open),
                    style = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light),
                )
                HorizontalGap(5.dp)
                TextComposable(
                    text = value.joinToString(", "),
                    color = Color(AppTheme.colors.textPrimary.toULong()),
                    style = AppTheme.typography.bodySmall,
                )
            }
        }
    }

    /**
     * The box is always 120dp high and full width. The image is requested only for a non-empty url
     * and is cropped to fill the box.
     */
    @JvmStatic
    @Composable
    fun PoiCoverImage(
        url: String? = null,
        alignment: Alignment = Alignment.BottomCenter,
        contentDescription: (@Composable () -> Unit)? = null,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .testTag("poi_preview_cover_image"),
        ) {
            if (!url.isNullOrEmpty()) {
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = CoverImagePainters.placeholder,
                    fallback = CoverImagePainters.fallback,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )
            }
            // The overlay slot is drawn after the image, so it sits on top, placed by alignment
            // (bottom centre by default).
            if (contentDescription != null) {
                Box(modifier = Modifier.align(alignment)) {
                    contentDescription()
                }
            }
        }
    }

    /**
     * The label when is an expression without else, so it must cover every PoiVenueType value. The
     * icon when above is a statement and would simply skip a value it does not list.
     */
    @Composable
    fun SeatingTypeRow(type: PoiVenueType, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.testTag("label_seating_type"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when (type) {
                PoiVenueType.OUTDOOR -> Image(
                    painter = painterResource(R.drawable.ic_seating_outdoor),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                PoiVenueType.INDOOR -> Image(
                    painter = painterResource(R.drawable.ic_seating_indoor),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                PoiVenueType.VERANDA -> Image(
                    painter = painterResource(R.drawable.ic_seating_veranda),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
            HorizontalGap(10.dp)
            TextComposable(
                text = when (type) {
                    PoiVenueType.OUTDOOR -> stringResource(R.string.poi_details_outdoor_seating)
                    PoiVenueType.INDOOR -> stringResource(R.string.poi_details_indoor_seating)
                    PoiVenueType.VERANDA -> stringResource(R.string.poi_details_veranda_seating)
                },
                color = Color(AppTheme.colors.textPrimary.toULong()),
                style = AppTheme.typography.bodySmall,
            )
        }
    }

    /**
     * With the default Color.Unspecified, Text takes its colour from the style or the surrounding
     * content colour.
     */
    @Composable
    private fun TextComposable(
        text: String,
        color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        style: TextStyle,
    ) {
        Text(text = text, color = color, style = style)
    }

    /**
     * Makes maxRetries attempts in total: maxRetries - 1 guarded tries, then one final call whose
     * exception reaches the caller. With maxRetries of 1 or less, repeat runs zero times and block
     * runs once. A successful try returns from the whole function at once.
     */
    suspend fun <T> retryWithBackoff(
        maxRetries: Int,
        initialDelayMs: Long,
        maxDelayMs: Long,
        exponentialBase: Double,
        block: suspend () -> T,
    ): T {
        var currentDelay = initialDelayMs

        repeat(maxRetries - 1) {
            try {
                return block()
            } catch (t: Throwable) {
                // Timber's tag applies only to the next log call, so the tag and the error log
                // must stay in this order.
                val logger: Timber.Forest = Timber.Forest
                logger.tag("Retry")
                logger.e(t)
                // The wait comes before the delay grows, so the first wait is initialDelayMs. With
                // 100ms, base 2 and a 1000ms cap, the waits run 100, 200, 400, 800, 1000, 1000.
                delay(currentDelay)
                // The product is cut to a whole Long, then capped, so the delay never exceeds
                // maxDelayMs.
                currentDelay = (currentDelay * exponentialBase).toLong().coerceAtMost(maxDelayMs)
            }
        }

        return block()
    }

    /**
     * With maxRetries 2 there is one guarded try, one 100ms wait on failure, then the final call.
     * The cap and the base only grow a delay that is never used.
     */
    suspend fun <T> retryWithDefaults(block: suspend () -> T): T {
        return retryWithBackoff(
            maxRetries = 2,
            initialDelayMs = 100L,
            maxDelayMs = 1000L,
            exponentialBase = 2.0,
            block = block,
        )
    }

    /**
     * Gives the receiver's identity hash in hex, which differs for distinct instances regardless
     * of equals. A null receiver hashes to 0 and gives "0".
     */
    fun <T : Any?> T.identityHexString(): String {
        return Integer.toHexString(System.identityHashCode(this))
    }

    /**
     * The Nothing return type lets callers use this in expression positions such as an elvis or a
     * when branch. It throws IllegalStateException with the message "Invalid applier".
     */
    @JvmStatic
    fun throwInvalidApplier(): Nothing {
        error("Invalid applier")
    }

    /**
     * The block receives an empty Modifier, not the receiver, and its result is chained after
     * this. For example, copy(true) { it.padding(4.dp) } appends the padding, while copy(false)
     * returns the chain unchanged.
     */
    fun Modifier.copy(condition: Boolean, block: (Modifier) -> Modifier): Modifier {
        return if (condition) this.then(block(Modifier)) else this
    }

    /**
     * compoundKeyHash is marked as an internal Compose API, so the opt-in is needed to read it.
     */
    @OptIn(InternalComposeApi::class)
    fun Composer.currentKeyHash(): Int {
        return this.compoundKeyHash
    }
}
