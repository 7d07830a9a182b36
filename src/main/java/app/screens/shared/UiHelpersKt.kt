/*
 * Collects standalone helpers used across screens: text formatting, hashing, Compose
 * composition-local and enter/exit animation plumbing, a screen layout, parcel and camera lookups,
 * time conversion, a shared main-thread handler, address selection, Lottie value parsing, endpoint
 * partition lookup and span-to-AnnotatedString conversion. The animation helpers form one chain:
 * each AnimatedVisibility overload builds a Boolean transition and passes it to
 * AnimatedVisibilityImpl, which hands it to AnimatedEnterExitImpl, which maps parent states to
 * EnterExitState through targetEnterExit. The only state shared between calls is the lazily
 * created main handler, which getMainHandler guards with a lock. The other functions keep no state
 * and can be called in any order.
 */
package app.screens.shared

import android.hardware.camera2.CameraCharacteristics
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.camera.core.impl.y0_2
import androidx.compose.animation.AnimatedEnterExitMeasurePolicy
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.a_2
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.x0_2
import app.address.AddressOption
import app.attractions.AttractionHeader
import app.poi2.PoiWithWaitTime
import app.attractions.RelatedAttractions
import app.auth.signup.SignUpAction
import app.auth.signup.SignUpButtonContent
import app.auth.signup.SignUpFormState
import app.auth.signup.rememberSessionEvent
import app.camera.SharedResource
import app.crypto.DigestHasher
import app.crypto.Hasher
import app.endpoints.PartitionSettings
import app.endpoints.RegionPartition
import app.links.LinkItem
import app.links.LinkSnackbarContent
import app.lottie.AnimatableFloatValues
import app.lottie.AnimatableTypedValue
import app.os.createAsyncHandler
import app.productlist.Product as Venue
import app.productlist.toVariantItem
import app.text.SpanConversionOptions
import app.text.SpanConverter
import app.text.UiText
import app.text.asString
import app.text.splitAround
import app.poidetails.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui.components.BackNavigationBar
import app.ui.components.BirthdayPickerDialog
import app.ui.components.FormTextField
import app.ui.components.LabeledCheckbox
import app.ui.components.PasswordTextField
import app.ui.components.PrimaryButton
import app.ui.components.TextLinkButton
import app.ui.components.VerticalSpace
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.parser.AnimatableValueParser
import com.airbnb.lottie.parser.ColorParser
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.parser.moshi.JsonUtf8Reader
import com.airbnb.lottie.utils.Utils
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.cedarfair.dorneypark.R
import com.fenravik.api.models.category.Category
import com.fenravik.api.models.product.ProductProjection
import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.Instant
import kotlin.math.pow

@Volatile
var mainHandler: Handler? = null

/**
 * Private monitor for getMainHandler, so creation is serialized without locking on a publicly
 * reachable object.
 */
private val mainHandlerLock = Any()

/**
 * Uppercases a space-separated title and breaks it onto two lines, applying a StyleSpan to the
 * first line. Example: "Big Wheel Ride" has 3 words, an odd count, so the break falls after word
 * index 1, giving "BIG WHEEL\nRIDE" with the span over 0..9. "Go Kart Race Day" has 4 words, so
 * the break falls after "Go Kart".
 */
