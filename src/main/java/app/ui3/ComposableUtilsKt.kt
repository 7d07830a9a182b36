/*
 * Holds top-level helpers for screens: a card of link rows that starts collapsed and can be
 * expanded, a speech-bubble badge, and colour blending that goes through sRGB-to-linear conversion
 * and back. Other helpers build geometry, text paragraphs, lazy-list items, pointer waits, share
 * intents and host addresses on behalf of their callers. The functions are independent of each
 * other, except that lerpColor relies on srgbToLinear and linearToSrgb. The only state is the
 * saveable expanded flag that LinkedTextList keeps.
 */
@file:JvmName("ComposableUtilsKt")
@file:JvmMultifileClass

package app.ui3

import a3.l0_2
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import c5.g1_2
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.checkout.screens.orderconfirmation.OrderConfirmationViewModel
import com.zenvinix.mobile.cedarfair.view.more.contactus.ContactUsViewModel
import components.HorizontalSpace
import components.VerticalSpace
import components.contactUsButton
import components.orderConfirmation
import d1.f0_2
import d1.g0_2
import dto.ParkHoursDto
import e1.b0_2
import park.signature.SignatureEvent
import hours.ParkHours
import links.ContactUsRouteLink
import modifiers.thenIf
import theme.LocalAppColors
import theme.LocalTypography
import theme.appColors
import theme.appTypography
import v1.r1_2
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.min
import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toLocalDateTime

/**
Shows up to [maxItems] links; when the list is longer, the remaining links are revealed by a "more" button
 */
@Composable
fun LinkedTextList(
    modifier: Modifier = Modifier,
    items: List<String>,
    text: String,
    maxItems: Int = 5,
    onStringLinkClick: (String) -> Unit
) {
    // The title, the links and the "more" text are stacked and centred inside a single rounded
    // card with the surface colour.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10))
            .background(appColors().surface)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(32.dp))
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = appTypography().headlineSmall.copy(color = appColors().title)
        )
        Spacer(modifier = Modifier.size(26.dp))
        // rememberSaveable keeps the flag across configuration changes. Nothing in this code sets
        // it back to false, so once the list is expanded it stays expanded.
        var show by rememberSaveable { mutableStateOf(false) }

        // Taking min keeps subList in range when the list is short. For example, 3 items with
        // maxItems 5 shows subList(0, 3), and the code below is skipped.
        items.subList(0, min(maxItems, items.size)).forEachIndexed { _, link ->
            ContactUsRouteLink(Modifier.fillMaxWidth(), true, link, onStringLinkClick)
            Spacer(modifier = Modifier.size(8.dp))
        }

        // The hidden part and the "more" text exist only when there are more items than maxItems.
        // For example, 7 items with maxItems 5 hides items 5 and 6.
        if (items.size > maxItems) {
            AnimatedVisibility(visible = show) {
                Column {
                    items.subList(maxItems, items.size).forEach { link ->
                        ContactUsRouteLink(Modifier.fillMaxWidth(), true, link, onStringLinkClick)
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                }
            }
            // The "more" text disappears on the tap that reveals the extra links, because both
            // visibilities read the same flag in opposite senses.
            AnimatedVisibility(visible = !show, enter = EnterTransition.None) {
                Text(
                    text = stringResource(id = R.string.more_android),
                    modifier = Modifier.clickable { show = true }
                )
            }
        }
    }
    // This spacer sits after the card in the caller's layout, not inside the card.
    Spacer(modifier = Modifier.size(24.dp))
}

/**
 * This is the piecewise sRGB decode: it is linear below 0.04045 and uses a 2.4 power curve above
 * it. For example, 0.5 becomes about 0.214.
 */
fun Float.srgbToLinear(): Float = if (this <= 0.04045f) this / 12.92f else ((this + 0.055f) / 1.055f).pow(2.4f)

