/*
 * Provides shared Compose building blocks and plain helpers for the app: carousel page indicators,
 * a create-password screen, a map with a marker at the user's position, and a remembered
 * pull-to-refresh state. It also has list bound checks, a reader that builds an
 * AuthenticationResultType from a smithy Deserializer, JSON converters that delegate each element
 * to a JsonConverter, and mappers that turn park events and points of interest into
 * FavoriteUiModel rows. StatusLabel hands long carousels to ProgressContent, and toFavoriteUiModel
 * falls back to poiSubheading whenever a ride has no wait-time text. Apart from those two links,
 * the functions keep no shared state and can be called in any order.
 */
package app.engine

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text as MaterialText
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AuthenticationResultType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.NewDeviceMetadataType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.parkhours.screens.talvilio.TalviLioViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import app.analytics.AnalyticsScreen
import app.buttons.PrimaryButton
import app.buttons.SecondaryButton
import app.carousel.CarouselState
import app.poidetails.AppTheme
import app.common.ItemSpan
import app.common.PasswordForm
import app.common.formatDistance
import app.common.nextShowDate
import app.common.overlayColor
import app.coroutine.DistanceUnit
import app.datetime.formatDate
import app.display.HomeHeader
import app.display.formatShowPeriod
import app.display.formatShowTime
import app.events.ParkEvent
import app.favorites.FavoriteUiModel
import app.home.Afternoon
import app.home.Evening
import app.home.HomeAction
import app.home.HomeState
import app.home.Morning
import app.talvilio.TalviLioContent
import app.json.JsonConverter
import app.json.JsonModel
import app.model.HomeSection
import app.pager.PagerIndicator
import app.poi2.PoiCategory
import app.poi2.PoiWithWaitTime
import app.sections.HomeCarouselSection
import app.sections.HomeSectionItem
import app.spacing.VerticalSpacer
import app.resetpassword.ResetPasswordUpdateUiState
import app.state.UpdatePasswordAction
import app.toolbar.TopNavigationBar
import app.ui.FindMyParkingSpotAction
import app.map.events.FindMyParkingSpotState
import app.ui.HomeListSection
import app.ui.TrackScreen
import app.uimodel.PopularRideUiModel
import ui.LocalParks
import ui.LocalSelectedPark

/**
 * Chooses an indicator by page count: 6 or more pages get the scrolling dot row from
 * ProgressContent, while 5 or fewer use PagerIndicator with the theme's indicator colors. The test
 * tag reaches the indicator in both branches, and the empty default simply tags it with an empty
 * string.
 */
@Composable
fun StatusLabel(
    pagerState: CarouselState,
    testTag: String = "",
) {
    // Long page lists get a scrolling row of dots instead of the plain indicator.
    if (pagerState.pageCount > 5) {
        ProgressContent(pagerState, testTag)
    } else {
        val colors = AppTheme.colors
        PagerIndicator(
            pagerState,
            pagerState.pageCount,
            Modifier.testTag(testTag),
            activeColor = colors.indicatorActive,
            inactiveColor = colors.indicatorInactive,
        )
    }
}

/**
 * Lays out the create-password screen as one centered column. The top bar's click and the form
 * share the same onAction callback, so both feed the same action handler.
 */
@Composable
fun CreatePasswordSection(state: ResetPasswordUpdateUiState, onAction: (UpdatePasswordAction) -> Unit) =
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The lambda is remembered against onAction, so it is rebuilt only when a different
        // callback is passed; otherwise the top bar keeps receiving the same instance across
        // recompositions.
        val submit = remember(onAction) { { onAction(UpdatePasswordAction.UpdatePassword) } }
        TopNavigationBar(onClick = submit)
        VerticalSpacer(56)
        com.bumptech.glide.c_2.b(titleRes = R.string.create_password_title, fontSize = 24.sp)
        MaterialText(stringResource(R.string.create_password_copy), style = AppTheme.typography.bodyMedium)
        PasswordForm(Modifier.fillMaxWidth(), state, onAction = onAction)
    }

