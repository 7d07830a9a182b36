/*
 * Collects standalone helpers that share one piece of mutable state: `minLogLevel`, which
 * `isLogLevelEnabled` reads and every `log*` wrapper consults before calling `android.util.Log`.
 * Around that sit date, string, text-selection and flow-collection helpers; Compose screens for a
 * point of interest, a change-mail sheet, event details, a Lottie player and a navigate button;
 * and walks over a modifier-node chain for focus lookup and hit testing. `buildCaptureRequest`
 * builds a Camera2 request by calling `applyCameraConfig` first and then layering frame-rate and
 * JPEG settings on top. `kTypeToJavaType`, `buildParameterizedType` and `toJavaTypeArgument` call
 * one another recursively to turn a Kotlin type into a reflection `Type`.
 */
package app.ui.common

import android.graphics.Matrix
import android.graphics.Typeface
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.Surface
import android.view.ViewTreeObserver
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.common.a0_2
import app.ui.common.a_2
import app.ui.common.d0_2
import app.ui.common.d_2
import app.ui.common.e0_2
import app.ui.common.i0_2
import app.ui.common.w_2
import app.ui.common.x_2
import app.ui.common.z_2
import com.airbnb.lottie.compose.LottieAnimationSizeElement
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.map.Map
import com.cedarfair.dorneypark.R
import f3.f2_2
import f3.j0_2
import f70.p1
import java.lang.reflect.Type
import java.time.ZoneId
import java.util.Calendar
import java.util.Collections
import java.util.Date
import kotlin.time.Duration
import n3.l0_2
import app.poidetails.kc_2
import app.poidetails.ub_2
import app.poidetails.yd_2

/**
 * Global threshold for the `log*` wrappers. Any level at or above it is logged whatever the
 * per-tag setting is. The default 3 matches `Log.DEBUG`, so debug, warning and error calls pass
 * unless a caller raises it at runtime.
 */
@JvmField
var minLogLevel: Int = 3

/**
 * Compares calendar days rather than instants. Each date is copied into its own default-zone
 * `Calendar`, and the time fields are zeroed before the comparison. A time just after midnight is
 * therefore after a time late on the previous evening, while two times on the same day give false.
 */
fun isAfterDay(date: Date, date2: Date): Boolean {
    val cal1 = Calendar.getInstance()
    cal1.time = date
    val cal2 = Calendar.getInstance()
    cal2.time = date2
    cal1[Calendar.HOUR_OF_DAY] = 0
    cal1[Calendar.SECOND] = 0
    cal1[Calendar.MINUTE] = 0
    cal1[Calendar.MILLISECOND] = 0
    cal2[Calendar.HOUR_OF_DAY] = 0
    cal2[Calendar.SECOND] = 0
    cal2[Calendar.MINUTE] = 0
    cal2[Calendar.MILLISECOND] = 0
    return cal1.after(cal2)
}

/**
 * Short-circuits on the global threshold, so `Log.isLoggable` is only asked about levels below
 * `minLogLevel`, where a per-tag system setting can still enable them.
 */
fun isLogLevelEnabled(level: Int, tag: String): Boolean =
    minLogLevel <= level || Log.isLoggable(tag, level)

/**
 * A null address is rejected outright. Otherwise `matches()` requires the platform's email pattern
 * to cover the whole string, not just a substring.
 */
fun isValidEmail(email: String?): Boolean {
    if (email != null) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
    return false
}

/**
 * Returns false at the first character that the `Intrinsics.w` check accepts. An empty string has
 * no characters to reject, so it yields true.
 */
fun String.hasNoWhitespace(): Boolean {
    for (ch in this) {
        if (kotlin.jvm.internal.Intrinsics.w(ch)) {
            return false
        }
    }
    return true
}

/**
 * Creates a fresh `fb.o_2`, drives it to completion through `collectUntilDone` and returns that
 * same instance once the loop ends.
 */
suspend fun fb.s_2.awaitCollectResult(): fb.o_2 {
    val collector = fb.o_2()
    collectUntilDone(collector)
    return collector
}

/**
 * The do-while calls `f` at least once, each time with `Long.MAX_VALUE` as the second argument,
 * and repeats until `g()` reports true.
 */
suspend fun fb.s_2.collectUntilDone(collector: fb.o_2) {
    do {
        f(collector, Long.MAX_VALUE)
    } while (!g())
}

/**
 * The end index is clamped to the text length. For example, with length 10, a start from
 * `l0_2.d(b)` of 7 and `maxChars` 5, the slice is 7 until 10, not 7 until 12.
 */
