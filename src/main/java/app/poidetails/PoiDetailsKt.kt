/*
 * Renders parts of an attraction details screen in Compose and gathers several unrelated helpers
 * beside it. poiMedia lays out minimumHeight and thrillLevel side by side, and waitTime,
 * linkedText and poiDetailsScreen each build one more piece of the screen from the values passed
 * in. The ParagraphInfo helpers search a list sorted by text, line or vertical ranges, and
 * forEachRunInRange uses the start search to find where to begin. setViewModelStoreOwner and
 * findViewModelStoreOwner share one view tag id, so an owner set on a parent is found from any
 * child. The remaining functions compute an HMAC, create a preferences DataStore delegate, map
 * media data and turn a ComposeState into a flow, and share no state.
 */
package app.poidetails

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.attractions.ui.PoiDetailsScreen
import app.poi2.PoiHeight
import app.poi2.PoiIntensity
import app.poi2.PoiWaitTime
import app.poi2.PoiWithWaitTime
import ui.text.IdTextResource
import ui.text.TextResource
import ui.text.SimpleTextResource
import ui.text.Empty
import app.media2.MediaGallery
import app.media2.MediaType
import app.database.models.MediaGalleryEntity
import venue.status.RenviDex
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.map.Map
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.aboutthisapp.AboutThisAppViewModel
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productdetails.ProductDetailsViewModel
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Composable
internal fun linkedText(
    modifier: Modifier = Modifier,
    text: String,
    fields: List<TextLink>,
    style: TextStyle = AppTheme.typography.bodySmall
) {
    // The links in fields must occur in text in the same order, because each search runs only on
    // what is left after the previous link; the second part of splitOnPart becomes the text
    // searched next.
    var remaining = text
    var annotatedString = AnnotatedString("")

    for (link in fields) {
        val (beforeLink, linkText) = splitOnPart(remaining, link.text)
        remaining = linkText
        annotatedString += AnnotatedString(beforeLink)
        annotatedString += buildAnnotatedString {
            pushStyle(
                SpanStyle(
                    color = AppTheme.colors.textSecondary,
                    fontWeight = FontWeight.Bold,
                    fontStyle = AppTheme.typography.bodySmall.fontStyle,
                    textDecoration = TextDecoration.Underline
                )
            )
            append(link.text)
            // The annotation range 0..length is relative to this small string; appending it with
            // plus shifts the range, so it covers exactly the link text in the combined string.
            addStringAnnotation(tag = "URL", annotation = link.url, start = 0, end = link.text.length)
        }
    }
    // Text after the last link, or the whole text when fields is empty, is added without a style.
    annotatedString += AnnotatedString(remaining)

    val context = LocalContext.current
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = { offset ->
            annotatedString.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { annotation ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item)))
            }
        }
    )
}

@Composable
internal fun poiMedia(poiWithWaitTime: PoiWithWaitTime?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null poiWithWaitTime, or null height and intensity, leaves the row empty.
        val poi = poiWithWaitTime?.poi
        // With an accompanied height the thrill level comes first, otherwise the height does.
        if ((poi?.height?.maxAccompanied ?: 0) > 0) {
            poi?.intensity?.let { intensity ->
                thrillLevel(Modifier.weight(1f), intensity)
                // The divider is drawn inside the first item's let, so it only appears when that
                // first item exists, even if the second one is missing.
                VerticalDivider(modifier = Modifier.width(1.dp).height(55.dp))
            }
            poi?.height?.let { height ->
                minimumHeight(Modifier.weight(1f), height)
            }
        } else {
            poi?.height?.let { height ->
                minimumHeight(Modifier.weight(1f), height)
                VerticalDivider(modifier = Modifier.width(1.dp).height(55.dp))
            }
            poi?.intensity?.let { intensity ->
                thrillLevel(Modifier.weight(1f), intensity)
            }
        }
    }
}