/**
 * With a non-null block, a fresh ya.z_2 is created, the block runs on it, and the result is
 * wrapped through ya.a0_2 into the returned ya.y_2. With a null block, the wrapper is built from
 * ya.a0_2.m instead.
 */
fun createMapConfig(block: (ya.z_2.() -> Unit)?): ya.y_2 {
    val config: ya.y_2
    if (block != null) {
        val builder = ya.z_2()
        builder.block()
        config = ya.y_2(ya.a0_2(builder))
    } else {
        config = ya.y_2(ya.a0_2.m)
    }
    return config
}

/**
 * Fills the screen with a Google map whose camera, properties and UI settings come from the
 * caller. Each map tap is turned into a MapClicked action carrying the tapped position, so all
 * click handling stays in the caller's action handler.
 */
@SuppressLint("MissingPermission")
@Composable
fun MapContent(
    state: FindMyParkingSpotState,
    action: (FindMyParkingSpotAction) -> Unit,
    uiSettings: MapUiSettings,
    cameraPositionState: CameraPositionState,
    userLocation: LatLng?,
) = GoogleMap(
    modifier = Modifier.fillMaxSize(),
    cameraPositionState = cameraPositionState,
    properties = state.mapProperties,
    uiSettings = uiSettings,
    onMapClick = { action(FindMyParkingSpotAction.MapClicked(it)) },
) {
    // A marker appears only while a user location is known; a null location leaves the map with no
    // marker.
    if (userLocation != null) {
        Marker(state = MarkerState(position = userLocation))
    }
}

/**
 * Builds a normal-style resource font with default variation settings. The Blocking strategy makes
 * the font load as part of text layout rather than in the background, so text never first appears
 * in a fallback face.
 */
fun resourceFontOf(resId: Int, weight: FontWeight = FontWeight.Normal): ResourceFont =
    ResourceFont(resId, weight, FontStyle.Normal, FontVariation.Settings(), FontLoadingStrategy.Blocking)

/**
 * Draws one 8dp circle per page in a fixed 122dp by 50dp lazy row. Each dot takes 16dp including
 * its 4dp side padding, so about 7.6 dots fit (122 / 16 = 7.625) and the rest are reached by
 * scrolling.
 */
@Composable
fun ProgressContent(state: CarouselState, testTag: String = "") {
    val listState = rememberLazyListState()
    // Keep the selected dot scrolled into view.
    LaunchedEffect(state.selectedPage) {
        // The effect is keyed on selectedPage, so each page change cancels any running scroll and
        // animates toward the new dot; a null selection skips scrolling.
        state.selectedPage?.let { listState.animateScrollToItem(it) }
    }
    val colors = AppTheme.colors
    val activeColor = colors.primary
    // Inactive dots use the overlay color composited over primary, so they stay a shade of the
    // active color and are not a separate theme color.
    val inactiveColor = overlayColor().compositeOver(colors.primary)
    LazyRow(
        modifier = Modifier.height(50.dp).width(122.dp).testTag(testTag),
        state = listState,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A dot is active only when its index equals selectedPage, so a null selection leaves
        // every dot inactive.
        items(state.pageCount) { index ->
            Box(
                Modifier
                    .padding(horizontal = 4.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (index == state.selectedPage) activeColor else inactiveColor)
            )
        }
    }
}

/**
 * Valid indices are 0 through size - 1. With 3 elements, index 3 or -1 throws, and on an empty
 * list every index throws.
 */
fun checkListIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Checks a half-open range in which toIndex may equal the size. With 4 elements, (0, 4) and (4, 4)
 * pass, and (4, 4) is an empty range, while (0, 5) throws.
 */
fun checkListRange(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    // Order is checked first, so a reversed pair such as (5, 2) raises IllegalArgumentException
    // even when an index is also out of bounds.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(
            "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
        )
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * Reads a JSON object field by field into AuthenticationResultType. Each descriptor pairs a serial
 * kind with its JSON key. Fields that never appear stay unset on the builder, and unknown keys are
 * skipped.
 */
