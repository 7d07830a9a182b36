/*
 * Builds the search screen, the pass lookup screen and their result cards in Compose, next to
 * standalone helpers for argument checks, color math, byte writing, polymorphic decoding and body
 * conversion. On the search path, SearchContent reads SearchUiState and picks a spinner, a
 * no-results message or SearchResults. SearchResults splits results by PoiType into sections of at
 * most two cards each until expanded, then adds a map preview. Every user action goes up as a
 * SearchAction through the single onAction callback, and state comes back down on recomposition.
 * LookupScreen works the same way with LookupViewModel, LookupUiState and LookupAction.
 */
package app.poidetails

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import cards.ActionCardContent
import cards.EventCardContent
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.map.Map
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel
import components.ExploreCategories
import components.HorizontalSpacer
import components.LookupBottomSheet
import components.PoiStatusLabel
import components.ResultsCount
import components.ScreenScaffold
import components.SearchBar
import components.SecondaryButton
import components.VerticalSpacer
import crowd.CrowdLevel
import event.ParkEvent
import io.ktor.serialization.ContentConvertException
import io.ktor.utils.io.core.InsufficientSpaceException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashSet
import lookup.LookupAction
import lookup.LookupContent
import lookup.LookupUiState
import lookup.rememberScanResult
import org.koin.androidx.compose.koinViewModel
import dalvobex.DalvoBex
import app.poi2.Poi
import poi.PoiSearchItem
import poi.PoiType
import search.SearchAction
import search.SearchResultCardContent
import search.SearchUiState
import showtime.formatShowTime
import showtime.formatShowTimePeriod
import theme.AppColorTokens

/**
 * The message is formatted only when the check fails. For example, checkArgument(false, "size %d",
 * 3) throws with "size 3", while a passing call never touches str or objArr.
 */
fun checkArgument(z: Boolean, str: String, vararg objArr: Any?) {
    if (!z) {
        throw IllegalArgumentException(String.format(str, *objArr))
    }
}

/**
 * The alpha channel of color is scaled and rounded before it is handed to u4.d_2 together with
 * backgroundColor. For example, an alpha of 200 with alpha = 0.5f gives round(100.0) = 100.
 */
fun scaleColorAlpha(backgroundColor: Int, alpha: Float, color: Int): Int {
    return u4.d_2.b(u4.d_2.d(color, Math.round(Color.alpha(color) * alpha)), backgroundColor)
}

/**
 * The message is suffixed, so requireNonNull(x, "name") fails with "name cannot be null".
 */
fun requireNonNull(obj: Any?, errorMessage: String) {
    if (obj == null) {
        throw NullPointerException("$errorMessage cannot be null")
    }
}

/**
 * Multiplies, rotates the bits left by 15, then multiplies again, all in wrapping Int arithmetic,
 * so overflow never throws and any input, including 0, maps to an Int (0 stays 0).
 */
fun smearHash(hashCode: Int): Int = (-862048943 * hashCode).rotateLeft(15) * 461845907

/**
 * Runs block with value under context and returns whatever block returns, which may be a
 * suspension marker rather than a final result.
 */
fun invokeInContext(
    context: m60.j_2,
    value: Any?,
    countOrElement: Any?,
    block: kotlin.jvm.functions.Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>,
    continuation: kotlin.coroutines.Continuation<Any?>
): Any? {
    // The value taken here is passed back to q90.b_2.b in the finally block, so the two calls stay
    // paired even if block throws.
    val oldValue = q90.b_2.e(context, countOrElement)
    val result: Any?
    try {
        val stackFrame = p90.p0_2(continuation, context)
        // Blocks of type o60.a_2 are invoked directly with the wrapped continuation, and all other
        // blocks go through wc_2.H.
        result = if (block !is o60.a_2) {
            wc_2.H(block, value, stackFrame)
        } else {
            block.invoke(value, stackFrame)
        }
    } finally {
        q90.b_2.b(context, oldValue)
    }
    return result
}

/**
 * Copies length bytes from src starting at srcOffset into output, one buffer chunk at a time.
 */
@Throws(InsufficientSpaceException::class)
fun writeBytes(output: q50.i_2, src: ByteArray, srcOffset: Int, length: Int) {
    var offset = srcOffset
    var remaining = length
    // The first buffer is requested with a null previous buffer, and later ones receive the buffer
    // just filled.
    var buffer = r50.c_2.d(output, 1, null)
    try {
        while (true) {
            // Each chunk is capped by the space left in the current buffer, measured as e minus c.
            // For example, 10 bytes left against 4 free slots writes 4 and loops for another
            // buffer.
            val min = Math.min(remaining, buffer.e - buffer.c)
            bc.u_2.X(buffer, src, offset, min)
            offset += min
            remaining -= min
            // With length 0, a single write of 0 bytes happens and the method returns without
            // asking for another buffer.
            if (remaining <= 0) {
                return
            }
            buffer = r50.c_2.d(output, 1, buffer)
        }
    } finally {
        // output.a() runs on normal return and on exception alike.
        output.a()
    }
}

