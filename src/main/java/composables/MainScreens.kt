/*
 * Provides shared Compose building blocks: a layered family of buttons, a show-times icon label, a
 * splash screen, a point-of-interest preview header, a conditional Modifier helper and a bitmap
 * byte-size helper. The buttons nest: LabelButton resolves a string resource and delegates to
 * PrimaryTextButton, which puts a Text inside CardButton, a 48dp Material3 Button. ResourceText
 * and ResourceTextButton resolve a resource in the same way and pass it to PlainTextButton. Most
 * colors come from AppTheme values converted with toULong into Compose Color, while MaterialTheme
 * supplies the defaults for CardButton and the plain text buttons. The splash screen reads
 * SplashScreenViewState and an optional event name from LocalAppValues, then shows either an error
 * view or one of three Lottie animations.
 */
@file:JvmName("MainScreensKt")
@file:JvmMultifileClass

package composables

import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cedarfair.dorneypark.R
import components.ErrorView
import dates.formatDate
import gaps.VerticalGap
import java.util.Date
import park.signature.SignatureEvent
import app.util.SplashScreenViewState
import app.poidetails.AppTheme
import app.util.Retry
import app.util.SplashAction
import events.AppErrorEvent
import ui.LocalAppValues

/**
 * Filled button with a fixed height of 48dp.
 */
@Composable
@JvmName("CardButton")
fun CardButton(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    onClick: () -> Unit,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    content: @Composable RowScope.() -> Unit,
) {
    // The 48dp height is chained onto the caller's modifier. Only the container color of the
    // default button colors is replaced, so the content and disabled colors keep their Material3
    // defaults.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
    ) {
        // The content runs in the Button's RowScope, so callers can lay out several children in a
        // row and use weight on them.
        content()
    }
}

/**
 * [PrimaryTextButton] whose text comes from a string resource.
 */
@Composable
@JvmName("primaryButtonFromRes")
fun LabelButton(
    @StringRes labelResId: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = Color(AppTheme.colors.primary.toULong()),
    contentColor: Color = Color(AppTheme.colors.onPrimary.toULong()),
    onClick: () -> Unit,
    text: String = "",
    enabled: Boolean = true,
) {
    // The resolved resource becomes the visible text. The text parameter is passed on as label,
    // which PrimaryTextButton uses only as the test tag.
    PrimaryTextButton(
        text = stringResource(labelResId),
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        onClick = onClick,
        label = text,
        enabled = enabled,
    )
}

/**
 * [CardButton] showing [text] in [contentColor].
 */
@Composable
@JvmName("primaryButton")
fun PrimaryTextButton(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = Color(AppTheme.colors.primary.toULong()),
    contentColor: Color = Color(AppTheme.colors.onPrimary.toULong()),
    onClick: () -> Unit,
    label: String = "",
    enabled: Boolean = true,
) {
    // No shape is passed, so CardButton falls back to ButtonDefaults.shape.
    CardButton(
        modifier = modifier,
        containerColor = containerColor,
        onClick = onClick,
        enabled = enabled,
    ) {
        // The label reaches only the testTag and is never displayed. contentColor is set directly
        // on the Text rather than through the button colors, so it stays the same when the button
        // is disabled.
        Text(
            text = text,
            modifier = Modifier.testTag(label),
            color = contentColor,
        )
    }
}

/**
 * Compact 28dp high button with horizontal content padding.
 */