fun deserializeAuthenticationResult(deserializer: Deserializer): AuthenticationResultType {
    val builder = AuthenticationResultType.Builder()
    val accessTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccessToken"))
    val expiresInDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ExpiresIn"))
    val idTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdToken"))
    val newDeviceMetadataDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("NewDeviceMetadata"))
    val refreshTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RefreshToken"))
    val tokenTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TokenType"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(accessTokenDescriptor)
        field(expiresInDescriptor)
        field(idTokenDescriptor)
        field(newDeviceMetadataDescriptor)
        field(refreshTokenDescriptor)
        field(tokenTypeDescriptor)
    }
    // findNextFieldIndex yields the index of the descriptor matching the next key, null when the
    // object ends, and a value matching no branch for unknown keys.
    val iterator = deserializer.deserializeStruct(objectDescriptor)
    while (true) {
        when (iterator.findNextFieldIndex()) {
            accessTokenDescriptor.index -> builder.accessToken = iterator.deserializeString()
            expiresInDescriptor.index -> builder.expiresIn = iterator.deserializeInt()
            idTokenDescriptor.index -> builder.idToken = iterator.deserializeString()
            // The nested device metadata is read as its own struct from the same deserializer,
            // with its own descriptors and loop. Only its two keys are kept.
            newDeviceMetadataDescriptor.index -> {
                val metadataBuilder = NewDeviceMetadataType.Builder()
                val deviceGroupKeyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceGroupKey"))
                val deviceKeyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceKey"))
                val metadataDescriptor = SdkObjectDescriptor.build {
                    field(deviceGroupKeyDescriptor)
                    field(deviceKeyDescriptor)
                }
                val metadataIterator = deserializer.deserializeStruct(metadataDescriptor)
                loop@ while (true) {
                    when (metadataIterator.findNextFieldIndex()) {
                        deviceGroupKeyDescriptor.index -> metadataBuilder.deviceGroupKey = metadataIterator.deserializeString()
                        deviceKeyDescriptor.index -> metadataBuilder.deviceKey = metadataIterator.deserializeString()
                        // Breaking out of the labeled inner loop ends only the nested object; the
                        // outer loop then continues with the next top-level field.
                        null -> break@loop
                        else -> metadataIterator.skipValue()
                    }
                }
                builder.newDeviceMetadata = metadataBuilder.build()
            }
            refreshTokenDescriptor.index -> builder.refreshToken = iterator.deserializeString()
            tokenTypeDescriptor.index -> builder.tokenType = iterator.deserializeString()
            // The end of the object is the only exit from the outer loop, so the builder is
            // returned with whatever fields were seen.
            null -> return builder.build()
            else -> iterator.skipValue()
        }
    }
}

/**
 * Passes null through unchanged; any other object goes to the converter.
 */
fun fromJsonObject(json: JSONObject?, converter: JsonConverter): JsonModel? =
    if (json == null) null else converter.fromJson(json)

/**
 * Keeps only the entries that are JSON objects, so an array holding a string and one object yields
 * a one-element list. A null array gives null, while an empty array gives an empty read-only list.
 */
fun fromJsonArray(array: JSONArray?, converter: JsonConverter): List<JsonModel>? {
    if (array == null) {
        return null
    }
    val list = ArrayList<JsonModel>()
    for (index in 0 until array.length()) {
        val json = array.optJSONObject(index)
        if (json != null) {
            list.add(converter.fromJson(json))
        }
    }
    return Collections.unmodifiableList(list)
}

/**
 * Turns a subtype label into sentence case, for example "FAMILY RIDE" to "family ride" to "Family
 * ride". A missing subtype or label gives an empty string.
 */
fun poiSubheading(poiWithWaitTime: PoiWithWaitTime): String =
    poiWithWaitTime.poi.subtype?.label?.lowercase(Locale.ROOT)?.replaceFirstChar { it.titlecaseChar() } ?: ""

/**
 * Looks up the element stored under tb.h_2.c in this context and returns its b. When there is no
 * such element, or its b is null, tb.f_2.b is returned.
 */
fun CoroutineContext.contextValueOrDefault(): tb.g_2 =
    this[tb.h_2.c]?.b ?: tb.f_2.b

