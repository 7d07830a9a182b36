/*
 * Groups unrelated helpers: a Compose ticket card that picks a date subtitle and one of two card
 * layouts, parameter-encoding and annotation-lookup extensions, the assembly of a
 * FormConfiguration from optional settings, reader-to-text utilities, and UTF-8 decoding of two-,
 * three- and four-byte sequences into chars. The UTF-8 decoders share the byte-class predicates at
 * the end and throw zzmm on malformed input. The remaining helpers are independent of one another.
 */
package app.poidetails

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.coroutine.UriFileCopier
import app.date.DateFormatter
import app.display.DisplaySettings
import app.formconfig.FormConfig
import app.formconfig.FormConfiguration
import app.formconfig.PageConfig
import app.formconfig.PromoCodeConfig
import app.formconfig.VisualFieldSettings
import app.mapper.TitledDetailCard
import app.pricing.PriceDescriptor
import app.screens.TermsAndConditionsScreen
import app.ticket.DailyTicket
import app.visual.ProductVisualSettings
import app.wallet.callbacks.ViewModelCallback
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.tac.TermsAndConditionsViewModel
import com.google.android.gms.internal.measurement.zzmm
import io.ktor.utils.io.tryCopyException
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter

@Composable
fun TicketItem(
    modifier: Modifier = Modifier,
    item: DailyTicket,
    subtitle: String? = null,
    tag: String? = null,
    onClick: () -> Unit,
) {
    // Stays empty when neither selectedDate nor expireDate matches the ISO-like pattern, so the
    // card shows a blank subtitle unless the caller passes one.
    var dateText = ""
    @StringRes val formatRes: Int = R.string.wallet_dailyTickets_selectedDate
    // selectedDate takes priority; expireDate is only tried when selectedDate fails validation,
    // and both are reformatted to M/d/yyyy.
    if (UriFileCopier.dateFormatter.isValid(item.selectedDate, "yyyy-M-d'T'HH:mm:ss")) {
        dateText = getFormattedString(
            formatRes,
            DateFormatter.convert(
                item.selectedDate,
                "M/d/yyyy",
                "yyyy-M-d'T'HH:mm:ss"
            ),
        )
    } else if (UriFileCopier.dateFormatter.isValid(item.expireDate, "yyyy-M-d'T'HH:mm:ss")) {
        val expiredFormatRes: Int = R.string.wallet_expires
        dateText = getFormattedString(
            expiredFormatRes,
            DateFormatter.convert(
                item.expireDate,
                "M/d/yyyy",
                "yyyy-M-d'T'HH:mm:ss"
            )
        )
    }

    // A caller-supplied subtitle always overrides the computed date text.
    val formattedDateText = subtitle ?: dateText
    // Only this category check chooses the haunt card; every other ticket falls through to
    // TitledDetailCard.
    if (j90.q_2.P(item.category, "AdmissionHaunt")) {
        HauntTicketCard(
            title = item.label,
            imageUrl = item.productValidity,
            subtitle = formattedDateText,
            onClick = onClick,
            modifier = modifier,
            tag = if (item.isRecentlyAdded) getStringRes(R.string.wallet_recentlyAdded_ticket_tag) else tag,
        )
    } else {
        TitledDetailCard(
            modifier = modifier,
            title = item.label,
            titlePadding = item.productValidity,
            subtitle = formattedDateText,
            onClick = onClick,
            tag = if (item.isRecentlyAdded) getStringRes(R.string.wallet_recentlyAdded_ticket_tag) else tag,
            hasTsaNotice = item.isWaterPark
        )
    }
}

/**
 * Declared Nothing, so it always throws; a failure while copying is swallowed so the original
 * exception is thrown instead.
 */
internal fun unwrapThrowable(e: Throwable): Nothing {
    // Prefer a copy of the exception carrying the original as cause; fall back to the original
    throw try {
        tryCopyException(e, e)
    } catch (_: Throwable) {
        null
    } ?: e
}