/**
 * Checks only the first size entries. A size larger than the array throws
 * ArrayIndexOutOfBoundsException, and the first null found is reported by its index, for example
 * "at index 2".
 */
fun checkElementsNotNull(size: Int, objArr: Array<Any?>) {
    for (i in 0 until size) {
        if (objArr[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

/**
 * Accepts exactly the four values that priorityName maps, and passes the check result, message and
 * value on to bb.l0_2.E.
 */
fun validatePriority(i: Int) {
    bb.l0_2.E(i == 100 || i == 102 || i == 104 || i == 105, "priority %d must be a Priority.PRIORITY_* constant", i)
}

/**
 * Any other value throws IllegalArgumentException without a message. For example, 101 has no name.
 */
fun priorityName(i: Int): String {
    return when (i) {
        100 -> "HIGH_ACCURACY"
        102 -> "BALANCED_POWER_ACCURACY"
        104 -> "LOW_POWER"
        105 -> "PASSIVE"
        else -> throw IllegalArgumentException()
    }
}

/**
 * Shows a map preview of every search result inside a fixed 200.dp box that does not react to
 * gestures.
 */
@Composable
fun BlockMapPreview(pois: List<PoiSearchItem>, layer: CoordinateAnnotationLayer, map: Map) {
    Box(modifier = d_2.e(d_2.c(Modifier, 1.0f), 200.dp).testTag("block_map_preview")) {
        val locations = ArrayList<Location>()
        // Results whose coordinate gives no Location are skipped, so the location list can be
        // shorter than pois, while the full pois list still goes to DalvoBex.
        for (item in pois) {
            val location = item.poi.coordinate.toLocation()
            if (location != null) {
                locations.add(location)
            }
        }
        DalvoBex(
            d_2.e(d_2.c(Modifier, 1.0f), 200.dp).align(Alignment.TopCenter).testTag("image_location_preview"),
            map,
            null,
            layer,
            locations,
            null,
            pois = pois
        )
        // Transparent overlay that takes the touches so the preview map stays still
        Box(
            modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                detectTapGestures { }
            },
            contentAlignment = Alignment.Center
        ) {
        }
    }
}

/**
 * Shows the query that matched nothing, a retry hint, and the explore categories as another way
 * forward.
 */
@Composable
fun NoResultsMessage(searchQuery: String, onMenuClick: (PoiType) -> Unit) {
    VerticalSpacer(5.dp)
    Column(modifier = Modifier.padding(20.dp)) {
        Row(modifier = d_2.c(Modifier, 1.0f), verticalAlignment = Alignment.CenterVertically) {
            // Two spans share size and color but differ in weight. For the query pizza, the
            // message text is followed by "pizza" wrapped in double quotes.
            val heading = buildAnnotatedString {
                withStyle(SpanStyle(color = AppTheme.colors.textPrimary, fontSize = 26.sp, fontWeight = s3.d0_2.h)) {
                    append(stringResource(R.string.search_no_results_msg))
                }
                withStyle(SpanStyle(color = AppTheme.colors.textPrimary, fontSize = 26.sp, fontWeight = s3.d0_2.l)) {
                    append("\"" + searchQuery + "\"")
                }
            }
            Text(heading, modifier = Modifier.testTag("label_no_results_heading"))
        }
        VerticalSpacer(10.dp)
        Text(
            stringResource(R.string.search_try_again_msg),
            modifier = Modifier.testTag("label_no_results_description"),
            style = MaterialTheme.typography.bodyLarge.copy(color = AppColorTokens.secondaryText)
        )
    }
    VerticalSpacer(5.dp)
    Box(
        modifier = Modifier.fillMaxSize().fillMaxHeight()
            .background(AppTheme.colors.background)
            .padding(horizontal = 20.dp)
    ) {
        Column(modifier = Modifier) {
            VerticalSpacer(30.dp)
            Text(
                stringResource(R.string.search_explore_park),
                modifier = Modifier.testTag("label_no_results_subheading"),
                style = MaterialTheme.typography.bodyLarge.copy(color = AppTheme.colors.textPrimary, fontSize = 18.sp)
            )
            VerticalSpacer(20.dp)
            // Remembered per onMenuClick, so the category grid gets the same lambda across
            // recompositions until the callback changes.
            val onCategoryClick = remember(onMenuClick) { { category: PoiType -> onMenuClick(category) } }
            ExploreCategories(
                modifier = Modifier.testTag("label_no_results_subheading"),
                onCategoryClick = onCategoryClick
            )
        }
    }
}

/**
 * Wraps one event in a white elevated card, and a click on it reports that event.
 */
@Composable
fun PoiNameLabel(event: ParkEvent, onClick: (ParkEvent) -> Unit, eventDetail: String) {
    Card(
        onClick = { onClick(event) },
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp).testTag("label_poi_name"),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = ComposeColor.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        EventCardContent(event, eventDetail)
    }
}

/**
 * Wires LookupViewModel to the lookup UI and forwards scan and verification results from
 * navigation into the model.
 */
@Composable
fun LookupScreen(navBackStackEntry: NavBackStackEntry) {
    val context = LocalContext.current
    val model = koinViewModel<LookupViewModel>()
    val uiState by model.uiState.collectAsState()
    val sheetState = rememberModalBottomSheetStateCompat()
    val scanResult = rememberScanResult()
    // Another destination can leave a result under this key in the saved state handle.
    val text = navBackStackEntry.savedStateHandle.get<String>("verificationResult")
    // toBooleanStrictOrNull accepts only exactly "true" or "false", so values such as "TRUE" or
    // "yes" become null and are never forwarded.
    val verificationResult = if (text != null) text.toBooleanStrictOrNull() else null
    // Keyed on the parsed value, so the model is told again only when the result changes.
    LaunchedEffect(verificationResult) {
        if (verificationResult != null) {
            model.onVerificationResult(verificationResult)
        }
    }
    // Also runs on first composition with the initial scan value, and again on every new
    // scanResult.value.
    LaunchedEffect(scanResult.value) {
        model.onScanResult(scanResult.value)
    }
    LookupResultText(state = uiState, onAction = { model.onAction(it) })
    // The bottom sheet exists only while uiState.showDialog is true. Dialog actions and dismissal
    // go to separate model calls.
    if (uiState.showDialog) {
        LookupBottomSheet(sheetState, { model.onDialogAction(it) }, { model.dismissDialog() }, {})
    }
    // Keyed on Unit, so observation starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        model.observeMessages(context)
    }
}

/**
 * Keeps the experimental opt-in local to this wrapper, so LookupScreen needs no opt-in of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun rememberModalBottomSheetStateCompat() = rememberModalBottomSheetState()

/**
 * Puts LookupContent in a scaffold whose back action sends LookupAction.Back.
 */
@Composable
fun LookupResultText(modifier: Modifier = Modifier, state: LookupUiState, onAction: (LookupAction) -> Unit) {
    val passes = state.passes
    val status = state.status
    // Title and subtitle appear only when status is 1 and at least one pass exists. Otherwise both
    // are empty strings.
    val title = if (status == 1 && passes.isNotEmpty()) stringResource(R.string.wallet_passLookUp_title) else ""
    val subtitle = if (status == 1 && passes.isNotEmpty()) stringResource(R.string.wallet_passLookUp_result_copy) else ""
    val onBack = remember(onAction) { { onAction(LookupAction.Back) } }
    ScreenScaffold(modifier, title, "", subtitle, "", onBack) {
        LookupContent(state, onAction)
    }
}

/**
 * The whole card is clickable, and the title and subtitle are drawn by ActionCardContent.
 */
@Composable
fun TextActionButton(title: String, subtitle: String, onClick: () -> Unit) {
    val onCardClick = remember(onClick) { { onClick() } }
    Card(
        modifier = d_2.c(Modifier, 1.0f).clickable(onClick = onCardClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 24.dp)
    ) {
        ActionCardContent(title, subtitle)
    }
}

/**
 * A tap reports the Poi itself, not the PoiSearchItem that wraps it.
 */
@Composable
fun SearchResultCard(
    item: PoiSearchItem,
    isParkCrowdsEnabled: Boolean,
    crowdLevel: CrowdLevel,
    showWaitTimes: Boolean,
    onPoiClick: (Poi) -> Unit
) {
    val poi = item.poi
    val waitTime = item.waitTime
    // Stays null when the item has no wait time, and WaitTimeLabel then shows nothing.
    val waitMinutes: Int? = if (waitTime != null) waitTime.minutes else null
    Card(
        onClick = { onPoiClick(poi) },
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = ComposeColor.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        SearchResultCardContent(poi, showWaitTimes, isParkCrowdsEnabled, waitMinutes, item, crowdLevel)
    }
}

/**
 * Lays out the results in sections in this fixed order: mazes, rides, shows, events, dining,
 * shops, guest services. The map preview follows them.
 */
@Composable
fun SearchResults(
    state: SearchUiState,
    onPoiClick: (PoiSearchItem) -> Unit,
    onViewMapClick: (PoiType?) -> Unit,
    onEventClick: (ParkEvent) -> Unit
) {
    // Each flag expands one section. The flags live in remember, so they survive recomposition but
    // reset when the composable leaves the composition.
    var showAllRides by remember { mutableStateOf(false) }
    var showAllMazes by remember { mutableStateOf(false) }
    var showAllShows by remember { mutableStateOf(false) }
    var showAllDining by remember { mutableStateOf(false) }
    var showAllShops by remember { mutableStateOf(false) }
    var showAllGuestServices by remember { mutableStateOf(false) }
    var showAllEvents by remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize()) {
        val allResults = state.results
        // Each filter keeps the order of state.results. An item whose type has no section here
        // appears only in the map preview.
        val rideResults = allResults.filter { it.poi.type == PoiType.RIDE }
        val mazeResults = allResults.filter { it.poi.type == PoiType.MAZE }
        val showResults = allResults.filter { it.poi.type == PoiType.SHOW }
        val diningResults = allResults.filter { it.poi.type == PoiType.DINING }
        val shopResults = allResults.filter { it.poi.type == PoiType.SHOP }
        val guestServicesResults = allResults.filter { it.poi.type == PoiType.GUEST_SERVICE }
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag("card_result")
        ) {
            VerticalSpacer(30.dp)
            if (mazeResults.isNotEmpty()) {
                // Collapsed sections show the first two items. With 5 rides, 2 cards are shown,
                // and ResultsCategory offers a link for all 5 because count > 2.
                val shownMazes = if (showAllMazes) mazeResults else mazeResults.take(2)
                // No remember keys are needed, because the lambda writes through the state
                // delegate and always flips the current value.
                val onSeeAll = remember { { showAllMazes = !showAllMazes } }
                val onViewMap = remember(onViewMapClick) { { onViewMapClick(PoiType.MAZE) } }
                ResultsCategory(stringResource(R.string.search_mazes_title), count = mazeResults.size, onSeeAllClick = onSeeAll, onViewMapClick = onViewMap)
                VerticalSpacer(20.dp)
                val onItemClick = remember(onPoiClick) { { item: PoiSearchItem -> onPoiClick(item) } }
                ResultsList(shownMazes, state.showWaitTimes, state.isParkCrowdsEnabled, state.crowdLevel, onItemClick)
            }
            if (rideResults.isNotEmpty()) {
                val shownRides = if (showAllRides) rideResults else rideResults.take(2)
                val onSeeAll = remember { { showAllRides = !showAllRides } }
                val onViewMap = remember(onViewMapClick) { { onViewMapClick(PoiType.RIDE) } }
                ResultsCategory(stringResource(R.string.search_rides_title), count = rideResults.size, onSeeAllClick = onSeeAll, onViewMapClick = onViewMap)
                VerticalSpacer(20.dp)
                val onItemClick = remember(onPoiClick) { { item: PoiSearchItem -> onPoiClick(item) } }
                ResultsList(shownRides, state.showWaitTimes, state.isParkCrowdsEnabled, state.crowdLevel, onItemClick)
            }
            if (showResults.isNotEmpty()) {
                val shownShows = if (showAllShows) showResults else showResults.take(2)
                val onSeeAll = remember { { showAllShows = !showAllShows } }
                val onViewMap = remember(onViewMapClick) { { onViewMapClick(PoiType.SHOW) } }
                ResultsCategory(stringResource(R.string.search_shows_title), count = showResults.size, onSeeAllClick = onSeeAll, onViewMapClick = onViewMap)
                VerticalSpacer(20.dp)
                val onItemClick = remember(onPoiClick) { { item: PoiSearchItem -> onPoiClick(item) } }
                ResultsList(shownShows, state.showWaitTimes, state.isParkCrowdsEnabled, state.crowdLevel, onItemClick)
            }
            val events = state.events
            if (events.isNotEmpty()) {
                val shownEvents = if (showAllEvents) events else events.take(2)
                val onSeeAll = remember { { showAllEvents = !showAllEvents } }
                // Events have no PoiType, so this map callback would pass null, but
                // ResultsCategory is called with showViewMap = false and never shows the button.
                val onViewMap = remember(onViewMapClick) { { onViewMapClick(null) } }
                ResultsCategory(stringResource(R.string.events_landing_event_heading), false, events.size, onSeeAll, onViewMap)
                VerticalSpacer(20.dp)
                val onItemClick = remember(onEventClick) { { event: ParkEvent -> onEventClick(event) } }
                PoiNameList(shownEvents, onItemClick, state.eventDetail)
            }
            if (diningResults.isNotEmpty()) {
                val shownDining = if (showAllDining) diningResults else diningResults.take(2)
                val onSeeAll = remember { { showAllDining = !showAllDining } }
                val onViewMap = remember(onViewMapClick) { { onViewMapClick(PoiType.DINING) } }
                ResultsCategory(stringResource(R.string.search_dining_title), count = diningResults.size, onSeeAllClick = onSeeAll, onViewMapClick = onViewMap)
                VerticalSpacer(20.dp)
                val onItemClick = remember(onPoiClick) { { item: PoiSearchItem -> onPoiClick(item) } }
                ResultsList(shownDining, state.showWaitTimes, state.isParkCrowdsEnabled, state.crowdLevel, onItemClick)
            }
            if (shopResults.isNotEmpty()) {
                val shownShops = if (showAllShops) shopResults else shopResults.take(2)
                val onSeeAll = remember { { showAllShops = !showAllShops } }
                val onViewMap = remember(onViewMapClick) { { onViewMapClick(PoiType.SHOP) } }
                ResultsCategory(stringResource(R.string.search_shops_title), count = shopResults.size, onSeeAllClick = onSeeAll, onViewMapClick = onViewMap)
                VerticalSpacer(20.dp)
                val onItemClick = remember(onPoiClick) { { item: PoiSearchItem -> onPoiClick(item) } }
                ResultsList(shownShops, state.showWaitTimes, state.isParkCrowdsEnabled, state.crowdLevel, onItemClick)
            }
            if (guestServicesResults.isNotEmpty()) {
                val shownGuestServices = if (showAllGuestServices) guestServicesResults else guestServicesResults.take(2)
                val onSeeAll = remember { { showAllGuestServices = !showAllGuestServices } }
                val onViewMap = remember(onViewMapClick) { { onViewMapClick(PoiType.GUEST_SERVICE) } }
                ResultsCategory(stringResource(R.string.search_guest_services_title), count = guestServicesResults.size, onSeeAllClick = onSeeAll, onViewMapClick = onViewMap)
                val onItemClick = remember(onPoiClick) { { item: PoiSearchItem -> onPoiClick(item) } }
                ResultsList(shownGuestServices, state.showWaitTimes, state.isParkCrowdsEnabled, state.crowdLevel, onItemClick)
            }
            // The map button and preview appear once for all results together. When only events
            // matched, neither is shown.
            if (allResults.isNotEmpty()) {
                VerticalSpacer(10.dp)
                val onViewMap = remember(onViewMapClick) { { onViewMapClick(null) } }
                ViewOnMapButton(onViewMap)
                BlockMapPreview(allResults, state.layer, state.map)
            }
        }
    }
}