fun splitTitleIntoLines(s: String): SpannableStringBuilder {
    val split = s.split(" ")
    var newString: String = ""
    var splitNum = "0"
    // With an odd word count the break moves one word later, so the first line gets the extra
    // word. A single word therefore ends with a trailing newline, and its span covers the whole
    // word.
    val shouldShiftSpanDueToBadSplit = split.count() % 2 != 0
    split.forEachIndexed { index, s ->
        val spaceOrNot = if (index == 0) {
            ""
        } else {
            " "
        }
        // Words are joined with a single space, and no space comes before the first word.
        // Consecutive spaces in the input produce empty words, which still count toward the split.
        newString = newString.plus(spaceOrNot).plus(s)

        if (shouldShiftSpanDueToBadSplit) {
            if (index + 1 == (split.count() / 2) + 1) {
                // Records the length before the newline is appended, so the span stops at the end
                // of the first line and excludes the line break.
                splitNum = newString.length.toString()
                newString = newString.plus("\n")
            }
        } else {
            if (index + 1 == split.count() / 2) {
                splitNum = newString.length.toString()
                newString = newString.plus("\n")
            }
        }
    }
    // Uppercasing happens after splitNum is measured, so the span offset comes from the
    // original-case text.
    newString = newString.uppercase()
    val spannable = SpannableStringBuilder(newString)
    val color: StyleSpan = StyleSpan(
        101,
    )

    val splitNumInt = splitNum.toInt()
    // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either end of the span take on the style as
    // well.
    spannable.setSpan(color, 0, splitNumInt, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

    return spannable
}

/**
 * Rounds to one decimal place and returns the result as text. Example: 2.36 scales to 23.6 and
 * truncates to 23; the fraction 0.6 is at least 0.5, so the result is 24 / 10, which gives "2.4".
 * For 2.34 the fraction 0.4 keeps 23, which gives "2.3".
 */
fun roundToDecimalString(number: Float): String {
    // NaN and infinities return fixed strings before scaling, because the toInt conversion below
    // cannot represent them.
    if (number.isNaN()) {
        return "NaN"
    }
    if (number.isInfinite()) {
        return if (number < 0) "-Infinity" else "Infinity"
    }
    // Evaluates to 1. The decimalPlaces > 0 branch below therefore keeps the Float's toString
    // form, such as "2.0" rather than "2".
    val decimalPlaces = 1.coerceAtLeast(0)
    val factor = 10.0f.pow(decimalPlaces)
    val scaled = number * factor
    val truncated = scaled.toInt()
    val fraction = scaled - truncated

    return (
        if (fraction >= 0.5f) {
            (truncated + 1).toFloat() / factor
        } else {
            truncated.toFloat() / factor
        }
        ).let { if (decimalPlaces > 0) it.toString() else it.toInt().toString() }
}

/**
 * Feeds all of input into the digest held by the hasher. The hasher must be a DigestHasher, or the
 * cast throws ClassCastException.
 */
fun updateHash(hasher: Hasher, input: ByteArray) {
    val length = input.size
    val digestHasher = hasher as DigestHasher
    val digest = digestHasher.digest
    when (digestHasher.kind) {
        0 -> digest.update(input, 0, length)
        else -> digest.update(input, 0, length)
    }
}

/**
 * Builds a fresh composition-local map from the provided values alone. It starts from the empty
 * map rather than copying previous, so any local not provided in values is absent from the result.
 */
@Suppress("UNCHECKED_CAST")
fun updateCompositionMap(
    values: Array<ProvidedValue<*>>,
    parentScope: PersistentCompositionLocalMap,
    previous: PersistentCompositionLocalMap,
): PersistentCompositionLocalHashMap {
    val empty = PersistentCompositionLocalHashMap.d
    val builder = PersistentCompositionLocalHashMap.Builder(empty)
    builder.g = empty
    for (provided in values) {
        val local = provided.compositionLocal as ProvidableCompositionLocal<Any?>
        // A value is stored when the provider allows overriding, or when the parent scope does not
        // already hold that local. A non-overriding value never replaces one that an ancestor
        // supplied.
        if (provided.canOverride || !(parentScope as PersistentCompositionLocalHashMap).containsKey(local)) {
            builder.put(
                local,
                local.b(provided, (previous as PersistentCompositionLocalHashMap).get(local) as ValueHolder<Any?>?),
            )
        }
    }
    return builder.build()
}

/**
 * Composes content only while the parent transition has it visible at its current or target state,
 * is seeking, or meets transition.d(). Otherwise nothing is composed. Enter and exit animations
 * run on a child transition of EnterExitState values.
 */
@Composable
fun <T> AnimatedEnterExitImpl(
    transition: Transition<T>,
    visible: (T) -> Boolean,
    modifier: Modifier,
    enter: EnterTransition,
    exit: ExitTransition,
    shouldDisposeBlock: (EnterExitState, EnterExitState) -> Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    if (visible(transition.targetState) || visible(transition.currentState) || transition.isSeeking || transition.d()) {
        // Remembered per transition, so it holds the parent's state at first composition. That
        // keeps the non-seeking child start stable across recompositions.
        val initialState = remember(transition) { transition.currentState }
        val childInitial = targetEnterExit(
            transition,
            visible,
            if (transition.isSeeking) transition.currentState else initialState,
        )
        val childTarget = targetEnterExit(transition, visible, transition.targetState)
        // One child transition per parent transition. Its label appends " > EnterExitTransition"
        // to the parent label.
        val childTransition = remember(transition) {
            Transition(MutableTransitionState(childInitial), transition, "${transition.label} > EnterExitTransition")
        }
        // Registers the child with the parent so the parent runs it, and unregisters it when the
        // child leaves composition or the parent transition changes.
        DisposableEffect(childTransition) {
            transition.addTransition(childTransition)
            onDispose { transition.removeTransition(childTransition) }
        }
        if (transition.isSeeking) {
            childTransition.k(childInitial, transition.l, childTarget)
        } else {
            childTransition.l(childTarget)
            childTransition.k.value = false
        }

        // rememberUpdatedState lets the snapshotFlow below read the latest shouldDisposeBlock
        // without restarting the producer when the lambda changes.
        val currentShouldDispose = rememberUpdatedState(shouldDisposeBlock)
        val shouldDisposeAfterExit by produceState(
            shouldDisposeBlock(childTransition.currentState, childTransition.targetState),
        ) {
            // Re-evaluates the dispose decision whenever the child's current or target state
            // changes. The produceState initial value covers the first frame, before collection
            // starts.
            snapshotFlow {
                currentShouldDispose.value(childTransition.currentState, childTransition.targetState)
            }.collect { value = it }
        }

        // Once fully exited and allowed to dispose, the content leaves the composition.
        if (!(childTransition.currentState == EnterExitState.PostExit &&
                childTransition.targetState == EnterExitState.PostExit &&
                shouldDisposeAfterExit)
        ) {
            // The scope is kept across recompositions of the same transition, so content and the
            // measure policy share one AnimatedVisibilityScopeImpl.
            val scope = remember(transition) { AnimatedVisibilityScopeImpl() }
            Layout(
                content = { scope.content() },
                modifier = modifier.then(a_2.a(childTransition, enter, exit).then(Modifier)),
                measurePolicy = remember { AnimatedEnterExitMeasurePolicy(scope) },
            )
        }
    }
}

/**
 * ColumnScope variant. By default it fades and expands vertically on enter, and fades and shrinks
 * vertically on exit. The Boolean itself serves as the visibility predicate.
 */
@Composable
fun ColumnScope.AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = fadeOut() + shrinkVertically(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    val transition = updateTransition(visible, label)
    AnimatedVisibilityImpl(transition, { it }, modifier, enter, exit, content)
}

/**
 * Default enter fades in while expanding from size 0x0 toward the bottom-end corner with a spring
 * of stiffness 400. Exit shrinks toward the same corner before fading. A visibility threshold of
 * 1x1 px ends each spring once it is within one pixel.
 */
@Composable
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(
        animationSpec = spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1)),
        expandFrom = Alignment.BottomEnd,
        clip = true,
        initialSize = { IntSize(0, 0) },
    ),
    exit: ExitTransition = shrinkOut(
        animationSpec = spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1)),
        shrinkTowards = Alignment.BottomEnd,
        clip = true,
        targetSize = { IntSize(0, 0) },
    ) + fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    val transition = updateTransition(visible, label)
    AnimatedVisibilityImpl(transition, { it }, modifier, enter, exit, content)
}