fun t3.g0_2.textAfterSelection(maxChars: Int): n3.f_2 =
    a.subSequence(l0_2.d(b), minOf(l0_2.d(b) + maxChars, a.a.length))

/**
 * The start index is clamped at zero. With `l0_2.e(b)` at 3 and `maxChars` 5, the slice runs from
 * 0 until 3 rather than from a negative index.
 */
fun t3.g0_2.textBeforeSelection(maxChars: Int): n3.f_2 =
    a.subSequence(maxOf(0, l0_2.e(b) - maxChars), l0_2.e(b))

/**
 * The cast is unchecked because of erasure, so a lambda with different parameter types only fails,
 * with a `ClassCastException`, when it is invoked with the composer and the fixed value 1.
 */
fun invokeComposable(composer: Composer, composable: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST")
    val function = composable as (Composer, Int) -> Unit
    function(composer, 1)
}

/**
 * Delegates layout to `d0.g_2.g` with no top content and the POI's image list from
 * `poiWithWaitTime.a.w`, then supplies the preview body as the trailing lambda. Because `waitTime`
 * has a default but precedes required parameters, callers must pass the later arguments by name to
 * skip it.
 */
@Composable
fun poiDetailScreen(
    poiWithWaitTime: mr.z_2,
    attractionsCoordinateAnnotationLayer: CoordinateAnnotationLayer,
    isFavourite: Boolean,
    showFavourite: Boolean,
    isOpen: Boolean,
    waitTimeText: String?,
    waitTime: Duration = Duration.ZERO,
    openingHours: String?,
    description: String?,
    onNavigateClick: (Any?) -> Unit,
    onBackClick: () -> Unit,
    onFullscreenVideoClick: (Any?, Any?) -> Unit,
    onFavouriteClick: () -> Unit,
    map: Map?,
) {
    d0.g_2.g(
        poiWithWaitTime = poiWithWaitTime,
        topContent = null,
        map = map,
        coordinateAnnotationLayer = attractionsCoordinateAnnotationLayer,
        onBackClick = onBackClick,
        images = poiWithWaitTime.a.w,
        onShowFullscreenVideoClick = onFullscreenVideoClick,
    ) {
        // These arguments are positional, so their order must match the callee's parameter list,
        // which differs from this function's own parameter order.
        poiPreviewContent(
            poiWithWaitTime,
            waitTimeText,
            isOpen,
            isFavourite,
            showFavourite,
            onFavouriteClick,
            openingHours,
            description,
            waitTime,
            onNavigateClick,
        )
    }
}

/**
 * `showError` and the `FocusRequester` are remembered so they survive recomposition and are shared
 * with `changeMailContent`. The close action reports back through `onNavigateClick(null)`.
 */
@Composable
fun changeMailSheet(
    onNavigateClick: (Any?) -> Unit,
    state: op.g_2,
    bottomSheetState: at.j_2,
) {
    val focusManager = LocalFocusManager.current
    val showError = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on the value of `bottomSheetState.a.c()`, so focus is requested on first composition
    // and again whenever that value changes. Compose throws if the requester is not yet attached
    // to a focus target when this runs.
    LaunchedEffect(bottomSheetState.a.c()) {
        focusRequester.requestFocus()
    }

    t8.g_2.c(
        Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // The `Unit` key keeps the tap detector alive across recompositions. A tap
                // anywhere on the sheet clears focus, which dismisses the keyboard from the text
                // field.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
        stringResource(R.string.change_mail_title),
        "label_change_mail",
        stringResource(R.string.change_mail_description),
        "label_change_mail_instructions",
        { onNavigateClick(null) },
    ) {
        // The `MutableState` itself, not its value, is passed down so the content can both read
        // and set the error flag.
        changeMailContent(state, focusRequester, onNavigateClick, showError, focusManager)
    }
}

/**
 * Uses a single callback for several actions, told apart by argument type: null for back, a
 * Boolean for the requested favourite state, the details object for its button, and an index for a
 * gallery item. Callers must dispatch on that type.
 */