/**
 * This is the inverse of srgbToLinear. A linear value of 0.214 comes back to about 0.5, and values
 * up to 0.0031308 are only scaled by 12.92.
 */
fun linearToSrgb(component: Float): Float =
    if (component <= 0.0031308f) {
        component * 12.92f
    } else {
        (component.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
    }

// Blends two ARGB colours; the colour channels are interpolated in linear space
fun lerpColor(start: Int, fraction: Float, stop: Int): Int {
    // Equal colours, and fractions outside (0, 1), return one endpoint unchanged and skip the
    // unpacking.
    if (start == stop) {
        return start
    }
    if (fraction <= 0.0f) {
        return start
    } else if (fraction >= 1.0f) {
        return stop
    }
    // Alpha is used as it is, because only the red, green and blue channels are gamma-decoded.
    val startA = ((start ushr 24) and 0xff) / 255.0f
    // convert from sRGB to linear
    val startR = (((start ushr 16) and 0xff) / 255.0f).srgbToLinear()
    val startG = (((start ushr 8) and 0xff) / 255.0f).srgbToLinear()
    val startB = ((start and 0xff) / 255.0f).srgbToLinear()
    val endR = (((stop ushr 16) and 0xff) / 255.0f).srgbToLinear()
    val endG = (((stop ushr 8) and 0xff) / 255.0f).srgbToLinear()
    val endB = ((stop and 0xff) / 255.0f).srgbToLinear()
    val endA = ((stop ushr 24) and 0xff) / 255.0f
    val a = startA + (endA - startA) * fraction
    // For example, black to white at 0.5 gives linear 0.5 per channel, which re-encodes to about
    // 0.735 and rounds to 188. The result is 0xFFBCBCBC rather than 0xFF808080.
    val r = startR + (endR - startR) * fraction
    val g = startG + (endG - startG) * fraction
    val b = startB + (endB - startB) * fraction
    // back to sRGB
    return (Math.round(a * 255.0f) shl 24) or
        (Math.round(linearToSrgb(r) * 255.0f) shl 16) or
        (Math.round(linearToSrgb(g) * 255.0f) shl 8) or
        // Each channel is rounded back to 0 through 255 and repacked into ARGB order. With alpha
        // 255, the packed Int is negative, as usual for ARGB.
        Math.round(linearToSrgb(b) * 255.0f)
}

@Composable
fun BadgeText(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color(0xFF1CA243),
    tailColor: Color = Color(0xFF095620),
    textColor: Color = LocalAppColors.current.badgeText,
    text: String,
    isBold: Boolean = false
) {
    // When isBold is true, the whole column is mirrored horizontally, which moves the tail and the
    // square corner to the start side. The Text is mirrored a second time so it still reads
    // normally.
    Column(modifier = modifier.thenIf(isBold) { scale(scaleX = -1f, scaleY = 1f) }) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp, bottomEnd = 0.dp, bottomStart = 6.dp))
                .background(backgroundColor)
                .padding(horizontal = 12.dp, vertical = 4.dp)
        ) {
            Text(
                text = text,
                modifier = Modifier.thenIf(isBold) { scale(scaleX = -1f, scaleY = 1f) },
                color = textColor,
                style = LocalTypography.current.labelLarge
            )
        }
        // small triangular tail under the badge's end edge
        Canvas(modifier = Modifier.width(12.dp).height(10.dp).align(Alignment.End)) {
            val path = Path().apply {
                // The triangle has its right angle at the top-right, so it hangs straight down
                // from the badge's end edge and slopes back toward the start.
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width, size.height)
                close()
            }
            drawPath(path, color = tailColor)
        }
    }
}

// Lays out the text as a paragraph without ellipsis and without placeholders
internal fun createStyledParagraph(
    text: String,
    style: TextStyle,
    constraints: Long,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
    maxLines: Int = Int.MAX_VALUE
) = n3.b_2(
    v3.d_2(style, fontFamilyResolver, density, text, spanStyles, emptyList()),
    maxLines,
    false,
    constraints)