/**
 * Adds a layout modifier that reports a 0x0 size once neither the current nor the target state is
 * visible, yet still measures and places the content. It also supplies a dispose rule that drops
 * content only when both child states are PostExit.
 */
@Composable
fun <T> AnimatedVisibilityImpl(
    transition: Transition<T>,
    visible: (T) -> Boolean,
    modifier: Modifier,
    enter: EnterTransition,
    exit: ExitTransition,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedEnterExitImpl(
        transition,
        visible,
        modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            val shown = visible(transition.targetState) || visible(transition.currentState)
            // Reporting zero size lets surrounding layout close the gap without waiting for the
            // content to be removed from composition.
            layout(if (shown) placeable.width else 0, if (shown) placeable.height else 0) {
                placeable.place(0, 0)
            }
        },
        enter,
        exit,
        { current, target -> current == target && target == EnterExitState.PostExit },
        content,
    )
}

/**
 * The header stays fixed at the top, while the caller's content and related items scroll together
 * beneath it.
 */
@Composable
fun AttractionDetailsContent(
    modifier: Modifier = Modifier,
    poiWithWaitTime: PoiWithWaitTime,
    showMap: Boolean = false,
    headerText: UiText?,
    map: com.pelvirel.maplayr.model.map.Map?,
    attractionsCoordinateAnnotationLayer: CoordinateAnnotationLayer,
    onBackClick: () -> Unit,
    relatedItems: List<Any>? = null,
    onRelatedItemClick: (Any, Int) -> Unit = { _, _ -> },
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier) {
        AttractionHeader(
            poiWithWaitTime,
            headerText,
            map,
            attractionsCoordinateAnnotationLayer,
            onBackClick,
            showMap,
        )
        Column(Modifier.verticalScroll(rememberScrollState())) {
            content()
            // Related items are appended after the content only when the list is non-null. An
            // empty list still composes RelatedAttractions.
            if (relatedItems != null) {
                RelatedAttractions(relatedItems, { item, index -> onRelatedItemClick(item, index) })
            }
        }
    }
}