@Composable
fun eventDetailsContent(
    state: bp.f_2,
    onNavigateClick: (Any?) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
    ) {
        eventImageHeader(state.d, onBackClick = { onNavigateClick(null) })

        l7.h0_2.h(24.dp)
        Text(
            text = state.f,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .testTag("label_event_dates"),
            style = kc_2.b().j.copy(color = kc_2.a().i()),
        )
        l7.h0_2.h(4.dp)
        Box(
            modifier = Modifier.padding(horizontal = 24.dp),
            contentAlignment = androidx.compose.ui.Alignment.TopStart,
        ) {
            // The 36dp end padding reserves room for the 32dp favourite icon aligned to the end,
            // plus a 4dp gap, so a two-line name never runs underneath it.
            Text(
                text = state.g,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(androidx.compose.ui.Alignment.CenterStart)
                    .padding(end = 36.dp)
                    .testTag("label_event_name"),
                maxLines = 2,
                style = kc_2.b().e.copy(color = kc_2.a().D()),
            )
            // `state.b` decides whether the icon appears and `state.c` picks the filled or empty
            // drawable. A click sends the negated value, so a current true sends false.
            if (state.b) {
                Image(
                    painter = painterResource(
                        if (state.c) R.drawable.ic_favourites_added else R.drawable.ic_favourites
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .align(androidx.compose.ui.Alignment.CenterEnd)
                        .size(32.dp)
                        .clickable(onClick = { onNavigateClick(!state.c) })
                        .testTag("image_favorite"),
                )
            }
        }

        // Copying the property into a local allows a smart cast after the null check.
        val subtitle = state.h
        if (subtitle != null) {
            l7.h0_2.h(16.dp)
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag("label_subtitle"),
                style = kc_2.b().l.copy(color = kc_2.a().E(), fontWeight = s3.d0_2.l),
            )
        }

        l7.h0_2.h(16.dp)
        Text(
            text = state.i,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .testTag("label_event_content"),
            style = kc_2.b().l.copy(color = kc_2.a().E()),
        )

        // The date is formatted with the pattern "MMM dd, yyyy" in the device's default zone id.
        // The empty-string branch is only taken for a null date.
        if (state.e != null) {
            l7.h0_2.h(16.dp)
            val date = state.e
            ul.a_2.a(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag("button_add_to_calendar"),
                date,
                state.g,
                if (date != null) w50.r_2.O(date, "MMM dd, yyyy", ZoneId.systemDefault().id) else "",
                true,
            )
        }

        // This gap is always present, even when neither the details button nor the gallery
        // follows.
        l7.h0_2.h(32.dp)

        // The whole details object goes to the callback, and its field `a` is used as the button
        // label. The 24dp spacer after it exists only when the button is shown.
        val details = state.k
        if (details != null) {
            u9.i_2.d(
                text = details.a,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .testTag("button_view_details"),
                onClick = { onNavigateClick(details) },
            )
            l7.h0_2.h(24.dp)
        }

        // The gallery callback's second argument is ignored, and only the index is forwarded.
        val media = state.j
        if (media != null) {
            t7.f_2.f(
                media,
                { index, _ -> onNavigateClick(index) },
                Modifier
                    .fillMaxWidth()
                    .testTag("image_media_gallery"),
            )
            l7.h0_2.h(40.dp)
        }
    }
}

/**
 * Uses a fixed 231dp-high header in which the image fills the whole box and the back button is
 * overlaid 24dp in from the top-left corner. A null URL is passed straight to `ec.r_2.d`.
 */
@Composable
fun eventImageHeader(imageUrl: String?, onBackClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(231.dp),
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
    ) {
        ec.r_2.d(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .testTag("image_event"),
            contentScale = d3.m_2.g,
        )
        t8.h_2.a(
            modifier = Modifier
                .padding(start = 24.dp, top = 24.dp)
                .align(androidx.compose.ui.Alignment.TopStart)
                .testTag("button_back"),
            onBackClick = { onBackClick() },
        )
    }
}

/**
 * Builds the playback state from `vz.a_2.k` using the play, restart, reverse, speed and iteration
 * settings. Progress is handed on as a lambda remembered per state object, so the core reads the
 * current value inside its draw block. Frame updates then trigger a redraw instead of recomposing
 * this function.
 */