@Composable
fun ShowStatus(poi: Poi, isEnabled: Boolean) {
    PoiStatusLabel(poi.status, isEnabled)
}

/**
 * Each card reports its own event. A 60.dp spacer follows the list.
 */
@Composable
fun PoiNameList(events: List<ParkEvent>, onEventClick: (ParkEvent) -> Unit, eventDetail: String) {
    for (event in events) {
        PoiNameLabel(event, { onEventClick(event) }, eventDetail)
    }
    VerticalSpacer(60.dp)
}

/**
 * Shows a heading and a button that opens the full map.
 */
@Composable
fun ViewOnMapButton(onViewMapClick: () -> Unit) {
    Row(
        modifier = d_2.c(Modifier, 1.0f).padding(20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.search_on_the_map_title),
            modifier = Modifier.testTag("label_on_map"),
            style = MaterialTheme.typography.bodyLarge.copy(color = s1.q0_2.a.current.e())
        )
        HorizontalSpacer(10.dp)
        val onClick = remember(onViewMapClick) { { onViewMapClick() } }
        SecondaryButton(
            d_2.h(Modifier, 40.dp).testTag("button_go_to_map"),
            text = stringResource(R.string.search_go_to_map_title),
            onClick = onClick,
            fontSize = 12.sp
        )
        Spacer(Modifier.weight(1.0f))
    }
}