/**
 * Appends all the [values] to the builder.
 */
public fun v40.y_2.appendAllEncoded(values: v40.x_2) {
    // A name with no values still gets an entry with an empty list.
    for (name in values.names()) {
        val listValues = values.a(name) ?: emptyList()
        val encodedName = v40.a_2.f(name, false)
        c(encodedName, listValues.map { v40.a_2.f(it, true) })
    }
}

/**
 * Loops until read returns a negative count; a zero-length read just repeats. The reader is left
 * open.
 */
private fun copyReader(reader: Reader, writer: StringWriter) {
    val buffer = CharArray(DEFAULT_BUFFER_SIZE)
    var bytesRead = reader.read(buffer)
    while (bytesRead >= 0) {
        writer.write(buffer, 0, bytesRead)
        bytesRead = reader.read(buffer)
    }
}

internal fun toEncodedParameters(parameters: v40.y_2): v40.x_2 {
    val builder = o2_2.b()

    // The name and each value are passed to the same call with different flag and trailing
    // arguments.
    for (name in parameters.names()) {
        val values = parameters.a(name) ?: emptyList()
        builder.c(
            v40.a_2.e(name, 0, 0, false, 15),
            values.map { v40.a_2.e(it, 0, 0, true, 11) })
    }

    return builder.k()
}

internal fun m70.i_2.findByFqName(fqName: j80.c_2): m70.c_2? {
    // Linear scan that returns the first element whose a() equals fqName, or null when none does.
    for (annotation in this) {
        if (annotation.a() == fqName) return annotation
    }
    return null
}

internal fun m70.i_2.containsFqName(fqName: j80.c_2): Boolean {
    return f(fqName) != null
}

fun g90.e_2.describeIfAllowed(functionDescriptor: l70.x_2): String? {
    // Returns the description only when the check a returns false, otherwise null.
    return if (!a(functionDescriptor)) description else null
}

fun buildTransitionState(
    priceDescriptor: PriceDescriptor?,
    displaySettings: DisplaySettings?,
    productVisualSettings: ProductVisualSettings?,
    visualFieldSettings: VisualFieldSettings?
): FormConfiguration? {
    // Each config piece stays null when its source setting is null.
    val visualConfig = productVisualSettings?.promoCodeConfig?.let { PromoCodeConfig(it) }
    val displayConfig = productVisualSettings?.pageSettings?.let { settings ->
        PageConfig().also {
            it.identifier = settings.identifier
            it.pageId = settings.pageId
            it.promoFieldLabel = settings.promoFieldLabel
            it.ticketTypeFieldLabel = settings.ticketTypeFieldLabel
            it.showTicketTypePopup = settings.showTicketTypePopup
        }
    }
    val visualGlobals = productVisualSettings?.formSettings?.let {
        // A null singleShotPersistence is treated as false.
        val enablePersistence = it.singleShotPersistence ?: false
        FormConfig(
            it.identifier,
            it.formType,
            it.singleShotPermanentStorage,
            enablePersistence,
        )
    }
    val configuration = FormConfiguration(
        displayConfig,
        visualConfig,
        visualGlobals,
        visualFieldSettings,
        priceDescriptor,
        displaySettings?.allowedTransitionActionGuids
    )

    // The configuration is built regardless, but returned only if at least one piece is present;
    // an empty allowedTransitionActionGuids list alone does not count, though it is still passed
    // to the configuration.
    val hasContent = displayConfig != null ||
        visualConfig != null ||
        visualGlobals != null ||
        visualFieldSettings != null ||
        priceDescriptor != null ||
        (displaySettings?.allowedTransitionActionGuids?.isNotEmpty() == true)

    return configuration.takeIf { hasContent }
}

fun readAllLines(reader: BufferedReader): ArrayList<String> {
    val list = ArrayList<String>()
    // useLines closes the reader once all lines are collected.
    reader.useLines { lines -> lines.forEach { list.add(it) } }
    return list
}