@Composable
fun LabeledTextButton(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = Color(AppTheme.colors.primary.toULong()),
    contentColor: Color = Color(AppTheme.colors.onPrimary.toULong()),
    onClick: () -> Unit,
    label: String = "",
    enabled: Boolean = true,
) {
    // Unlike CardButton, the height is 28dp and the content padding is 16dp horizontally with zero
    // vertical padding, so the text fits the lower height.
    Button(
        onClick = onClick,
        modifier = modifier.height(28.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        Text(
            text = text,
            modifier = Modifier.testTag(label),
            color = contentColor,
        )
    }
}

/**
 * Clickable show times icon with label.
 *
 * @param onClick Callback to handle the click
 */
@Composable
fun ShowTimesLabel(onClick: () -> Unit) {
    // remember(onClick) keeps one lambda instance while the callback stays the same and creates a
    // new one when the caller passes a different callback. The test tag covers the whole clickable
    // column, icon and text together.
    Column(
        modifier = Modifier
            .clickable(onClick = remember(onClick) { { onClick() } })
            .testTag("poi_preview_show_times"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, because the label below carries
        // the meaning. The tint recolors the drawable with the theme's iconTint.
        Image(
            painter = painterResource(id = R.drawable.ic_shows),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color(AppTheme.colors.iconTint.toULong())),
        )
        VerticalGap(8.dp)
        Text(
            text = stringResource(id = R.string.poi_preview_show_times),
            style = AppTheme.typography.labelMedium,
            color = Color(AppTheme.colors.textSecondary.toULong()),
        )
    }
}

/**
 * Splash screen. Shows the error view on failure, else the splash animation of the signature event.
 *
 * @param submitAction Callback to handle actions
 * @param state SplashScreenViewState
 */
@Composable
fun SplashScreen(submitAction: (SplashAction) -> Unit, state: SplashScreenViewState) {
    // All three compositions are requested on every composition, whichever event applies. Each
    // delegated value may be null until its raw resource has been parsed.
    val normalSplash by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash))
    val halloweenSplash by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.haunt_splash))
    val winterSplash by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.winterfest_splash))
    val appValue = LocalAppValues.current

    // A non-empty override picks the signature event by name instead of the state's one.
    val signature = if (appValue.isNullOrEmpty()) {
        state.signatureEvent
    } else {
        // Constant names are compared without regard to case, so "haunt" or "HAUNT" selects Haunt.
        // A name that matches no constant yields null, which later falls through to the normal
        // splash.
        SignatureEvent.values().find {
            it.name.equals(appValue, ignoreCase = true)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        // The error check comes before the event choice, so a failed park config shows the error
        // view even when a signature event is known.
        if (state.parkConfigState is AppErrorEvent) {
            // Clicking the button sends Retry.INSTANCE through submitAction. The lambda is
            // remembered per submitAction, so it is rebuilt only when the callback changes.
            ErrorView(
                modifier = Modifier.padding(horizontal = 24.dp),
                iconRes = R.drawable.ic_generic_error,
                title = stringResource(id = R.string.generic_error_title),
                description = stringResource(id = R.string.generic_error_description),
                onButtonClick = remember(submitAction) { { submitAction(Retry.INSTANCE) } },
            )
        } else {
            // Only Haunt and Winterfest have their own animations. Any other event, or a null
            // signature, plays normalSplash.
            when (signature) {
                // With clipToCompositionBounds set to false, drawing is not cut off at the
                // composition's bounds inside the full-screen area.
                SignatureEvent.Haunt -> LottieAnimation(
                    composition = halloweenSplash,
                    modifier = Modifier.fillMaxSize(),
                    clipToCompositionBounds = false,
                )
                SignatureEvent.Winterfest -> LottieAnimation(
                    composition = winterSplash,
                    modifier = Modifier.fillMaxSize(),
                    clipToCompositionBounds = false,
                )
                else -> LottieAnimation(
                    composition = normalSplash,
                    modifier = Modifier.fillMaxSize(),
                    clipToCompositionBounds = false,
                )
            }
        }
    }
}

/**
 * [PlainTextButton] whose text comes from a string resource.
 *
 * @param resId Int
 * @param modifier Modifier
 * @param textColor Color
 * @param enabled Boolean
 * @param onClick Callback to handle the click
 */
@Composable
fun ResourceTextButton(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
    textColor: Color = MaterialTheme.colorScheme.secondary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Only the string is resolved here. The color, enabled flag and click callback pass through
    // unchanged.
    PlainTextButton(
        text = stringResource(id = resId),
        modifier = modifier,
        textColor = textColor,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Text button.
 *
 * @param text String
 * @param modifier Modifier
 * @param textColor Color
 * @param enabled Boolean
 * @param onClick Callback to handle the click
 */
@Composable
fun PlainTextButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = MaterialTheme.colorScheme.secondary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // TextButton's default content color has no effect on the label, because the Text below sets
    // its own color explicitly.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        // A disabled button keeps the hue of textColor and sets its alpha to 0.38. For example, an
        // opaque secondary color becomes 38 percent opaque.
        Text(
            text = text,
            color = if (enabled) textColor else textColor.copy(alpha = 0.38f),
        )
    }
}