@Composable
fun lottieAnimation(
    composition: wd.c_2?,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = true,
    restartOnPlay: Boolean = true,
    speed: Float = 1.0f,
    iterations: Int = 1,
    outlineMasksAndMattes: Boolean = false,
    applyOpacityToLayers: Boolean = false,
    enableMergePaths: Boolean = false,
    renderMode: wd.v_2 = wd.v_2.AUTOMATIC,
    reverseOnRepeat: Boolean = false,
    maintainOriginalImageBounds: Boolean = false,
    alignment: h2.e_2 = androidx.compose.ui.Alignment.Center,
    contentScale: d3.n_2 = d3.m_2.b,
    clipToCompositionBounds: Boolean = true,
    clipTextToBoundingBox: Boolean = false,
    fontMap: kotlin.collections.Map<String, Typeface>? = null,
    asyncUpdates: wd.a_2 = wd.a_2.AUTOMATIC,
) {
    val animationState = vz.a_2.k(composition, isPlaying, restartOnPlay, reverseOnRepeat, speed, iterations)
    val progress = remember(animationState) { { animationState.value } }
    lottieAnimationCore(
        composition,
        progress,
        modifier,
        outlineMasksAndMattes,
        applyOpacityToLayers,
        enableMergePaths,
        renderMode,
        maintainOriginalImageBounds,
        alignment,
        contentScale,
        clipToCompositionBounds,
        clipTextToBoundingBox,
        fontMap,
        asyncUpdates,
    )
}

/**
 * Remembers one drawable and one `Matrix` for the lifetime of the call site and reuses them on
 * every frame. Before each draw, the composition and current progress are reassigned to the
 * drawable. The canvas reports the composition's bounds as its intrinsic size through
 * `LottieAnimationSizeElement`.
 */
@Composable
fun lottieAnimationCore(
    composition: wd.c_2?,
    progress: () -> Float,
    modifier: Modifier = Modifier,
    outlineMasksAndMattes: Boolean = false,
    applyOpacityToLayers: Boolean = false,
    enableMergePaths: Boolean = false,
    renderMode: wd.v_2 = wd.v_2.AUTOMATIC,
    maintainOriginalImageBounds: Boolean = false,
    alignment: h2.e_2 = androidx.compose.ui.Alignment.Center,
    contentScale: d3.n_2 = d3.m_2.b,
    clipToCompositionBounds: Boolean = true,
    clipTextToBoundingBox: Boolean = false,
    fontMap: kotlin.collections.Map<String, Typeface>? = null,
    asyncUpdates: wd.a_2 = wd.a_2.AUTOMATIC,
) {
    val drawable = remember { wd.o_2() }
    val matrix = remember { Matrix() }
    val lastAppliedState = remember(composition) { mutableStateOf<Any?>(null) }

    // Nothing to draw without a composition that has a duration
    if (composition == null || composition.b() == 0.0f) {
        // Emitting a `Box` with the caller's modifier keeps the same size and placement even
        // though nothing is drawn.
        Box(modifier)
        return
    }

    val bounds = composition.j
    Canvas(
        modifier = modifier.then(LottieAnimationSizeElement(bounds.width(), bounds.height())),
    ) {
        drawIntoCanvas { canvas ->
            matrix.reset()
            // Scales x and y independently, so the aspect ratio is not preserved. For example,
            // bounds of 100×50 on a 200×200 canvas scale by 2 horizontally and 4 vertically.
            matrix.preScale(size.width / bounds.width(), size.height / bounds.height())
            // Saving before `concat` and restoring afterwards stops the scale matrix from leaking
            // into whatever draws on this canvas next.
            canvas.nativeCanvas.save()
            canvas.nativeCanvas.concat(matrix)
            drawable.composition = composition
            drawable.progress = progress()
            drawable.draw(canvas.nativeCanvas)
            canvas.nativeCanvas.restore()
        }
    }
}

/**
 * Makes the whole row, including the 24dp icon, the 8dp gap and the label, a single click target.
 * The test tag is applied before `clickable`.
 */
@Composable
fun navigateButton(
    modifier: Modifier = Modifier,
    onNavigateClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .testTag("poi_navigate_button")
            .clickable(onClick = { onNavigateClick() }),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        Image(painterResource(R.drawable.ic_navigate), null, Modifier.size(24.dp))
        l7.h0_2.h(8.dp)
        Text(
            text = stringResource(R.string.poi_preview_navigate),
            color = kc_2.a().E(),
            style = kc_2.b().n,
        )
    }
}

/**
 * Walks the node chain starting at `ancestorToFind.B.e`, following `f`. Only nodes whose `c` mask
 * has bit 8 are examined, and the walk stops once a node's `d` mask lacks bit 8. Inside a matching
 * `f3.o_2`, its child list (`o`, linked by `f`) is scanned: a single matching child is visited
 * directly, while two or more matching children are all pushed onto a stack that `f3.g_2.f`
 * drains. The first `f2_2` found supplies `a` for the returned `l3.p_2`.
 */