/**
 * Unlike readAllLines, this leaves the reader open.
 */
internal fun Reader.readText(): String {
    val buffer = StringWriter()
    copyReader(this, buffer)
    return buffer.toString()
}

public fun Context.getResourcePackageName2(): String =
    try {
        // Falls back to the app's own packageName when this resource cannot be found.
        val resourceId = R.string.common_google_play_services_unknown_issue
        resources.getResourcePackageName(resourceId)
    } catch (e: Resources.NotFoundException) {
        packageName
    }

@Throws(zzmm::class)
internal fun decodeFourBytesUtf8ToChars(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, resultArr: CharArray, resultPos: Int) {
    // Besides checking continuation bytes, the shifted sum rejects lead and second-byte
    // combinations whose code point would fall outside U+10000..U+10FFFF.
    if (isInvalidContinuation(byte2) || (byte2 + 112 + (byte1.toInt() shl 28)) shr 30 != 0 || isInvalidContinuation(byte3) || isInvalidContinuation(byte4)) {
        throw zzmm("Protocol message had invalid UTF-8.")
    } else {
        // Example: F0 9F 98 80 gives 0x1F600; 0x1F600 ushr 10 = 0x7D, plus 55232 (0xD800 minus
        // 0x40, which absorbs the 0x10000 offset) gives 0xD83D.
        val codePoint = ((byte1.toInt() and 7) shl 18) or ((byte2.toInt() and 63) shl 12) or ((byte3.toInt() and 63) shl 6) or (byte4.toInt() and 63)
        // Split the supplementary code point into a high and a low surrogate
        resultArr[resultPos] = ((codePoint ushr 10) + 55232).toChar()
        // For 0x1F600 the low ten bits are 0x200, plus 56320 gives 0xDE00. resultArr needs room at
        // resultPos + 1.
        resultArr[resultPos + 1] = ((codePoint and 1023) + 56320).toChar()
    }
}

@Throws(zzmm::class)
internal fun decodeThreeBytesUtf8ToChars(byte1: Byte, byte2: Byte, byte3: Byte, resultArr: CharArray, resultPos: Int) {
    // Lead 0xE0 (-32) needs a second byte of at least 0xA0 (-96) to reject overlong forms; lead
    // 0xED (-19) needs one below 0xA0 to reject surrogate code points.
    if (isInvalidContinuation(byte2) || byte1.toInt() == -32 && byte2 < -96 || byte1.toInt() == -19 && byte2 >= -96 || isInvalidContinuation(byte3)) {
        throw zzmm("Protocol message had invalid UTF-8.")
    }
    // Example: E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
    resultArr[resultPos] = (((byte1.toInt() and 15) shl 12) or ((byte2.toInt() and 63) shl 6) or (byte3.toInt() and 63)).toChar()
}

@Throws(zzmm::class)
internal fun decodeTwoBytesUtf8ToChars(byte1: Byte, byte2: Byte, resultArr: CharArray, resultPos: Int) {
    // Leads below 0xC2 (-62) would only encode values under 0x80, so they are rejected.
    if (byte1 < -62 || isInvalidContinuation(byte2)) {
        throw zzmm("Protocol message had invalid UTF-8.")
    }
    // Example: C3 A9 gives (3 shl 6) | 0x29 = 0xE9.
    resultArr[resultPos] = (((byte1.toInt() and 0x1f) shl 6) or (byte2.toInt() and 0x3f)).toChar()
}

fun isOneByte(b: Byte): Boolean {
    // True for 0..127, the single-byte ASCII range.
    return b >= 0
}

// Continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
fun isInvalidContinuation(b: Byte): Boolean {
    return b > -65
}

fun isNotTrailingByte(b: Byte): Boolean {
    // Same test as isInvalidContinuation.
    return b > -65
}