/**
 * Shows a section header with a title, an optional map button and a see-all toggle.
 */
@Composable
fun ResultsCategory(
    title: String,
    showViewMap: Boolean = true,
    count: Int,
    onSeeAllClick: () -> Unit,
    onViewMapClick: () -> Unit
) {
    Row(
        modifier = d_2.c(Modifier, 1.0f).padding(horizontal = 24.dp).testTag("label_results_category_$count"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            modifier = Modifier.weight(1.0f, true),
            style = MaterialTheme.typography.bodyLarge.copy(color = s1.q0_2.a.current.e())
        )
        if (showViewMap) {
            val onViewMap = remember(onViewMapClick) { { onViewMapClick() } }
            SecondaryButton(
                d_2.h(Modifier, 40.dp).testTag("button_view_on_map_$count"),
                text = stringResource(R.string.search_view_map_title),
                onClick = onViewMap,
                fontSize = 12.sp
            )
        }
        // Matches the take(2) limit in SearchResults, so the toggle shows only when some items are
        // hidden. The same link collapses the list again.
        if (count > 2) {
            val onSeeAll = remember(onSeeAllClick) { { onSeeAllClick() } }
            // The string resource must take one integer argument, for example producing a "see all
            // 7" style text.
            val seeAllText = String.format(stringResource(R.string.search_see_all), count)
            Text(
                seeAllText,
                modifier = d_2.c(Modifier.clickable(onClick = onSeeAll).weight(1.0f, true), 1.0f).testTag("link_see_all"),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodySmall.copy(color = AppTheme.colors.textPrimary, textDecoration = y3.j_2.c)
            )
        } else {
            // Keeps the weighted layout balanced when there is no link, so the title keeps the
            // same share of the row.
            Spacer(Modifier.weight(1.0f, true))
        }
    }
}