/**
 * Reads the int flag first; any nonzero value means an object follows. The writer must put the
 * flag before the object, because parcel reads are positional.
 */
fun <T> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
    if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

/**
 * Only a SharedResource is counted and added; any other value is ignored. The count is raised
 * under the refCount monitor, and the object is added only after the increment succeeds.
 */
fun y0_2.addSharedResource(resource: Any) {
    if (resource is SharedResource) {
        synchronized(resource.refCount) {
            val refCount = resource.refCount
            // Sharing after release throws IllegalStateException, and the count stays unchanged.
            check(!refCount.released) { "caller attempted to share() a fully unshared object" }
            refCount.count++
        }
        a.add(resource)
    }
}

/**
 * Returns null when lensFacing is null, or when idList lacks either "0" or "1". For 1, it returns
 * "1" only if camera "0" reports LENS_FACING 1. For 0, it returns "0" only if camera "1" reports
 * LENS_FACING 0. Reading characteristics can throw CameraAccessExceptionCompat.
 */
@Throws(CameraAccessExceptionCompat::class)
fun findCameraId(cameraManager: CameraManagerCompat, lensFacing: Int?, idList: List<String>): String? {
    var cameraId: String? = null
    if (lensFacing == null) {
        return null
    }
    if (idList.contains("0") && idList.contains("1")) {
        if (lensFacing == 1) {
            if (cameraManager.getCameraCharacteristicsCompat("0").get(CameraCharacteristics.LENS_FACING) == 1) {
                cameraId = "1"
            }
        } else if (lensFacing == 0 &&
            cameraManager.getCameraCharacteristicsCompat("1").get(CameraCharacteristics.LENS_FACING) == 0
        ) {
            cameraId = "0"
        }
    }
    return cameraId
}