fun focusNodeCoordinator(ancestorToFind: j0_2, waitingForDispatch: Boolean): l3.p_2 {
    var found: h2.q_2? = null
    val head = ancestorToFind.B.e
    // Only walk the chain when some node in it carries kind bit 8
    if ((head.d and 8) != 0) {
        var node: h2.q_2? = head
        search@ while (node != null) {
            if ((node.c and 8) != 0) {
                var current: h2.q_2? = node
                var stack: x1.e_2<h2.q_2>? = null
                while (current != null) {
                    if (current is f2_2) {
                        found = current
                        break@search
                    }
                    if ((current.c and 8) != 0 && current is f3.o_2) {
                        var child: h2.q_2? = current.o
                        var count = 0
                        while (child != null) {
                            if ((child.c and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = child
                                } else {
                                    // The stack is allocated lazily, with room for 16 entries,
                                    // only when one node has at least two matching children. The
                                    // child already held in `current` is pushed first, so it is
                                    // not lost.
                                    val vector = stack ?: x1.e_2(arrayOfNulls<h2.q_2>(16)).also { stack = it }
                                    if (current != null) {
                                        vector.c(current)
                                        current = null
                                    }
                                    vector.c(child)
                                }
                            }
                            child = child.f
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = f3.g_2.f(stack)
                }
            }
            if ((node.d and 8) == 0) {
                break
            }
            node = node.f
        }
    }
    // If no `f2_2` exists in the chain, or `o()` returns null, the `!!` throws a
    // `NullPointerException` instead of returning.
    val outerNode = found!!.a
    val config = ancestorToFind.o()!!
    return l3.p_2(outerNode, waitingForDispatch, ancestorToFind, config)
}

/**
 * Uses the same chain and stack walk as `focusNodeCoordinator`, but an `f2_2` is returned only
 * when `V()` is true. One that fails `V()` is skipped and not descended into. Returns null when
 * nothing qualifies, including immediately when the head's `d` mask lacks bit 8.
 */
fun findFocusableNode(layoutNode: j0_2): f2_2? {
    val head = layoutNode.B.e
    // Only walk the chain when some node in it carries kind bit 8
    if ((head.d and 8) == 0) {
        return null
    }
    var node: h2.q_2? = head
    while (node != null) {
        if ((node.c and 8) != 0) {
            var current: h2.q_2? = node
            var stack: x1.e_2<h2.q_2>? = null
            while (current != null) {
                if (current is f2_2) {
                    if (current.V()) {
                        return current
                    }
                } else if ((current.c and 8) != 0 && current is f3.o_2) {
                    var child: h2.q_2? = current.o
                    var count = 0
                    while (child != null) {
                        if ((child.c and 8) != 0) {
                            count++
                            if (count == 1) {
                                current = child
                            } else {
                                val vector = stack ?: x1.e_2(arrayOfNulls<h2.q_2>(16)).also { stack = it }
                                if (current != null) {
                                    vector.c(current)
                                    current = null
                                }
                                vector.c(child)
                            }
                        }
                        child = child.f
                    }
                    if (count == 1) {
                        continue
                    }
                }
                current = f3.g_2.f(stack)
            }
        }
        if ((node.d and 8) == 0) {
            break
        }
        node = node.f
    }
    return null
}

/**
 * Returns false early when the node's `a.m` flag or the coordinator's `Z0().m` flag is false. The
 * receiver is cast to `h2.q_2`, so any other implementation throws a `ClassCastException`.
 */
fun k2.d_2.containsPosition(position: Long): Boolean {
    if (!(this as h2.q_2).a.m) {
        return false
    }
    val coordinator = f3.g_2.v(this).B.b
    if (!coordinator.Z0().m) {
        return false
    }
    // Size is packed as width in the high 32 bits and height in the low 32 bits
    val size = coordinator.c
    val topLeft = coordinator.l(0L)
    val left = n2.c_2.e(topLeft)
    val top = n2.c_2.f(topLeft)
    val bottom = (size and 0xffffffffL).toInt() + top
    val x = n2.c_2.e(position)
    // Both edges are inclusive. With a left value of 10 and a width of 100, x values from 10
    // through 110 pass, and the same rule applies vertically using the height.
    if (left <= x && x <= (size shr 32).toInt() + left) {
        val y = n2.c_2.f(position)
        if (top <= y && y <= bottom) {
            return true
        }
    }
    return false
}

/**
 * Starts from the receiver's `s()`, so the receiver itself is never tested. It keeps following
 * `s()` and returns the first match, or null when the chain ends.
 */
fun j0_2.findAncestor(predicate: (j0_2) -> Boolean): j0_2? {
    var parent = s()
    while (parent != null) {
        if (predicate(parent)) {
            return parent
        }
        parent = parent.s()
    }
    return null
}

/**
 * On API 34 and above, the platform's `deriveDimension` does the conversion. Below that, the value
 * is divided by density, so 48px at density 2 gives 24. A zero density yields 0 instead of
 * infinity.
 */
fun Float.pxToDp(metrics: DisplayMetrics): Float =
    if (Build.VERSION.SDK_INT >= 34) {
        TypedValue.deriveDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            metrics,
        )
    } else {
        val density = metrics.density
        if (density == 0.0f) 0.0f else this / density
    }

/**
 * Splits only at the first '=', so "a = b=c" becomes ("a", "b=c") after trimming. Input without
 * '=' has no second component, and destructuring then throws an `IndexOutOfBoundsException`.
 */
fun String.parseKeyValue(): Pair<String, String> {
    val (key, value) = this.split('=', limit = 2)
    return key.trim() to value.trim()
}

/**
 * Returns the text before the first delimiter, or the whole string when the delimiter is absent.
 * For example, "a.b.c" with "." gives "a".
 */
fun String.splitFirst(delimiter: String): String {
    return this.split(delimiter, limit = 2)[0]
}

/**
 * Levels 5, 3 and 6 in these wrappers are `Log.WARN`, `Log.DEBUG` and `Log.ERROR`. Each wrapper
 * checks `isLogLevelEnabled` so that suppressed messages never reach `Log`.
 */
fun logWarning(tag: String, message: String) {
    if (isLogLevelEnabled(5, tag)) {
        Log.w(tag, message)
    }
}

fun logWarningWithThrowable(tag: String, message: String, throwable: Throwable) {
    if (isLogLevelEnabled(5, tag)) {
        Log.w(tag, message, throwable)
    }
}

fun logDebug(tag: String, message: String) {
    if (isLogLevelEnabled(3, tag)) {
        Log.d(tag, message)
    }
}

fun logError(tag: String, message: String) {
    if (isLogLevelEnabled(6, tag)) {
        Log.e(tag, message)
    }
}

fun logErrorWithThrowable(tag: String, message: String, throwable: Throwable) {
    if (isLogLevelEnabled(6, tag)) {
        Log.e(tag, message, throwable)
    }
}

/**
 * For array classes, the code follows `componentType` until it is null. The sequence therefore
 * includes the array type itself, and its size minus one is the number of dimensions. An `int[][]`
 * gives int[][], int[], int and prints as "int[][]" instead of the JVM name "[[I".
 */
fun typeToName(type: Type): String =
    if (type is Class<*>) {
        if (type.isArray) {
            val unwrapped = generateSequence(type) { it.componentType }
            unwrapped.last().name + "[]".repeat(unwrapped.count() - 1)
        } else {
            type.name
        }
    } else {
        type.toString()
    }

/**
 * Copies every option of the converted bundle onto the builder, treating each option's `c` as a
 * `CaptureRequest.Key`. A key the builder rejects with an `IllegalArgumentException` is logged and
 * skipped, so the remaining options are still applied.
 */
fun CaptureRequest.Builder.applyCameraConfig(config: androidx.camera.core.impl.d0_2) {
    val optionsBundle = i.h0_2.n(config).i()
    @Suppress("UNCHECKED_CAST")
    for (option in optionsBundle.e() as Set<androidx.camera.core.impl.c_2>) {
        @Suppress("UNCHECKED_CAST")
        val key = option.c as CaptureRequest.Key<Any?>
        try {
            this.set(key, optionsBundle.c(option))
        } catch (e: IllegalArgumentException) {
            logError("Camera2CaptureRequestBuilder", "CaptureRequest.Key is not supported: $key")
        }
    }
}

/**
 * Returns null when there is no camera or no output surface. Every deferrable surface must already
 * be in `configuredSurfaceMap`. Template value 5 combined with a `TotalCaptureResult` produces a
 * reprocess builder through `u.m0_2.a`; any other combination uses `createCaptureRequest`.
 */
fun buildCaptureRequest(
    captureConfig: androidx.camera.core.impl.b0_2,
    cameraDevice: CameraDevice?,
    configuredSurfaceMap: HashMap<androidx.camera.core.impl.f0_2, Surface>,
): CaptureRequest? {
    if (cameraDevice == null) {
        return null
    }

    // The unchecked cast only changes the static element type; the list is an unmodifiable view
    // over `captureConfig.a`.
    @Suppress("UNCHECKED_CAST")
    val deferrableSurfaces =
        Collections.unmodifiableList(captureConfig.a) as List<androidx.camera.core.impl.f0_2>
    val surfaceList = ArrayList<Surface>()
    for (deferrableSurface in deferrableSurfaces) {
        // A surface missing from the map aborts the whole build with an exception rather than
        // dropping that target.
        val surface = configuredSurfaceMap[deferrableSurface]
            ?: throw IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap")
        surfaceList.add(surface)
    }

    if (surfaceList.isEmpty()) {
        return null
    }

    val template: Int = captureConfig.c
    val cameraCaptureResult = captureConfig.h
    val builder: CaptureRequest.Builder
    if (template == 5 && cameraCaptureResult != null && cameraCaptureResult.m() is TotalCaptureResult) {
        logDebug(
            "Camera2CaptureRequestBuilder",
            "createReprocessCaptureRequest"
        )
        builder = u.m0_2.a(cameraDevice, cameraCaptureResult.m() as TotalCaptureResult)
    } else {
        logDebug(
            "Camera2CaptureRequestBuilder",
            "createCaptureRequest"
        )
        builder = cameraDevice.createCaptureRequest(template)
    }

    // The config is applied first, so the explicit frame-rate, orientation and quality settings
    // below override any values it set, because the last `set` on a key wins.
    val config = captureConfig.b
    builder.applyCameraConfig(config)
    val optionsBundle = i.h0_2.n(config).i()

    val fpsRangeKey = CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE
    if (!optionsBundle.a(t.b_2.y(fpsRangeKey))) {
        // Apply the target frame rate unless the config already sets one
        val unspecifiedRange = androidx.camera.core.impl.f_2.e
        val targetFpsRange = captureConfig.d
        // A `captureConfig.d` equal to `f_2.e` is left unset, so the builder keeps whatever range
        // the template or config produced.
        if (targetFpsRange != unspecifiedRange) {
            builder.set(fpsRangeKey, targetFpsRange)
        }
    }

    val rotationOption = androidx.camera.core.impl.b0_2.i
    if (config.a(rotationOption)) {
        builder.set(CaptureRequest.JPEG_ORIENTATION, config.c(rotationOption) as Int)
    }

    val qualityOption = androidx.camera.core.impl.b0_2.j
    if (config.a(qualityOption)) {
        // `JPEG_QUALITY` is a Byte key, so the Int is narrowed. Values up to 127 pass unchanged,
        // while larger ones wrap to negative values.
        builder.set(CaptureRequest.JPEG_QUALITY, (config.c(qualityOption) as Int).toByte())
    }

    for (surface in surfaceList) {
        builder.addTarget(surface)
    }

    // The tag travels with the request and is readable from `getTag` in capture callbacks.
    builder.setTag(captureConfig.g)

    return builder.build()
}

/**
 * A classifier of type `x_2` becomes `e0_2`, and any classifier other than `d_2` throws. The base
 * class comes from `yd_2.i` or `yd_2.h` depending on the flag. Generic, non-primitive-array types
 * are built by `buildParameterizedType`, which in turn calls back here through
 * `toJavaTypeArgument`.
 */
fun w_2.kTypeToJavaType(preferJavaPrimitiveTypes: Boolean): Type {
    val classifier = c()
    if (classifier is x_2) {
        return e0_2(classifier)
    }
    if (classifier !is d_2) {
        throw UnsupportedOperationException("Unsupported type classifier: $this")
    }
    val baseType: Class<*> =
        if (preferJavaPrimitiveTypes) yd_2.i(classifier) else yd_2.h(classifier)
    @Suppress("UNCHECKED_CAST")
    val arguments = getArguments() as List<z_2>
    if (arguments.isEmpty()) {
        return baseType
    }
    if (baseType.isArray) {
        if (baseType.componentType.isPrimitive) {
            return baseType
        }
        val typeArgument = arguments.singleOrNull()
            ?: throw IllegalArgumentException(
                "kotlin.Array must have exactly one type argument: $this"
            )
        // For example, `Array<String>` resolves its element to a plain class and keeps `baseType`,
        // while an element such as `List<String>` is not a Class, so the result is wrapped in
        // `a_2`. A null variance or `IN` keeps the erased array.
        return when (typeArgument.a) {
            null, a0_2.IN -> baseType
            a0_2.INVARIANT, a0_2.OUT -> {
                // For `INVARIANT` and `OUT`, the argument's type `b` must be present; the `!!`
                // throws otherwise.
                val elementType = typeArgument.b!!.toJavaType()
                if (elementType is Class<*>) baseType else a_2(elementType)
            }
        }
    }
    // List<String>, Map<Int, String>, etc.
    return buildParameterizedType(baseType, arguments)
}

/**
 * Passes false for `preferJavaPrimitiveTypes`, whereas `toJavaTypeArgument` passes true when
 * converting type arguments.
 */
fun w_2.toJavaType(): Type =
    kTypeToJavaType(preferJavaPrimitiveTypes = false)

fun configErrorMessage(line: Int?, message: String): String {
    val builder = StringBuilder()
    builder.append(message)
    if (line != null) {
        builder.append(" on line $line.")
    }
    return builder
        .append(" See https://docs.aws.amazon.com/cli/latest/userguide/cli-chap-configure.html for file format details.")
        .toString()
}

fun buildParameterizedType(java: Class<*>, arguments: List<z_2>): d0_2 {
    val enclosingClass = java.declaringClass
    return when {
        // Top-level class
        enclosingClass == null -> {
            d0_2(java, null, arguments.map { it.toJavaTypeArgument() })
        }
        // Static nested class
        java.lang.reflect.Modifier.isStatic(java.modifiers) -> {
            d0_2(
                java,
                enclosingClass,
                arguments.map { it.toJavaTypeArgument() },
            )
        }
        // Inner class: its own type arguments come first, the outer class's follow
        else -> {
            // For `Outer<A>.Inner<B>`, the arguments arrive as [B, A]. `Inner` declares one type
            // parameter, so it takes [B] and the parent is built recursively from [A]. Fewer
            // arguments than type parameters makes `subList` throw.
            val numberOfTypeArguments = java.typeParameters.size
            val parent =
                buildParameterizedType(
                    enclosingClass,
                    arguments.subList(numberOfTypeArguments, arguments.size),
                )
            d0_2(
                java,
                parent,
                arguments.subList(0, numberOfTypeArguments).map { it.toJavaTypeArgument() },
            )
        }
    }
}

fun currentThreadId(): Long = Thread.currentThread().id

/**
 * Each value list is copied into a new mutable list, so edits to the result never touch the source
 * lists. `LinkedHashMap` keeps the source's iteration order, and its initial capacity comes from
 * `ub_2.n(size)`.
 */
fun <K, V> kotlin.collections.Map<K, List<V>>.toMutableListValues(): LinkedHashMap<K, MutableList<V>> {
    val result = LinkedHashMap<K, MutableList<V>>(ub_2.n(size))
    for (entry in entries) {
        result.put(entry.key, entry.value.toMutableList())
    }
    return result
}

/**
 * Both builders place the decoded text first and the encoded text second in `ac.a_2`, filling the
 * missing one through the receiver's `a` or `b`.
 */
fun ac.d_2.fromDecoded(decoded: String): ac.a_2 = ac.a_2(decoded, a(decoded), this)

fun ac.d_2.fromEncoded(encoded: String): ac.a_2 = ac.a_2(b(encoded), encoded, this)

/**
 * When the receiver is a `kotlin.jvm.internal.l_2` whose `b` lambda yields a non-null `Type`, that
 * type is returned as-is. In every other case, the conversion falls back to `kTypeToJavaType`
 * without primitive preference.
 */
fun w_2.reifiedJavaType(): Type {
    if (this is kotlin.jvm.internal.l_2) {
        val type = (this as p1).b?.invoke() as Type?
        if (type != null) {
            return type
        }
    }
    return kTypeToJavaType(preferJavaPrimitiveTypes = false)
}

/**
 * A null variance maps to the shared `i0_2.c` instance. `IN` places the converted type in the
 * second `i0_2` slot and `OUT` in the first, so `out Number` becomes `i0_2(Number, null)`.
 * `INVARIANT` returns the converted type itself.
 */
fun z_2.toJavaTypeArgument(): Type {
    val variance = a ?: return i0_2.c
    val type = b!!
    return when (variance) {
        a0_2.IN -> i0_2(null, type.kTypeToJavaType(preferJavaPrimitiveTypes = true))
        a0_2.INVARIANT -> type.kTypeToJavaType(preferJavaPrimitiveTypes = true)
        a0_2.OUT -> i0_2(type.kTypeToJavaType(preferJavaPrimitiveTypes = true), null)
    }
}