/**
 * The rect uses left, top, right and bottom. For example, offset (10, 20) with size (30, 40) gives
 * Rect(10, 20, 40, 60).
 */
fun fromOffsetAndSize(offset: Offset, size: Size) = Rect(
        offset.x,
        offset.y,
        offset.x + size.width,
        offset.y + size.height
)

// Keeps awaiting main-pass pointer events until one passes the checks below, then returns its first change
suspend fun l0_2.awaitMainSuccess(): a3.r_2 {
    // The loop has no exit other than the return below, or an exception thrown by the awaiting
    // call.
    while (true) {
        val event = a(a3.k_2.Main)
        // An event is accepted only if it has a bit of 0x42 set in c and every change in it passes
        // all three checks. Otherwise the function waits for the next event.
        if ((event.c and 0x42) != 0 && event.a.all { change -> !change.b() && !change.h && change.d }) {
            // Only the first change is returned, even when the accepted event holds several.
            return event.a[0]
        }
    }
}

fun createLazyItem(
    measureScope: f0_2,
    index: Int,
    constraints: Long,
    itemProvider: b0_2,
    visualOffset: Long,
    orientation: x0.e1_2,
    horizontalAlignment: h2.c_2,
    verticalAlignment: h2.d_2,
    layoutDirection: z3.k_2,
    reverseLayout: Boolean,
    pageSize: Int,
): e1.l_2 {
    // The item key comes from the provider for the same index that is measured on the next line.
    val key = itemProvider.c(index)
    // The cast requires measureScope to actually be a g0_2; any other implementation throws
    // ClassCastException.
    val placeables = (measureScope as g0_2).a(index, constraints)
    return e1.l_2(index, pageSize, placeables, visualOffset, key, orientation, horizontalAlignment, verticalAlignment, layoutDirection, reverseLayout)
}

fun createGroupViewHolder(group: ViewGroup): g1_2 {
    return g1_2(group, 0)
}

fun Intent.attachUrisToShareIntent(uris: ArrayList<Uri>) {
    // The existing text and HTML extras are carried into the first clip item, so receivers that
    // read only the clip still get them.
    val shareTitle = getCharSequenceExtra(Intent.EXTRA_TEXT)
    val shareHtmlString = getStringExtra(Intent.EXTRA_HTML_TEXT)

    // The clip's single MIME type is the intent's type. uris must be non-empty, otherwise uris[0]
    // throws.
    val data = ClipData(
            null /* label */,
            arrayOf(type),
            ClipData.Item(shareTitle, shareHtmlString, null /* intent */, uris[0]))

    // Index 0 is already in the first item, so a single-URI list adds nothing here.
    for (index in 1 until uris.size) {
        data.addItem(ClipData.Item(uris[index]))
    }

    // Setting clipData together with the read-grant flag lets the receiving app read every URI in
    // the clip, not just the first.
    clipData = data
    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}

fun Float.createDimension(): r1_2 = r1_2(this)

/**
 * use closes the value returned by i9.a_2 after the block reads it, even if reading throws. The
 * read result must be a String, or the cast throws.
 */
suspend fun useClosing(
    scope: cc.r_2 = cc.q_2.b,
    block: cc.j_2 = cc.l_2(i9.i_2(scope, null)),
): String = i9.a_2(scope, block).use { it.b.a() as String }

internal fun InetAddress.toHostAddress(): ib.f_2 {
    // Only IPv4 and IPv6 addresses are mapped; any other InetAddress subclass makes error throw
    // IllegalStateException.
    val hostAddress = when (this) {
        is Inet4Address -> ib.h_2(address)
        is Inet6Address -> ib.j_2(address, null)
        else -> error("unrecognized InetAddress $this")
    }
    // hostName can trigger a reverse name lookup when the address was created without a host name.
    return ib.f_2(hostName, hostAddress)
}