/**
 * Creates the pull-refresh state once per coroutine scope and then updates it in place rather than
 * rebuilding it.
 */
@Composable
fun rememberRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState {
    val refreshThreshold = PullRefreshDefaults.RefreshThreshold
    val refreshingOffset = PullRefreshDefaults.RefreshingOffset
    require(refreshThreshold > 0.dp) { "The refresh trigger must be greater than zero!" }

    val scope = rememberCoroutineScope()
    // Wrapping onRefresh in updated state lets the remembered state always call the newest
    // callback without being recreated.
    val onRefreshState = rememberUpdatedState(onRefresh)
    val thresholdPx: Float
    val refreshingOffsetPx: Float
    // Dp values are converted with the current density on every composition, so a density change
    // reaches the state through the side effect below.
    with(LocalDensity.current) {
        thresholdPx = refreshThreshold.toPx()
        refreshingOffsetPx = refreshingOffset.toPx()
    }
    val state = remember(scope) {
        PullRefreshState(scope, onRefreshState, refreshingOffsetPx, thresholdPx)
    }
    // SideEffect runs after each successful composition, pushing the latest refreshing flag and
    // pixel sizes into the long-lived state.
    SideEffect {
        state.setRefreshing(refreshing)
        state.setThreshold(thresholdPx)
        state.setRefreshingOffset(refreshingOffsetPx)
    }
    return state
}

/**
 * Rounds each edge on its own with roundToInt. For example, left 1.5 becomes 2 and right 3.4
 * becomes 3, so the width can change by up to one pixel. A NaN edge throws.
 */
fun Rect.toRoundedIntRect(): IntRect =
    IntRect(left.roundToInt(), top.roundToInt(), right.roundToInt(), bottom.roundToInt())

/**
 * Passes null through unchanged; any other model goes to the converter.
 */
fun toJsonObject(model: JsonModel?, converter: JsonConverter): JSONObject? =
    if (model == null) null else converter.toJson(model)

/**
 * A null or empty list gives null rather than an empty array. An empty list therefore does not
 * come back from fromJsonArray as an empty list, but as null.
 */
fun toJsonArray(list: List<JsonModel>?, converter: JsonConverter): JSONArray? {
    if (list != null && list.isNotEmpty()) {
        val array = JSONArray()
        for (model in list) {
            array.put(converter.toJson(model))
        }
        return array
    }
    return null
}

/**
 * Always throws. The declared Unit return means callers' code after the call still counts as
 * reachable.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun throwIllegalStateError(message: String) {
    throw IllegalStateException(message)
}

/**
 * Maps an event to a favorites row: a bold dates line plus a "select nights" line for events that
 * are not single-day. A missing image URL becomes an empty string.
 */
fun ParkEvent.toEventFavoriteUiModel(resources: Resources, zoneId: String): FavoriteUiModel {
    val end = endDate
    val start = startDate
    val dates = buildAnnotatedString {
        // A single-day event shows one full date, otherwise a range.
        val text = if (start != null && end != null && start.date == end.date) {
            formatDate(start, "MMMM d, yyyy", zoneId)
        } else {
            start?.let { formatDate(it, "MMMM d", zoneId) }
                ?.let { from -> end?.let { "$from - ${formatDate(it, "MMMM d, yyyy", zoneId)}" } }
        }
        if (text != null) {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(text)
            }
        }
    }
    val nights = buildAnnotatedString {
        // The nights label is shown for multi-day events and also when either date is missing, so
        // it is left out only for a confirmed single-day event.
        if (start == null || end == null || start.date != end.date) {
            append(resources.getString(R.string.my_favorites_select_nights_label))
        }
    }
    return FavoriteUiModel(id, name, imageUrl ?: "", dates, nights, "label_event_dates", "label_event_subheading")
}

/**
 * Maps a point of interest to a favorites row by category. Rides, shows and dining each build
 * their own subheading and second line, and any other category yields null.
 */