/**
 * Draws one SearchResultCard per item, passing the same state flags to every card.
 */
@Composable
fun ResultsList(
    items: List<PoiSearchItem>,
    showWaitTimes: Boolean,
    isParkCrowdsEnabled: Boolean,
    crowdLevel: CrowdLevel,
    onPoiClick: (PoiSearchItem) -> Unit
) {
    for (item in items) {
        SearchResultCard(item, isParkCrowdsEnabled, crowdLevel, showWaitTimes, { onPoiClick(item) })
    }
    VerticalSpacer(60.dp)
}

/**
 * Shows nothing unless wait times are enabled for both the screen and the POI and a value exists.
 */
@Composable
fun WaitTimeLabel(waitTimeEnabled: Boolean, isEnabled: Boolean, waitTime: Int?) {
    if (waitTimeEnabled && isEnabled && waitTime != null) {
        Row(modifier = Modifier.testTag("label_wait_time"), verticalAlignment = Alignment.CenterVertically) {
            // 14 gives the fixed under-15 text. 15 or more is formatted into the second string, so
            // 15 gives its text with 15 in it.
            val waitText = if (waitTime < 15) {
                stringResource(R.string.wait_time_less_than_15_minutes)
            } else {
                stringResource(R.string.wait_time_equal_to_or_more_than_15_minutes, waitTime)
            }
            Text(waitText, style = AppTheme.typography.labelLarge.copy(color = AppTheme.colors.textPrimary))
            HorizontalSpacer(5.dp)
            // The label is lowercased with the first locale of the current list, so the casing
            // rules follow the user's language.
            val label = stringResource(R.string.poi_details_wait_time).lowercase(LocaleList.current[0].platformLocale)
            Text(label)
        }
    }
}

