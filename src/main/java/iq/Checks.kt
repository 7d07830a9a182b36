/*
 * Null and state checks, character case helpers, a key-event dispatch routine and the wallet
 * ticket composables all live on the one `Checks` object. Each null check builds its exception,
 * passes it to `sanitizeStackTrace` with this object's class name so frames from here are dropped,
 * then throws it. `dispatchKeyEvent` looks up a reflected action-bar method and a dialog listener
 * field once, keeps them in the four shared fields, and reuses them on later calls. `TicketItem`
 * wraps `TicketDetails` in a card, and `TicketDetails` shows `SharedAtLabel` and the ride-again
 * button depending on its arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package iq

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.contentColorFor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.KeyEventDispatcher
import androidx.core.view.ViewCompat
import buttons.ActionButton
import cards.TicketCard
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.cedarfair.dorneypark.R
import app.sheet.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.core.internal.ChunkBuffer
import kotlinx.coroutines.yield
import palettes.AccentAppColors
import spacers.HorizontalSpacer
import spacers.VerticalSpacer
import theme.LocalAppColors
import theme.appColors
import theme.appTypography
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Locale

/**
 * Runtime null checks, character helpers, key-event dispatch and wallet ticket composables.
 */
object Checks {
    /**
     * Set after the first attempt to find the action bar's menu-key method, so the reflective
     * lookup runs at most once even when it fails.
     */
    @JvmField
    var actionBarMenuKeyLookupDone: Boolean = false

    /**
     * Cached result of that lookup; null means the method was not found and the menu key is not
     * offered to the action bar.
     */
    @JvmField
    var actionBarOnMenuKeyEvent: Method? = null

    /**
     * Set after the first attempt to find the dialog's key listener field, so a missing field is
     * not searched for again on every key.
     */
    @JvmField
    var dialogKeyListenerLookupDone: Boolean = false

    /**
     * Cached, already made accessible, field read on each dialog key event; null means no listener
     * is consulted.
     */
    @JvmField
    var dialogKeyListenerField: Field? = null

    /**
     * Uppercases in the root locale; a multi-char result keeps its first char and lowercases the
     * rest, e.g. 'ß' gives "SS" and then "Ss". A single-char result is discarded in favour of
     * `Character.toTitleCase`, so 'ǆ' gives 'ǅ' rather than 'Ǆ'.
     */
    @JvmStatic
    fun titlecase(c: Char): String {
        val locale = Locale.ROOT
        var upper = c.toString().uppercase(locale)
        if (upper.length > 1) {
            // U+0149 keeps its full uppercase expansion
            if (c != '\u0149') {
                val first = upper[0]
                val rest = upper.substring(1).lowercase(locale)
                upper = first.toString() + rest
            }
        } else {
            upper = Character.toTitleCase(c).toString()
        }
        return upper
    }

    /**
     * Same multi-char rule as the root-locale overload, but the first uppercase uses the given
     * locale. When the locale's single-char uppercase differs from the root one, the locale result
     * wins, e.g. Turkish 'i' gives 'İ'; otherwise `Character.toTitleCase` is used.
     */
    @JvmStatic
    fun titlecase(c: Char, locale: Locale): String {
        var upper = c.toString().uppercase(locale)
        if (upper.length > 1) {
            if (c != '\u0149') {
                val first = upper[0]
                val rest = upper.substring(1).lowercase(Locale.ROOT)
                upper = first.toString() + rest
            }
            return upper
        }
        val rootUpper = c.toString().uppercase(Locale.ROOT)
        if (!areEqual(upper, rootUpper)) {
            return upper
        }
        return Character.toTitleCase(c).toString()
    }

    /**
     * Suspends so other coroutines on the same dispatcher get a chance to run before this caller
     * continues.
     */
    @JvmStatic
    suspend fun yieldNow() {
        yield()
    }