/**
 * Splits milliseconds into whole seconds plus a nanosecond adjustment. Example: 1500 becomes 1 s
 * plus 500,000,000 ns. For -1500, integer division gives -1 s and an adjustment of -500,000,000
 * ns, which Instant.fromEpochSeconds normalizes to -1.5 s.
 */
fun instantFromEpochMillis(epochMillis: Long): Instant {
    val seconds = epochMillis / 1000
    return Instant.fromEpochSeconds(seconds, ((epochMillis - 1000 * seconds) * 1000000).toInt())
}

/**
 * Sub-millisecond precision is truncated. Example: 1 s plus 500,999,999 ns gives 1500.
 */
fun Instant.toEpochMillis(): Long {
    return value.epochSecond * 1000 + value.nano / 1000000
}

/**
 * Double-checked lazy init. The first unlocked read avoids locking once the handler exists, and
 * the second check inside the lock stops two threads from each creating a handler.
 */
fun getMainHandler(): Handler {
    mainHandler?.let { return it }
    synchronized(mainHandlerLock) {
        if (mainHandler == null) {
            mainHandler = createAsyncHandler(Looper.getMainLooper())
        }
    }
    return mainHandler!!
}

/**
 * Preserves input order, turns a null name or id into an empty string, and marks every option
 * unselected.
 */
fun toAddressOptions(items: List<com.adyen.checkout.card.api.model.AddressItem>): ArrayList<AddressOption> =
    items.mapTo(ArrayList(items.size)) { item ->
        AddressOption(item.name ?: "", item.id ?: "", false)
    }

/**
 * When selectedId is non-empty and matches at least one option, every option with that id is
 * marked selected and all others are cleared. Otherwise the first option is selected. An empty
 * list returns an empty list.
 */
fun selectAddressOption(selectedId: String?, options: List<AddressOption>): ArrayList<AddressOption> {
    if (options.any { it.id == selectedId } && !selectedId.isNullOrEmpty()) {
        return options.mapTo(ArrayList(options.size)) { it.copy(selected = it.id == selectedId) }
    }
    return options.mapIndexedTo(ArrayList(options.size)) { index, option -> option.copy(selected = index == 0) }
}

/**
 * Color keyframes are parsed without scaling.
 */
fun parseColor(reader: JsonUtf8Reader, composition: LottieComposition): AnimatableTypedValue =
    AnimatableTypedValue(0, AnimatableValueParser.parse(reader, composition, 1.0f, ColorParser.INSTANCE, false))

/**
 * Float values are multiplied by Utils.dpScale() only when isDp is true, and are otherwise kept as
 * they are.
 */
fun parseFloat(reader: JsonReader, composition: LottieComposition, isDp: Boolean): AnimatableFloatValues =
    AnimatableFloatValues(
        AnimatableValueParser.parse(reader, composition, if (isDp) Utils.dpScale() else 1.0f, FloatParser.INSTANCE, false),
        5,
    )

/**
 * Integer keyframes are parsed without scaling.
 */
fun parseInteger(reader: JsonUtf8Reader, composition: LottieComposition): AnimatableTypedValue =
    AnimatableTypedValue(2, AnimatableValueParser.parse(reader, composition, 1.0f, IntegerParser.INSTANCE, false))

/**
 * Points are always scaled by Utils.dpScale(). This is the only parser here that passes true as
 * the last argument.
 */
fun parsePoint(reader: JsonUtf8Reader, composition: LottieComposition): AnimatableTypedValue =
    AnimatableTypedValue(3, AnimatableValueParser.parse(reader, composition, Utils.dpScale(), PointFParser.INSTANCE, true))

/**
 * Resolves endpoint settings for a region in three steps: a partition listing the region
 * explicitly, then the first whose regionRegex matches, then the partition with the fixed fallback
 * id. A null region, or no match at all, returns null.
 */