/**
 * Chooses among three texts: no shows today, the next show time, or no more shows. A null
 * showTimes draws an empty row.
 */
@Composable
fun ShowTimes(poi: Poi) {
    Row(horizontalArrangement = Arrangement.End) {
        val showTimes = poi.showTimes
        if (showTimes != null) {
            if (showTimes.isEmpty()) {
                Text(
                    stringResource(R.string.attractions_no_shows_today_message),
                    style = AppTheme.typography.labelMedium.copy(color = AppTheme.colors.textPrimary)
                )
            } else {
                // Reached only when showTimes is non-empty. A null result here means none of the
                // listed times qualifies, and the no-more-shows text is shown instead.
                val nextShow = nextShowTime(poi)
                if (nextShow != null) {
                    val time = formatShowTime(nextShow)
                    val period = formatShowTimePeriod(nextShow)
                    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                        Text(
                            stringResource(R.string.poi_details_next_show) + " " + time + period,
                            modifier = Modifier.testTag("label_next_show_time"),
                            style = AppTheme.typography.bodySmall.copy(color = AppTheme.colors.textPrimary, fontWeight = s3.d0_2.l)
                        )
                    }
                } else {
                    Text(
                        stringResource(R.string.attractions_no_more_shows_message),
                        style = AppTheme.typography.labelMedium.copy(color = AppTheme.colors.textPrimary)
                    )
                }
            }
        }
    }
}

/**
 * Top-level search body. It reads SearchUiState and reports user input back as SearchAction
 * values.
 */
@Composable
fun SearchContent(onAction: (SearchAction) -> Unit, state: SearchUiState) {
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    // Runs once on first composition, so the search field gets focus when the screen opens but not
    // after each recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Column(
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val onClear = remember(onAction) { { onAction(SearchAction.ClearQuery) } }
        SearchBar(
            Modifier.focusRequester(focusRequester),
            { query: String -> onAction(SearchAction.QueryChanged(query, context)) },
            onClear,
            {}
        )
        // While loading, the spinner replaces all results and messages. Only the search bar stays.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = d_2.m(Modifier, 48.dp).padding(top = 100.dp),
                color = AppTheme.colors.accent,
                strokeWidth = 6.dp
            )
        } else {
            val results = state.results
            val events = state.events
            // With no results and no events, a null or empty query draws nothing below the bar,
            // and the no-results message needs a query of at least one character.
            if (results.isEmpty() && events.isEmpty()) {
                val query = state.query
                if (query != null && query.length > 0) {
                    val onMenuClick = remember(onAction) { { category: PoiType -> onAction(SearchAction.MenuClick(category)) } }
                    NoResultsMessage(query, onMenuClick)
                }
            } else {
                if (results.isNotEmpty() || events.isNotEmpty()) {
                    val onCountClick = remember(onAction) { { onAction(SearchAction.ResultsCountClick) } }
                    ResultsCount(
                        state.resultCount,
                        Modifier.align(Alignment.Start).padding(horizontal = 20.dp, vertical = 15.dp),
                        onCountClick
                    )
                }
                val onPoiClick = remember(onAction) { { item: PoiSearchItem -> onAction(SearchAction.PoiClick(item)) } }
                val onViewMapClick = remember(onAction) { { type: PoiType? -> onAction(SearchAction.ViewMap(type)) } }
                val onEventClick = remember(onAction) { { event: ParkEvent -> onAction(SearchAction.EventClick(event)) } }
                SearchResults(state, onPoiClick, onViewMapClick, onEventClick)
            }
        }
    }
}