fun PoiWithWaitTime.toFavoriteUiModel(
    resources: Resources,
    showDistance: Boolean,
    distanceUnit: DistanceUnit,
): FavoriteUiModel? {
    val poi = poi
    val imageUrl = poi.imageUrl
    return when (poi.category) {
        // Without distance, a ride shows only its subtype subheading, an empty second line and no
        // second test label.
        PoiCategory.Ride -> if (!showDistance) {
            FavoriteUiModel(
                poi.fimsId,
                poi.name,
                imageUrl ?: "",
                AnnotatedString(poiSubheading(this)),
                AnnotatedString(""),
                "label_ride_subheading",
                "",
            )
        } else {
            val waitTime = waitTime
            val subheading = buildAnnotatedString {
                if (waitTime != null) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        val minutes = waitTime.minutes
                        // Short waits are grouped: 10 minutes shows "<15", while 15 or more shows
                        // the real number, for example "15". Only the number part is bold, and the
                        // wait-time label is appended after it in plain text.
                        if (minutes < 15) {
                            append(resources.getString(R.string.my_favorites_wait_time_minutes, "<15"))
                        } else {
                            append(resources.getString(R.string.my_favorites_wait_time_minutes, minutes.toString()))
                        }
                    }
                    append(" " + resources.getString(R.string.my_favorites_wait_time_label))
                } else {
                    // With no wait time, the subtype subheading from poiSubheading takes the place
                    // of the wait text.
                    append(poiSubheading(this@toFavoriteUiModel))
                }
            }
            val distanceText = buildAnnotatedString {
                append(distance?.let { formatDistance(kotlin.jvm.internal.k_2.q(it.toDouble(), distanceUnit), resources) })
            }
            FavoriteUiModel(
                poi.fimsId,
                poi.name,
                imageUrl ?: "",
                subheading,
                distanceText,
                "label_wait_time",
                "label_distance",
            )
        }

        PoiCategory.Show -> {
            val subheading = buildAnnotatedString {
                // With an upcoming show time, "next show" is bold and the time and period follow
                // in plain text. Without one, the bold message depends on the schedule: a
                // non-empty show list means no more shows, and a null or empty list means no shows
                // today.
                val date = nextShowDate(poi)
                if (date != null) {
                    val time = formatShowTime(date)
                    val period = formatShowPeriod(date)
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(resources.getString(R.string.my_favorites_next_show_label))
                    }
                    append(" $time$period")
                } else {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        if (!poi.shows.isNullOrEmpty()) {
                            append(resources.getString(R.string.attractions_no_more_shows_message))
                        } else {
                            append(resources.getString(R.string.attractions_no_shows_today_message))
                        }
                    }
                }
            }
            val venue = buildAnnotatedString {
                append(poi.venue.toString())
            }
            FavoriteUiModel(
                poi.fimsId,
                poi.name,
                imageUrl ?: "",
                subheading,
                venue,
                "label_next_show",
                "label_venue",
            )
        }

        PoiCategory.Dining -> {
            val subheading = buildAnnotatedString {
                // An empty hours list counts as missing, which leaves the subheading empty.
                // Several entries are joined with ", " after the bold open label.
                val hours = poi.operatingHours?.takeIf { it.isNotEmpty() }
                if (hours != null) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(resources.getString(R.string.my_favorites_dining_open_label))
                    }
                    append(" " + hours.joinToString(", "))
                }
            }
            val distanceText = buildAnnotatedString {
                // Distance text and its test label appear only when showDistance is set; otherwise
                // both stay empty.
                if (showDistance) {
                    append(distance?.let { formatDistance(kotlin.jvm.internal.k_2.q(it.toDouble(), distanceUnit), resources) })
                }
            }
            FavoriteUiModel(
                poi.fimsId,
                poi.name,
                imageUrl ?: "",
                subheading,
                distanceText,
                "label_operating_hours",
                if (showDistance) "label_distance" else "",
            )
        }

        else -> {
            // For any other category, a message naming the fimsId is passed to eb0.b_2.a.b and
            // null is returned in place of a row.
            eb0.b_2.a.b("Cannot map POI with fimsId = ${poi.fimsId} to FavoriteUiModel")
            null
        }
    }
}
