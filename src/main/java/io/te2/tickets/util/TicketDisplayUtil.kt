/*
 * Styles ticket views and builds their detail rows from a Te2Ticket. setTicketStyle picks a
 * TicketViewUIConfig from the ticket type and loads the product's "icon" image through Glide, with
 * the type icon as the fallback. It also sets the container shape and tint, and colours and
 * prefixes the title for expired tickets. getDetailItems collects label and value pairs in a fixed
 * order, skipping empty fields. Dates arrive as "yyyy-MM-dd HH:mm:ss" strings and are reformatted
 * with locale-best patterns; strings that fail to parse are shown as received.
 */
package io.te2.tickets.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.renvodex.te2.core.glide.GlideApp
import com.renvodex.te2.core.tickets.entity.Te2Ticket
import com.renvodex.te2.core.tickets.entity.Te2ValidityWindow
import com.renvodex.te2.core.util.TE2ImageService
import io.te2.tickets.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object TicketDisplayUtil {
    private const val TAG = "TicketDisplayUtil"

    /**
     * Skeletons for DateFormat.getBestDateTimePattern, so the default locale decides field order;
     * this one adds the time of day and is used only for events.
     */
    private const val DATE_TIME_FORMAT = "EEE',' MMM d yyyy HH:mm:ss"
    private const val DATE_FORMAT = "EEE',' MMM d yyyy"
    /**
     * Incoming date strings must follow this pattern to be reformatted.
     */
    private const val SOURCE_DATA_LOCAL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * One detail row: a label from string resources and the value shown beside it.
     */
    data class DetailItem(val label: String, val displayValue: String)

    /**
     * Icon and colour stay 0 until getTicketUIConfig sets them; every branch there also replaces
     * the CODE_128 default barcode type with ITF.
     */
    class TicketViewUIConfig() {
        @DrawableRes var ticketIcon: Int = 0
        @ColorRes var ticketColor: Int = 0
        @DrawableRes var ticketSmallShape: Int = R.drawable.ticket_small_asset
        @DrawableRes var ticketLargeShape: Int = R.drawable.ticket_large_asset
        var ticketBarcodeType: BarcodeFormat = BarcodeFormat.CODE_128
    }

    /**
     * Uppercasing with Locale.ROOT lets "pass" match "PASS" under any default locale. An empty or
     * unknown type takes the else branch with colorTicketOther, and only PASS uses pass_rectangle
     * for both sizes.
     */
    private fun getTicketUIConfig(ticketType: String): TicketViewUIConfig {
        val returnValue = TicketViewUIConfig()
        when (ticketType.uppercase(Locale.ROOT)) {
            "ADMISSION" -> {
                returnValue.ticketIcon = R.drawable.ic_balloon
                returnValue.ticketColor = R.color.colorTicketAdmission
                returnValue.ticketSmallShape = R.drawable.ticket_small_asset
                returnValue.ticketLargeShape = R.drawable.ticket_large_asset
                returnValue.ticketBarcodeType = BarcodeFormat.ITF
            }
            "QUEUEING" -> {
                returnValue.ticketIcon = R.drawable.ic_loqueue_24
                returnValue.ticketColor = R.color.colorTicketQueueing
                returnValue.ticketSmallShape = R.drawable.ticket_small_asset
                returnValue.ticketLargeShape = R.drawable.ticket_large_asset
                returnValue.ticketBarcodeType = BarcodeFormat.ITF
            }
            "PASS" -> {
                returnValue.ticketIcon = R.drawable.ic_balloon
                returnValue.ticketColor = R.color.colorTicketSeason
                returnValue.ticketSmallShape = R.drawable.pass_rectangle
                returnValue.ticketLargeShape = R.drawable.pass_rectangle
                returnValue.ticketBarcodeType = BarcodeFormat.ITF
            }
            else -> {
                returnValue.ticketIcon = R.drawable.ic_balloon
                returnValue.ticketColor = R.color.colorTicketOther
                returnValue.ticketSmallShape = R.drawable.ticket_small_asset
                returnValue.ticketLargeShape = R.drawable.ticket_large_asset
                returnValue.ticketBarcodeType = BarcodeFormat.ITF
            }
        }
        return returnValue
    }

    private fun getTicketIcon( ticket: Te2Ticket): String {
        var ticketIconImage: TE2ImageService.Image? = null
        // When several images have the key "icon", the last one wins because each match overwrites
        // the previous; with none, null is passed to fetchImageUrl.
        ticket.productDetails?.images?.let {
            for (image in it) {
                if (image.key == "icon") {
                    ticketIconImage = TE2ImageService.Image(image.src, image.width, image.height)
                }
            }
        }
        return TE2ImageService.fetchImageUrl(ticketIconImage)
    }

    @Suppress("IMPLICIT_NOTHING_AS_TYPE_PARAMETER", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER")
    fun setTicketStyle(context: Context, ticket: Te2Ticket, container: View, imageView: ImageView, isLarge: Boolean, titleTextView: TextView) {
        // A missing type becomes the empty string, which getTicketUIConfig maps to its default
        // branch.
        val ticketType = if (ticket.productDetails?.ticketType != null) {
            ticket.productDetails?.ticketType!!
        } else {
            ""
        }
        val config = getTicketUIConfig(ticketType)
        val vector = ContextCompat.getDrawable(context, config.ticketIcon)
        // mutate() gives this drawable its own state, so tinting it does not alter other users of
        // the same resource; it is shown only if the Glide load fails.
        val drawable = vector?.mutate()

        val fontColor = getTextColorInt(context, ticket)
        val ticketIcon = getTicketIcon(ticket)

        // The filter tints whatever Glide shows, the loaded icon or the fallback, in the title's
        // font colour.
        imageView.setColorFilter(fontColor)
        GlideApp.with(context)
                .load(ticketIcon)
                .error(drawable)
                .into(imageView)

        val ticketColor = ticket.productDetails?.content?.ticketColor
        if (isLarge) {
            container.background = ContextCompat.getDrawable(context, config.ticketLargeShape)
            // The parsed value is discarded; a null or blank colour is not parsed, as the type
            // colour applies to it below.
            if (!ticketColor.isNullOrBlank()) {
                // parseColor throws IllegalArgumentException on an unparseable string, so a bad
                // colour stops here before any tint is applied.
                Color.parseColor(ticketColor)
            }
        } else {
            container.background = ContextCompat.getDrawable(context, config.ticketSmallShape)
        }
        // The tint is computed even for expired tickets, so the same parse runs before the expired
        // colour replaces it.
        var tintColor = ticketColorStringToColorInt(context, ticketColor, config)
        if (ticket.ticketState == "EXPIRED") {
            tintColor = ContextCompat.getColor(context, R.color.colorDarkHighlight)
        }

        titleTextView.setTextColor(fontColor)
        val displayName = ticket.productDetails?.displayName
        // An expired ticket gets the prefix only when it has a display name; otherwise the raw
        // name, possibly null, is shown.
        titleTextView.text = when {
            (ticket.ticketState == "EXPIRED" && displayName != null) -> context.getString(R.string.expired_ticket_prepend_text) + displayName
            else -> displayName
        }

        container.backgroundTintList = ColorStateList.valueOf(tintColor)
    }

    /**
     * Only the "EXPIRED" state uses textPrimary; any other state, including null, gets white.
     */
    fun getTextColorInt(context: Context, ticket: Te2Ticket): Int {
        val fontColor = when (ticket.ticketState) {
            "EXPIRED" -> ContextCompat.getColor(context, R.color.textPrimary)
            else -> ContextCompat.getColor(context, R.color.colorWhite)
        }
        return fontColor
    }

    /**
     * A null or blank string falls back to the type colour from the config; otherwise parseColor
     * must accept it, as with "#RRGGBB" or "#AARRGGBB", or it throws IllegalArgumentException.
     */
    private fun ticketColorStringToColorInt(context: Context, colorString: String?, ticketViewUIConfig: TicketViewUIConfig): Int {
        val colorInt: Int
        if (colorString != null && !colorString.isBlank()) {
            colorInt = Color.parseColor(colorString)
        } else {
            colorInt = ContextCompat.getColor(context, ticketViewUIConfig.ticketColor)
        }
        return colorInt
    }

    /**
     * Rows come in a fixed order: guest name, dates, instructions, terms, ticket ID, description,
     * purchase date, order ID, each left out when its value is missing or empty.
     */
    fun getDetailItems(context: Context, ticket: Te2Ticket, requirePhoto: Boolean): List<DetailItem> {
        val returnValue = ArrayList<DetailItem>()

        //add guest name if present
        val ticketholderName = ticket.ticketholderName
        // The guest name is left out whenever requirePhoto is true.
        if (ticketholderName != null && ticketholderName != "" && !requirePhoto) {
            val guestNameString = context.getString(R.string.guest_name)
            returnValue.add(DetailItem(guestNameString, ticketholderName))
        }

        val datesValid = ticket.validity?.let { getDatesValid(it) } ?: ""
        // Dates are shown only when datesFinalized is true; null counts as not finalized, and
        // isEvent picks the event or validity label.
        if (datesValid.isNotBlank() && ticket.validity?.datesFinalized == true) {
            if (ticket.validity?.isEvent == true) {
                val datesValidTitle = context.getString(R.string.dates_event)
                returnValue.add(DetailItem(datesValidTitle, datesValid))
            } else {
                val datesValidTitle = context.getString(R.string.dates_valid)
                returnValue.add(DetailItem(datesValidTitle, datesValid))
            }
        }

        ticket.productDetails?.content?.instructions
                ?.let { instructions ->
                    if (instructions.isNotEmpty()) {
                        val instructionsTitle = context.getString(R.string.ticket_instructions)
                        returnValue.add(DetailItem(instructionsTitle, instructions))
                    }
                }

        ticket.productDetails?.content?.terms
                ?.let { terms ->
                    if (terms.isNotEmpty()) {
                        val termsTitle = context.getString(R.string.ticket_terms)
                        returnValue.add(DetailItem(termsTitle, terms))
                    }
                }
        if (ticket.ticketId.isNotBlank()) {
            val idNumberTitle = context.getString(R.string.ticket_id_number)
            returnValue.add(DetailItem(idNumberTitle, ticket.ticketId))
        }

        ticket.productDetails?.content?.description
                ?.let { terms ->
                    if (!terms.isBlank()) {
                        val descriptionTitle = context.getString(R.string.description)
                        returnValue.add(DetailItem(descriptionTitle, terms))
                    }
                }
        val purchaseDate = getPurchaseDate(ticket.purchaseDate)
        if (purchaseDate.isNotBlank()) {
            val purchaseDateTitle = context.getString(R.string.purchase_date)
            returnValue.add(DetailItem(purchaseDateTitle, purchaseDate))
        }

        // The check and the shown value are both on the order ID.
        ticket.orderId.let {
            if (!it.isBlank()) {
                val purchaseDateTitle = context.getString(R.string.order_id_number)
                returnValue.add(DetailItem(purchaseDateTitle, ticket.orderId))
            }
        }

        return returnValue
    }

    private fun getDatesValid(dates: Te2ValidityWindow): String {
        // A null isEvent is treated as false, so those dates are shown without a time.
        val isEvent: Boolean = dates.isEvent ?: false
        val startDate: String = dates.startDateTime?.let { convertToDisplayFormat(it, isEvent) } ?: ""
        val endDate: String = dates.endDateTime?.let { convertToDisplayFormat(it, isEvent) } ?: ""

        val datesValid: String = when {
            // If either end is missing or blank, the result is empty and getDetailItems adds no
            // row. A non-event shows "start - end" unless both ends format alike, as two times on
            // one day do under the date-only pattern. Events always show just the start.
            startDate.isBlank() || endDate.isBlank() -> ""
            startDate != endDate && !isEvent -> "$startDate - $endDate"
            else -> startDate
        }

        return datesValid
    }

    private fun getPurchaseDate(date: String): String {
        var returnValue = ""
        // An empty string returns "" without parsing, so no purchase-date row is added.
        date.let { date ->
            if(date.isNotEmpty()) {
                returnValue = convertToDisplayFormat(date)
            }
        }
        return returnValue
    }

    private fun convertToDisplayFormat(date: String, isEvent: Boolean = false): String {
        var returnValue = date

        // New formatters are built on each call, so no formatter state is shared between calls.
        try {
            val input = SimpleDateFormat(SOURCE_DATA_LOCAL_DATE_FORMAT, Locale.getDefault()).parse(date)
            if (isEvent) {
                // Event dates keep the time of day; others are reduced to the date.
                returnValue = SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), DATE_TIME_FORMAT), Locale.getDefault()).format(input)
            } else {
                returnValue = SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), DATE_FORMAT), Locale.getDefault()).format(input)
            }
        } catch (e: ParseException) {
        }

        // On ParseException, the input string is returned as it came in.
        return returnValue
    }
}