/**
 * The first ha0.i_2 annotation found on the descriptor wins. Without one, the value comes from
 * json.a.j.
 */
fun getClassDiscriminator(descriptor: ea0.g_2, json: ha0.c_2): String {
    for (annotation in descriptor.annotations) {
        if (annotation is ha0.i_2) {
            return annotation.discriminator
        }
    }
    return json.a.j
}

/**
 * Scales the existing alpha by alpha/255 with integer division. For example, alpha 255 and 128
 * give 255 * 128 / 255 = 128, and alpha 0 always gives 0.
 */
fun applyAlpha(color: Int, alpha: Int): Int {
    return u4.d_2.d(color, Color.alpha(color) * alpha / 255)
}

/**
 * Recurses through related types, and visited stops cycles: a constructor already in the set makes
 * this call return null.
 */
fun findCommonSuperType(type: d90.f_2, visited: HashSet<a90.a1_2>): d90.f_2? {
    val context = b90.p_2.a
    val constructor = context.G(type)
    // HashSet.add returns false for a duplicate, so a second visit to the same constructor ends
    // the walk.
    if (!visited.add(constructor)) {
        return null
    }
    val typeParameter = com.google.android.gms.internal.measurement.p4_2.x(constructor)
    if (typeParameter != null) {
        val upperBound = com.google.android.gms.internal.measurement.p4_2.w(typeParameter)
        // A null from the recursive call ends the whole walk with null.
        val result = findCommonSuperType(upperBound, visited) ?: return null
        val upperBoundFlagged = com.google.android.gms.internal.measurement.p4_2.K(context.G(upperBound))
                || (upperBound is d90.g_2 && com.google.android.gms.internal.measurement.p4_2.Q(upperBound))
        if (result is d90.g_2 && com.google.android.gms.internal.measurement.p4_2.Q(result)
            && com.google.android.gms.internal.measurement.p4_2.P(type) && upperBoundFlagged
        ) {
            return context.p0(upperBound)
        }
        if (!com.google.android.gms.internal.measurement.p4_2.P(result) && context.o0(type)) {
            return context.p0(result)
        }
        return result
    }
    // For any type that is neither a type parameter nor matched by p4_2.K, the type is returned
    // unchanged.
    if (!com.google.android.gms.internal.measurement.p4_2.K(constructor)) {
        return type
    }
    // Otherwise the walk continues through the type from p4_2.y, and a null from it returns null.
    val underlying = com.google.android.gms.internal.measurement.p4_2.y(type) ?: return null
    val result = findCommonSuperType(underlying, visited) ?: return null
    if (com.google.android.gms.internal.measurement.p4_2.P(type)) {
        if (com.google.android.gms.internal.measurement.p4_2.P(result)
            || (result is d90.g_2 && com.google.android.gms.internal.measurement.p4_2.Q(result))
        ) {
            return type
        }
        return context.p0(result)
    }
    return result
}

/**
 * Maps 0, 90, 180 and 270 to 0 through 3 quarter turns. Any other value, including 360 or -90,
 * throws with the value in the message.
 */
fun rotationToQuarterTurns(i: Int): Int {
    if (i == 0) {
        return 0
    }
    if (i != 90) {
        return if (i != 180) {
            if (i != 270) {
                throw IllegalArgumentException("Invalid rotation: $i")
            }
            3
        } else 2
    }
    return 1
}

/**
 * Decodes a value whose concrete serializer is chosen from a discriminator field inside the
 * serialized element. Without that path, it falls back to the plain deserializer.
 */