/**
 * Header of the point of interest preview: name, optional date and subtitle, and the distance while in the park.
 * During the Haunt event all texts are white.
 */
@Composable
fun PoiPreviewHeader(
    name: String,
    subtitle: String?,
    isInPark: Boolean,
    distance: String?,
    date: Date?,
    signatureEvent: SignatureEvent?,
) {
    // SpaceBetween keeps the text column at the start of the row and pushes the distance text to
    // the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the column the width left after the unweighted distance text is
        // measured. Long names therefore wrap instead of pushing the distance out of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // Every text repeats the same check: white during Haunt, otherwise textPrimary for the
            // name and textSecondary for the rest.
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("poi_preview_name"),
                style = AppTheme.typography.headlineSmall,
                color = if (signatureEvent == SignatureEvent.Haunt) Color.White else Color(AppTheme.colors.textPrimary.toULong()),
            )
            // This gap under the name is always present, even when neither a date nor a subtitle
            // follows.
            VerticalGap(5.dp)
            // The date is formatted with formatDate(date, false). Its trailing gap is added only
            // inside this branch, so the subtitle sits 5dp below the date when both exist and
            // directly under the name gap otherwise.
            if (date != null) {
                Text(
                    text = formatDate(date, false),
                    style = AppTheme.typography.labelMedium,
                    color = if (signatureEvent == SignatureEvent.Haunt) Color.White else Color(AppTheme.colors.textSecondary.toULong()),
                )
                VerticalGap(5.dp)
            }
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = AppTheme.typography.labelMedium,
                    color = if (signatureEvent == SignatureEvent.Haunt) Color.White else Color(AppTheme.colors.textSecondary.toULong()),
                )
            }
        }
        // The distance needs both isInPark and a non-null distance. If either is missing, the
        // distance is omitted and the weighted column takes the full row width.
        if (isInPark && distance != null) {
            // The 5dp top padding lines the distance up with the name's baseline area rather than
            // the row's top edge.
            Text(
                text = distance,
                modifier = Modifier
                    .padding(top = 5.dp)
                    .testTag("poi_preview_distance"),
                style = AppTheme.typography.labelLarge,
                color = if (signatureEvent == SignatureEvent.Haunt) Color.White else Color(AppTheme.colors.textSecondary.toULong()),
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * Appends the modifier built by [modifier] only when [condition] holds.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(modifier(Modifier)) else this

/**
 * Size of the bitmap in bytes, estimated from its dimensions and config when the allocation size is unavailable.
 */
fun bitmapSizeInBytes(bitmap: Bitmap): Int {
    // A recycled bitmap fails here with an IllegalStateException whose message includes its
    // dimensions and config, before any size is read.
    check(!bitmap.isRecycled) {
        "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
    }
    return try {
        // allocationByteCount reports the memory that backs the bitmap. This can exceed width
        // times height times bytes per pixel when the bitmap reuses a larger buffer.
        bitmap.allocationByteCount
    } catch (e: Exception) {
        // The fallback estimates the size from dimensions and config only. For example, a 100×50
        // RGB_565 bitmap gives 5000 pixels × 2 = 10000 bytes.
        val pixels = bitmap.width * bitmap.height
        val config = bitmap.config
        // ALPHA_8 counts 1 byte per pixel, RGB_565 and ARGB_4444 count 2, and RGBA_F16 counts 8.
        // Every other config, including ARGB_8888 or a config that equals none of these, counts 4.
        val bytesPerPixel = when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
            config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
        pixels * bytesPerPixel
    }
}

/** [ResourceTextButton] with its default look, as the compiled resend button calls it. */
@Composable
fun ResourceText(@StringRes resId: Int, enabled: Boolean, onClick: () -> Unit) =
    ResourceTextButton(resId, enabled = enabled, onClick = onClick)