fun resolvePartition(region: String?, partitions: List<RegionPartition>): PartitionSettings? {
    if (region == null) {
        return null
    }
    val explicit = partitions.firstOrNull { it.regions.containsKey(region) }
    if (explicit != null) {
        // The non-null assertion holds because the partition was chosen for containing this key.
        // Each region field that is null falls back to the partition's default value.
        val regionSettings = explicit.regions[region]!!
        val defaults = explicit.settings
        return PartitionSettings(
            regionSettings.name ?: defaults.name,
            regionSettings.dnsSuffix ?: defaults.dnsSuffix,
            regionSettings.dualStackDnsSuffix ?: defaults.dualStackDnsSuffix,
            regionSettings.supportsFips ?: defaults.supportsFips,
            regionSettings.supportsDualStack ?: defaults.supportsDualStack,
            regionSettings.implicitGlobalRegion ?: defaults.implicitGlobalRegion,
        )
    }
    val matched = partitions.firstOrNull { it.regionRegex.matches(region) }
        ?: partitions.firstOrNull { it.id == "aws" }
    return matched?.settings
}

/**
 * Looks up the local's holder in the map and falls back to local.a() when the map has none. The
 * map must be a PersistentCompositionLocalHashMap.
 */
@Suppress("UNCHECKED_CAST")
fun readCompositionLocal(map: PersistentCompositionLocalMap, local: ProvidableCompositionLocal<*>): Any? {
    val hashMap = map as PersistentCompositionLocalHashMap
    val holder = hashMap.get(local) ?: local.a()
    return (holder as ValueHolder<Any?>).a(hashMap)
}

/**
 * Rejects INITIALIZED with IllegalArgumentException and returns at once if the lifecycle is
 * already DESTROYED. Otherwise it suspends inside coroutineScope until the work started by x0_2
 * completes.
 */
@Suppress("UNCHECKED_CAST")
suspend fun Lifecycle.repeatOnLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit,
) {
    require(state !== Lifecycle.State.INITIALIZED) {
        "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
    }
    if (currentState === Lifecycle.State.DESTROYED) {
        return
    }
    coroutineScope(x0_2(this, state, block, null) as suspend CoroutineScope.() -> Unit)
}

/**
 * Maps a parent state to an EnterExitState. key(transition) resets the remembered flag whenever
 * the transition instance changes.
 */
@Composable
fun <T> targetEnterExit(transition: Transition<T>, visible: (T) -> Boolean, targetState: T): EnterExitState =
    key(transition) {
        // While seeking, PostExit is chosen when the parent's current state is visible and the
        // target is not. This avoids relying on history that seeking can skip over.
        if (transition.isSeeking) {
            if (visible(targetState)) {
                EnterExitState.Visible
            } else if (visible(transition.currentState)) {
                EnterExitState.PostExit
            } else {
                EnterExitState.PreEnter
            }
        } else {
            // Records whether content has ever been visible. Example: hidden at first gives
            // PreEnter; after current becomes visible, a hidden target gives PostExit rather than
            // PreEnter.
            val hasBeenVisible = remember { mutableStateOf(false) }
            if (visible(transition.currentState)) {
                hasBeenVisible.value = true
            }
            if (visible(targetState)) {
                EnterExitState.Visible
            } else if (hasBeenVisible.value) {
                EnterExitState.PostExit
            } else {
                EnterExitState.PreEnter
            }
        }
    }

/**
 * Copies the text first, then converts spans converter by converter in SpanConverter.entries
 * order. Overlapping styles are applied in that order.
 */
fun Spannable.toAnnotatedString(linkColor: Color): AnnotatedString {
    val options = SpanConversionOptions(linkColor) {}
    val text = toString()
    return buildAnnotatedString {
        append(text)
        for (converter in SpanConverter.entries) {
            val spans = getSpans(0, length, converter.spanClass)
            for (span in spans) {
                // Each converter's spanClass must be a CharacterStyle subclass, or this cast
                // throws ClassCastException.
                val style = span as CharacterStyle
                converter.copySpan(style, getSpanStart(style), getSpanEnd(style), this, options)
            }
        }
    }
}