fun decodePolymorphic(decoder: ha0.k_2, deserializer: da0.a_2): Any? {
    if (deserializer is ga0.b_2 && !decoder.D().a.i) {
        val classDiscriminator = getClassDiscriminator(deserializer.descriptor, decoder.D())
        val element = decoder.y()
        val descriptor = deserializer.descriptor
        // Polymorphic input must be an ha0.d0_2 element. Anything else fails with a message naming
        // the expected and actual element classes.
        if (element !is ha0.d0_2) {
            throw g1_2.d(
                -1,
                "Expected ${ha0.d0_2::class} as the serialized body of ${descriptor.j()}, but had ${element::class}"
            )
        }
        // A missing key gives a null type. It is still passed to deserializer.a, and only a null
        // serializer from it throws, with "missing class discriminator ('null')" in the message.
        val typeElement = element.get(classDiscriminator) as ha0.m_2?
        val type = if (typeElement != null) ha0.n_2.d(typeElement).b() else null
        val actualSerializer = deserializer.a(decoder, type)
            ?: throw g1_2.e(
                element.toString(),
                "Polymorphic serializer was not found for " +
                    if (type == null) "missing class discriminator ('null')" else "class discriminator '$type'",
                -1
            )
        // Decoding starts again on the same element with the resolved serializer. Since that
        // serializer may be polymorphic too, the recursion can go more than one level deep.
        return decodePolymorphic(
            ia0.x_2(decoder.D(), element, classDiscriminator, actualSerializer.descriptor),
            actualSerializer
        )
    }
    return deserializer.deserialize(decoder)
}

/**
 * Tries the given converters on the body first. If they give no result, it decides whether to
 * return the raw channel, a fixed value, or a ContentConvertException.
 */
suspend fun convertBody(
    converters: ArrayList<Any?>,
    body: io.ktor.utils.io.x_2,
    typeInfo: n50.a_2,
    charset: Charset
): Any? {
    val result = h1_2.r(
        f50.c_2(p7.h_2(converters, 1), charset, typeInfo, body, 0),
        f50.e_2(body, null)
    )
    if (result != null) {
        return result
    }
    val channel = body as io.ktor.utils.io.s_2
    // When p() is false, the channel itself is returned as the result.
    if (!channel.p()) {
        return channel
    }
    val kotlinType = typeInfo.c
    // Throws when typeInfo has no Kotlin type or its a() check is false. Otherwise it returns
    // z40.b_2.a.
    if (kotlinType == null || !kotlinType.a()) {
        throw ContentConvertException("No suitable converter found for $typeInfo", null)
    }
    return z40.b_2.a
}

fun countItems(collection: g70.g_2): Int {
    return collection.a().size
}

/**
 * A non-zero resourceId means the attribute points to a resource, which is resolved through the
 * context. A zero id means the color is stored directly in data.
 */
fun resolveThemeColor(attr: Int, view: View): Int {
    val context = view.context
    val value: TypedValue = id_2.x(attr, view.context, view.javaClass.canonicalName)
    val resourceId = value.resourceId
    return if (resourceId != 0) {
        r4.b_2.a(context, resourceId)
    } else {
        value.data
    }
}

/**
 * Like resolveThemeColor, except that an attribute that cannot be resolved returns defaultColor
 * instead of going to id_2.x.
 */
fun resolveThemeColorOrDefault(context: Context, attr: Int, defaultColor: Int): Int {
    val value: TypedValue? = id_2.v(context, attr)
    return if (value != null) {
        if (value.resourceId != 0) {
            r4.b_2.a(context, value.resourceId)
        } else value.data
    } else defaultColor
}

/**
 * Returns true when relative luminance (Y) is above 50 on a 0 to 100 scale. The alpha channel is
 * ignored, except that color 0 returns false at once.
 */
fun isLightColor(color: Int): Boolean {
    if (color == 0) {
        return false
    }
    val threadLocal = u4.d_2.a
    // The three-element array is kept per thread and reused, so repeated calls on the same thread
    // do not allocate a new one.
    var xyz = threadLocal.get() as DoubleArray?
    if (xyz == null) {
        xyz = DoubleArray(3)
        threadLocal.set(xyz)
    }
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    if (xyz.size != 3) {
        throw IllegalArgumentException("outXyz must have a length of 3.")
    }
    // sRGB gamma expansion of one channel
    fun lin(c: Double): Double {
        return if (c < 0.04045) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4)
    }
    val linR = lin(red / 255.0)
    val linG = lin(green / 255.0)
    val linB = lin(blue / 255.0)
    // Standard sRGB to XYZ weights applied to the linear channels. Only xyz[1], the Y value,
    // decides the result.
    xyz[0] = (0.1805 * linB + (0.3576 * linG + 0.4124 * linR)) * 100.0
    xyz[1] = (0.0722 * linB + (0.7152 * linG + 0.2126 * linR)) * 100.0
    xyz[2] = (linB * 0.9505 + (linG * 0.1192 + linR * 0.0193)) * 100.0
    // Worked examples: white gives linear channels of 1.0, so Y = (0.2126 + 0.7152 + 0.0722) * 100
    // = 100, which is light. Pure red gives Y of about 21.26, which is not light.
    return xyz[1] / 100.0 > 0.5
}