    /**
     * Hosts the navigator's sheet content and sheet state in a Material modal bottom sheet, so
     * navigation decides what the sheet shows and whether it is open. The appearance defaults are
     * read from the Material 2 theme, not Material 3, and the content color defaults to the one
     * matching the chosen background.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    @Composable
    @JvmStatic
    fun BottomSheetNavigatorLayout(
        bottomSheetNavigator: BottomSheetNavigator,
        modifier: Modifier = Modifier,
        sheetShape: Shape = androidx.compose.material.MaterialTheme.shapes.large,
        sheetElevation: Dp = ModalBottomSheetDefaults.Elevation,
        sheetBackgroundColor: Color = androidx.compose.material.MaterialTheme.colors.surface,
        sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
        scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
        content: @Composable () -> Unit,
    ) {
        ModalBottomSheetLayout(
            sheetContent = bottomSheetNavigator.sheetContent,
            modifier = modifier,
            sheetState = bottomSheetNavigator.sheetState,
            sheetShape = sheetShape,
            sheetElevation = sheetElevation,
            sheetBackgroundColor = sheetBackgroundColor,
            sheetContentColor = sheetContentColor,
            scrimColor = scrimColor,
            content = content,
        )
    }

    /**
     * Shows the sharedAt text formatted into a localized string inside a rounded chip that uses
     * the app's chip colors.
     */
    @Composable
    @JvmStatic
    fun SharedAtLabel(text: String, onClick: () -> Unit) {
        Box(
            modifier = Modifier.background(LocalAppColors.current.chipBackground, RoundedCornerShape(6)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.wallet_sufl_sharedAt, text),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                style = MaterialTheme.typography.labelLarge.copy(color = LocalAppColors.current.chipContent),
            )
        }
    }

    @Composable
    @JvmStatic
    fun TicketItem(
        modifier: Modifier = Modifier,
        productName: String,
        showRideAgainButton: Boolean,
        sharedAt: String?,
        imageUrl: String?,
        validity: String = stringResource(R.string.wallet_sufl_validity),
        onClick: () -> Unit = {},
        onRideAgainClick: () -> Unit = {},
        canRideAgain: Boolean? = null,
        recentlyAdded: Boolean,
    ) {
        // The corner tag is set only for recently added tickets; null leaves the card without one.
        val tag = if (recentlyAdded) stringResource(R.string.wallet_recentlyAdded_ticket_tag) else null
        TicketCard(modifier, tag, onClick = onClick) {
            // The arguments go in the order `TicketDetails` declares them, with validity placed
            // before the click handler, unlike this function's own parameter order.
            TicketDetails(productName, showRideAgainButton, sharedAt, imageUrl, canRideAgain, validity, onRideAgainClick)
        }
    }

    /**
     * Full-width accent strip with a tinted icon and a label whose first phrase is bold and second
     * is normal weight.
     */
    @Composable
    @JvmStatic
    fun SingleUseFastLaneBanner(modifier: Modifier = Modifier) {
        Box(modifier = modifier.background(appColors().accent, RectangleShape)) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 20.dp, vertical = 8.dp)
                    .testTag("image_sufl_icon"),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_sufl),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(appColors().onAccent),
                )
                Spacer(Modifier.width(8.dp))
                val style = appTypography().label.copy(color = appColors().onAccent)
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("SINGLE USE")
                        }
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                            append("FAST LANE")
                        }
                    },
                    style = style,
                )
            }
        }
    }

    /**
     * Lays out a 70dp product image beside a column of name, validity, an optional shared label
     * and an optional ride-again button.
     */
    @Composable
    @JvmStatic
    fun TicketDetails(
        productName: String,
        showRideAgainButton: Boolean,
        sharedAt: String?,
        imageUrl: String?,
        canRideAgain: Boolean? = null,
        validity: String = stringResource(R.string.wallet_sufl_validity),
        onRideAgainClick: () -> Unit = {},
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.size(70.dp)) {
                // Coil loads the URL asynchronously and crossfades the image in once it arrives.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build()
                Image(
                    painter = rememberAsyncImagePainter(request),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().testTag("image_product"),
                )
            }
            HorizontalSpacer(20.dp)
            Column {
                val nameStyle = MaterialTheme.typography.headlineSmall
                // Accent palettes color the product name with the accent color; other palettes use
                // the primary text color.
                val productNameColor = if (appColors() is AccentAppColors) appColors().accent else appColors().textPrimary
                Text(
                    text = productName,
                    modifier = Modifier.testTag("label_sufl_product_name"),
                    style = nameStyle.copy(color = productNameColor),
                )
                Text(
                    text = validity,
                    modifier = Modifier.testTag("label_sufl_validity_period"),
                    style = appTypography().caption.copy(color = appColors().textSecondary),
                )
                if (sharedAt != null) {
                    VerticalSpacer(12.dp)
                    // The chip here is given an empty click handler, so it does nothing when
                    // tapped.
                    SharedAtLabel(sharedAt, {})
                }
                if (showRideAgainButton) {
                    // A null canRideAgain is treated like false, so the button then reads "not
                    // available" and stays disabled.
                    val textId = if (canRideAgain == true) R.string.wallet_sufl_rideAgain else R.string.wallet_sufl_notAvailable
                    ActionButton(
                        text = stringResource(textId),
                        modifier = Modifier.padding(top = 12.dp),
                        onClick = onRideAgainClick,
                        enabled = canRideAgain == true,
                    )
                }
            }
        }
    }

    @JvmStatic
    fun areEqual(first: Double?, second: Double?): Boolean {
        // Two nulls are equal and a single null is not. Otherwise this is a primitive IEEE
        // comparison, so NaN never equals NaN and 0.0 equals -0.0.
        return if (first == null) second == null else second != null && first.toDouble() == second.toDouble()
    }

    @JvmStatic
    fun areEqual(first: Float?, second: Float): Boolean {
        // A null first value is never equal, because the second argument cannot be null.
        return first != null && first.toFloat() == second
    }

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean {
        // Equality is delegated to the first value's `equals`, so that type decides the result,
        // and two nulls count as equal.
        return if (first == null) second == null else first.equals(second)
    }

    /**
     * Throws an IllegalStateException when a parsed Uri turned out null; a non-null Uri passes
     * silently.
     */
    @JvmStatic
    fun checkUriParsed(uri: Uri?) {
        if (uri == null) {
            val exception = IllegalStateException("Uri.parse(this) must not be null")
            sanitizeStackTrace(Checks::class.java.name, exception)
            throw exception
        }
    }

    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) {
            val exception = NullPointerException()
            sanitizeStackTrace(Checks::class.java.name, exception)
            throw exception
        }
    }

    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) {
            val exception = NullPointerException(message)
            sanitizeStackTrace(Checks::class.java.name, exception)
            throw exception
        }
    }

    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?, expression: String) {
        if (value == null) {
            val exception = NullPointerException(expression + " must not be null")
            sanitizeStackTrace(Checks::class.java.name, exception)
            throw exception
        }
    }

    /**
     * The message names the method that passed the null, found by walking the current thread's
     * stack as the next two loops do.
     */
    @JvmStatic
    fun checkNotNullParameter(value: Any?, parameterName: String) {
        if (value == null) {
            // The captured stack starts with the thread's own frames, so the walk first moves
            // forward to this object's frames.
            val stack = Thread.currentThread().stackTrace
            val className = Checks::class.java.name
            var index = 0
            // skip frames until we hit entry into this helper
            while (stack[index].className != className) index++
            // skip frames inside this helper
            while (stack[index].className == className) index++
            val caller = stack[index]
            val message =
                    "Parameter specified as non-null is null: method " +
                            caller.className +
                            "." +
                            caller.methodName +
                            ", parameter " +
                            parameterName
            val exception = NullPointerException(message)
            sanitizeStackTrace(Checks::class.java.name, exception)
            throw exception
        }
    }

    /** Verifies [radix] ∈ 2..36 for `toString(radix)` helpers. */
    @JvmStatic
    fun checkRadix(radix: Int) {
        // Accepts exactly 2 through 36: 1 fails the first test and 37 fails the second.
        if (2 > radix || radix >= 37) {
            throw IllegalArgumentException("radix " + radix + " was not in valid range " + IntRange(2, 36))
        }
    }

    @JvmStatic
    fun compare(first: Int, second: Int): Int {
        // Returns only -1, 0 or 1, never the difference, so extreme values cannot overflow the
        // result.
        return if (first < second) -1 else if (first == second) 0 else 1
    }

    @JvmStatic
    fun compare(first: Long, second: Long): Int {
        return if (first < second) -1 else if (first == second) 0 else 1
    }

    @JvmStatic
    suspend fun copyTo(source: ByteReadChannel, destination: ByteWriteChannel, limit: Long): Long {
        // Copying a channel into itself is rejected up front.
        require(source !== destination)
        // A zero limit copies nothing and never touches either channel.
        if (limit == 0L) {
            return 0L
        }
        // When both ends are ByteBufferChannel the direct copy is used; any other pair goes
        // through a pooled buffer.
        if (source is ByteBufferChannel && destination is ByteBufferChannel) {
            return destination.copyDirect(source, limit, null)
        }
        return copyToWithBuffer(source, destination, limit)
    }

    @JvmStatic
    suspend fun copyToWithBuffer(source: ByteReadChannel, destination: ByteWriteChannel, limit: Long): Long {
        // The borrowed buffer must go back to the pool, which the finally block does on every exit
        // path.
        val buffer = ChunkBuffer.Pool.borrow()
        // Flushing is left to this loop only when the destination does not flush itself.
        val flushWhenDrained = !destination.autoFlush
        try {
            var copied = 0L
            while (true) {
                val remaining = limit - copied
                if (remaining == 0L) {
                    break
                }
                // Each read is capped at the bytes still allowed. With a 4096-byte buffer and a
                // limit of 10000, reads are limited to 4096, 4096 and then 1808.
                buffer.resetForWrite(Math.min(buffer.capacity.toLong(), remaining).toInt())
                val size = source.readAvailable(buffer)
                // -1 means the source is closed with nothing left, so the copy ends early with
                // what has been copied so far.
                if (size == -1) {
                    break
                }
                destination.writeFully(buffer)
                copied += size.toLong()
                // Flushing whenever the source has nothing more buffered makes copied data visible
                // to readers without a flush after every chunk.
                if (flushWhenDrained && source.availableForRead == 0) {
                    destination.flush()
                }
            }
            return copied
        } catch (e: Throwable) {
            // A failure closes the destination with the same cause, so its readers see the error,
            // before it is rethrown.
            destination.close(e)
            throw e
        } finally {
            buffer.release(ChunkBuffer.Pool)
        }
    }

    @JvmStatic
    fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
        // 1 gives a cut corner; 0 and every other value give a rounded corner.
        if (cornerFamily != 0) {
            if (cornerFamily != 1) {
                return RoundedCornerTreatment()
            }
            return CutCornerTreatment()
        }
        return RoundedCornerTreatment()
    }

    @JvmStatic
    fun dispatchUnhandledKeyEventBeforeHierarchy(view: View, event: KeyEvent): Boolean {
        return ViewCompat.dispatchUnhandledKeyEventBeforeHierarchy(view, event)
    }

    /**
     * Sends a key event down a chain of handlers until one consumes it. On API 28 and above the
     * component's own super dispatch handles everything. Below that, activities and dialogs are
     * handled by hand, and any other callback goes to the root view's unhandled-key listeners and
     * then to the component.
     */
    @JvmStatic
    fun dispatchKeyEvent(
        component: KeyEventDispatcher.Component?,
        root: View?,
        callback: Window.Callback?,
        event: KeyEvent,
    ): Boolean {
        if (component == null) {
            return false
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return component.superDispatchKeyEvent(event)
        }
        if (callback is Activity) {
            // Reported before any dispatch, so the activity registers the interaction even when
            // the key is later consumed.
            callback.onUserInteraction()
            val window = callback.window
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                val actionBar = callback.actionBar
                // Only the menu key is offered to the action bar, and only when the window has an
                // action bar feature and the activity returns an action bar.
                if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    if (!actionBarMenuKeyLookupDone) {
                        try {
                            actionBarOnMenuKeyEvent = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                        } catch (e: NoSuchMethodException) {
                            // not available; the lookup stays null
                        }
                        actionBarMenuKeyLookupDone = true
                    }
                    val onMenuKeyEvent = actionBarOnMenuKeyEvent
                    if (onMenuKeyEvent != null) {
                        try {
                            val handled = onMenuKeyEvent.invoke(actionBar, event)
                            // A true result consumes the key. Invocation errors are swallowed, and
                            // the event then carries on to the window.
                            if (handled != null && handled as Boolean) {
                                return true
                            }
                        } catch (e: IllegalAccessException) {
                        } catch (e: InvocationTargetException) {
                        }
                    }
                }
            }
            // The window gets the key next; if it declines, unhandled-key listeners on the decor
            // view run before the activity's own key callbacks through `KeyEvent.dispatch`.
            if (!window.superDispatchKeyEvent(event)) {
                val decorView = window.decorView
                if (!ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, event)) {
                    return event.dispatch(callback, decorView?.keyDispatcherState, callback)
                }
            }
            return true
        }
        if (callback is Dialog) {
            if (!dialogKeyListenerLookupDone) {
                try {
                    // The dialog keeps its key listener in a private field, read by reflection so
                    // that listener can consume the key before the window sees it.
                    val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    dialogKeyListenerField = field
                    field.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    // not available; the lookup stays null
                }
                dialogKeyListenerLookupDone = true
            }
            val field = dialogKeyListenerField
            val listener: DialogInterface.OnKeyListener? = if (field != null) {
                try {
                    field.get(callback) as DialogInterface.OnKeyListener?
                } catch (e: IllegalAccessException) {
                    null
                }
            } else {
                null
            }
            // The window path runs only when there is no listener or the listener returns false.
            if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                val window = callback.window
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, event)) {
                        return event.dispatch(callback, decorView?.keyDispatcherState, callback)
                    }
                }
            }
            return true
        }
        // Root-view unhandled-key listeners come first; the component sees the event only if they
        // decline.
        return root != null && ViewCompat.dispatchUnhandledKeyEventBeforeCallback(root, event) ||
                component.superDispatchKeyEvent(event)
    }

    /**
     * With ignoreCase set, chars first compare by uppercase and then by lowercase of those
     * uppercase forms. This catches pairs whose uppercase forms differ but fold to the same
     * lowercase.
     */
    @JvmStatic
    fun charsEqual(a: Char, b: Char, ignoreCase: Boolean): Boolean {
        if (a == b) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        val upperA: Char = Character.toUpperCase(a)
        val upperB: Char = Character.toUpperCase(b)
        if (upperA == upperB) {
            return true
        }
        val lowerA: Char = Character.toLowerCase(upperA)
        val lowerB: Char = Character.toLowerCase(upperB)
        return lowerA == lowerB
    }

    @JvmStatic
    fun isWhitespace(c: Char): Boolean {
        // Space chars are added because `Character.isWhitespace` excludes no-break spaces such as
        // U+00A0.
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }

    /** Drops the frames up to and including the last one belonging to [className]. */
    @JvmStatic
    fun sanitizeStackTrace(className: String, exception: RuntimeException) {
        val stackTrace = exception.stackTrace
        val length = stackTrace.size
        var lastIndex = -1
        // Finds the last matching frame, not the first. For frames [Checks, Checks, Caller],
        // lastIndex is 1 and the trace then starts at Caller; with no match the trace is left
        // whole.
        for (index in 0 until length) {
            if (className == stackTrace[index].className) {
                lastIndex = index
            }
        }
        exception.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex + 1, length)
    }

    /**
     * Gives the drawable the sum of all ancestor View elevations, and only when its elevation
     * overlay is enabled.
     */
    @JvmStatic
    fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
        if (drawable.isElevationOverlayEnabled) {
            var parent = view.parent
            var elevation = 0.0f
            // The loop stops at the first parent that is not a View, which is the top of the view
            // hierarchy.
            while (parent is View) {
                elevation += ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            drawable.setParentAbsoluteElevation(elevation)
        }
    }

    /**
     * Always throws, with a message naming the lateinit property that was read before it was
     * assigned.
     */
    @JvmStatic
    fun throwUninitializedPropertyAccessException(propertyName: String) {
        val message = "lateinit property " + propertyName + " has not been initialized"
        val exception = UninitializedPropertyAccessException(message)
        sanitizeStackTrace(Checks::class.java.name, exception)
        throw exception
    }
}