@Composable
fun waitTime(poiWaitTime: PoiWaitTime) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val regular = poiWaitTime.regular

        Text(
            text = when {
                // Values under 15 show the short "less than 15" text instead of a number; for
                // example 10 shows that text and 15 shows the minute format with 15.
                regular < 15 -> stringResource(R.string.wait_time_less_than_15_minutes_short)
                else -> stringResource(R.string.time_minute_format, regular)
            },
            color = AppTheme.colors.textAccent,
            style = AppTheme.typography.titleLarge.copy(fontSize = 24.sp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            stringResource(R.string.poi_details_wait_time),
            modifier = Modifier.padding(top = 4.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall
        )
    }
}

@Composable
internal fun minimumHeight(
    modifier: Modifier = Modifier,
    height: PoiHeight
) {
    Column (
        modifier = modifier.testTag("label_minimum_height").padding(start = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both heights set gives two small 14sp rows plus the label, one height set gives a single
        // large 26sp value, and neither set leaves the column empty.
        when {
            height.maxAlone > 0 && height.maxAccompanied > 0 -> {
                Column {
                    Row {
                        com.bumptech.glide.c_2.a(
                            text = stringResource(R.string.poi_details_min_height_val, height.maxAlone),
                            color = AppTheme.colors.textPrimary,
                            fontSize = 14.sp
                        )
                        HorizontalSpacer(1.dp)
                        Text(
                            stringResource(R.string.poi_details_min_height_alone),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.bodySmall
                        )
                    }
                    Row {
                        com.bumptech.glide.c_2.a(
                            text = stringResource(R.string.poi_details_min_height_val, height.maxAccompanied),
                            color = AppTheme.colors.textPrimary,
                            fontSize = 14.sp
                        )
                        HorizontalSpacer(1.dp)
                        Text(
                            stringResource(R.string.poi_details_min_height_accompanied),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.bodySmall
                        )
                    }
                    Row {
                        VerticalSpacer(8)
                        Text(
                            stringResource(R.string.poi_details_min_height),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.bodySmall
                        )
                    }
                }
            }
            height.maxAlone > 0 -> {
                com.bumptech.glide.c_2.a(
                    text = stringResource(R.string.poi_details_min_height_val, height.maxAlone),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 26.sp
                )
                VerticalSpacer(8)
                Text(
                    stringResource(R.string.poi_details_min_height),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall
                )
            }
            height.maxAccompanied > 0 -> {
                com.bumptech.glide.c_2.a(
                    text = stringResource(R.string.poi_details_min_height_val, height.maxAccompanied),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 26.sp
                )
                VerticalSpacer(8)
                Text(
                    stringResource(R.string.poi_details_min_height),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
internal fun productDetailsScreen() {
    // collectAsState recomposes the column whenever the view model's state changes, and onResume
    // runs each time the lifecycle resumes.
    val viewModel: ProductDetailsViewModel = hiltViewModel()
    val state = viewModel.state.collectAsState()
    ObserveLifecycle(onResume = viewModel::onResume)

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showProductDetails(
            screenId = state.value.screenId,
            product = state.value.product,
            cart = state.value.cart,
            credit = state.value.credit,
            action = viewModel.onAction
        )
    }
}

/**
 * Forwards to PoiDetailsScreen, passing the Boolean onVideoClick as isSafeFreeMode,
 * videoOverlayScreen as mediaGalleryContent and onBackClick as onOpenOptionsClick; the other flags
 * go to PoiDetailsContent in the trailing content slot.
 */
@Composable
fun poiDetailsScreen(
    poiWithWaitTime: PoiWithWaitTime,
    activatePreExpeditedScreen: RenviDex?,
    title: TextResource?,
    attractionsCoordinateAnnotationLayer: CoordinateAnnotationLayer,
    isTablet: Boolean,
    isLandscape: Boolean,
    isAttractionsFunctional: Boolean,
    scheduleInternal: String?,
    detailItems: List<BulletPointItem>,
    onBackClick: () -> Unit,
    onFullscreenVideoClick: (String, Long) -> Unit,
    onFavouriteClick: () -> Unit,
    videoOverlayScreen: Map?,
    onVideoClick: Boolean
) {
    PoiDetailsScreen(
        poi = poiWithWaitTime,
        isSafeFreeMode = onVideoClick,
        title = title,
        mediaGalleryContent = videoOverlayScreen,
        coordinateAnnotationLayer = attractionsCoordinateAnnotationLayer,
        onOpenOptionsClick = onBackClick,
        mediaItems = poiWithWaitTime.poi.media,
        onFullscreenVideoClick = onFullscreenVideoClick
    ) {
        PoiDetailsContent(
            poiWithWaitTime,
            isAttractionsFunctional,
            isTablet,
            isLandscape,
            scheduleInternal,
            onFavouriteClick,
            activatePreExpeditedScreen,
            detailItems
        )
    }
}

@Composable
internal fun thrillLevel(
    modifier: Modifier = Modifier,
    intensity: PoiIntensity?
) {
    Column(
        modifier = modifier.testTag("image_thrill_level"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null intensity gives no icon, so the column stays empty and neither the image nor the
        // label is drawn.
        val icon = when (intensity) {
            PoiIntensity.LOW -> R.drawable.low
            PoiIntensity.MILD -> R.drawable.mild
            PoiIntensity.MODERATE -> R.drawable.moderate
            PoiIntensity.HIGH -> R.drawable.high
            PoiIntensity.AGGRESSIVE -> R.drawable.aggressive
            null -> null
        }
        icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            VerticalSpacer(14)
            Text(
                stringResource(R.string.poi_details_thrill_level),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun TextResource.resolveTextInComposition(): String {
    // Reads LocalContext, so it can only be called during composition; the text resolves against
    // the current context's resources.
    val context = LocalContext.current
    val resources = context.resources

    return resolveText(resources)
}

/**
 * Draws each paragraph of [multiParagraph] into [canvas], moving the canvas down by the
 * height of every drawn paragraph.
 */
fun drawParagraph(
    multiParagraph: MultiParagraph,
    canvas: Canvas,
    brush: Brush,
    alpha: Float,
    shadow: Shadow?,
    decoration: TextDecoration?,
    drawStyle: DrawStyle?,
    blendMode: BlendMode
) {
    multiParagraph.paragraphInfoList.forEach { paragraphInfo ->
        paragraphInfo.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode)
        // The canvas keeps the summed translation after the loop, so each paragraph starts below
        // the previous one; callers that need the original origin must save and restore around
        // this call.
        canvas.translate(0f, paragraphInfo.paragraph.height)
    }
}

/**
 * The comparator returns 0 for the paragraph whose half-open text range [startIndex, endIndex)
 * holds position. For example, with [0,5) and [5,12), position 7 checks [0,5) as -1 and [5,12) as
 * 0, giving index 1. The list must be sorted by range.
 */
internal fun binarySearchRunByStart(position: Int, list: ArrayList<ParagraphInfo>): Int =
    list.binarySearch {
        if (it.startIndex > position) 1
        else if (it.endIndex <= position) -1
        else 0
    }

/**
 * Compares position against the half-open line range [startLineIndex, endLineIndex) instead of the
 * text indices.
 */
internal fun binarySearchRunByEnd(position: Int, list: ArrayList<ParagraphInfo>): Int =
    list.binarySearch {
        if (it.startLineIndex > position) 1
        else if (it.endLineIndex <= position) -1
        else 0
    }

/**
 * Positions at or above 0 and below the last paragraph's bottom are searched by the half-open
 * [top, bottom) range; out-of-range positions clamp to the first or last index. A positive
 * position with an empty list throws, because last() needs an element.
 */
internal fun findRunIndexForPosition(position: Float, list: ArrayList<ParagraphInfo>): Int {
    return when {
        position <= 0f -> 0
        position >= list.last().bottom -> list.lastIndex
        else -> list.binarySearch {
            if (it.top > position) 1
            else if (it.bottom <= position) -1
            else 0
        }
    }
}

internal fun forEachRunInRange(
    list: ArrayList<ParagraphInfo>,
    range: TextRange,
    action: (paragraphInfo: ParagraphInfo) -> Unit
) {
    // Starts at the paragraph containing range.start; if binarySearch finds none, its negative
    // insertion point is turned into the index of the next paragraph.
    for (i in binarySearchRunByStart(range.start, list).let { if (it < 0) -(it + 1) else it } until list.size) {
        val paragraphInfo = list[i]
        // Paragraphs are sorted by their ranges, stop when all following ones do not intersect with the range.
        if (paragraphInfo.startIndex >= range.end) break
        // Empty paragraphs, where startIndex equals endIndex, are skipped. For example, with
        // [0,5), [5,5) and [5,12) and the range [3,8), the first and third paragraphs are visited.
        if (paragraphInfo.startIndex != paragraphInfo.endIndex) {
            action(paragraphInfo)
        }
    }
}

/**
 * Walks up from this view through its parents and returns the first [ViewModelStoreOwner]
 * stored as a view tree tag.
 */
fun View.findViewModelStoreOwner(): ViewModelStoreOwner? = generateSequence(this) { current ->
    if (current.parent is View) current.parent as View
    else null
}.mapNotNull {
    // A tag of another type casts to null and the walk goes on to the parent; the sequence ends at
    // the first parent that is not a View.
    it.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
}.firstOrNull()

fun getMonotonicFrameClock(context: CoroutineContext): MonotonicFrameClock {
    // MonotonicFrameClock is looked up by its companion key in the coroutine context; without one,
    // this throws instead of returning null.
    return context[MonotonicFrameClock] ?: throw IllegalStateException(
        "A MonotonicFrameClock is not available in this CoroutineContext. " +
                "Callers should supply an appropriate MonotonicFrameClock using withContext."
    )
}

fun hmac(key: ByteArray, message: ByteArray, hashSupplier: () -> HashFunction): ByteArray {
    val hash = hashSupplier()
    val blockSize = hash.blockSize
    var keyCopy = key

    // A key longer than the block size is replaced by its hash, and a shorter result is
    // zero-padded to the block size by copyOf. For example, with a 64-byte block, a 20-byte key
    // gets 44 zero bytes.
    if (key.size > blockSize) keyCopy = computeHash(hash, key)
    if (keyCopy.size < blockSize) keyCopy = keyCopy.copyOf(blockSize)

    // The two pads are the padded key XORed byte-wise with the HMAC outer and inner constants.
    val oKeyPad = ByteArray(keyCopy.size) { i -> (keyCopy[i].toInt() xor 0x5c).toByte() }
    val iKeyPad = ByteArray(keyCopy.size) { i -> (keyCopy[i].toInt() xor 0x36).toByte() }

    // The order matters: first the inner hash is computed over the inner pad and the message, then
    // the outer hash over the outer pad and that inner digest. digest() is called between them, so
    // the same hash object can be reused for the outer pass.
    hashWith(hash, iKeyPad)
    hashWith(hash, message)
    val iHash = hash.digest()
    hashWith(hash, oKeyPad)
    hashWith(hash, iHash)

    return hash.digest()
}

/**
 * Returns a property delegate for a Context. It has no corruption handler and no migrations, and
 * each call creates its own IO scope with a SupervisorJob, so a failing child job does not cancel
 * the scope.
 */
fun createHandler(name: String): ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(
    name = name,
    corruptionHandler = null,
    produceMigrations = { listOf() },
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)

fun View.setViewModelStoreOwner(owner: ViewModelStoreOwner?) {
    // Stores the owner under the same tag id that findViewModelStoreOwner reads; passing null
    // clears it for this view.
    setTag(R.id.view_tree_view_model_store_owner, owner)
}

/**
 * All fields are copied as they are, except that a non-null image id is turned into a full URL
 * string; a null image stays null.
 */
fun MediaDto.toDto(): MediaGalleryEntity =
    MediaGalleryEntity(
        id = id,
        autoloop = autoloop,
        autoplay = autoplay,
        fullscreen = fullscreen,
        mute = mute,
        image = image?.let { "https://media-cdn.example/binaries/$it" },
        altText = altText,
        label = label,
        link = link,
        title = title,
        type = type,
        videoService = videoService,
    )

/**
 * A FlowState hands back its existing flow directly, and any other state is wrapped in a
 * FlowAdapter.
 */
fun <T : Any> ComposeState<T>.wrapAsFlow() = when(this) {
    is FlowState -> this@wrapAsFlow.flow
    else -> FlowAdapter(this)
}
