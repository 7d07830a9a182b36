/*
 * Fetches one venue's messages on a background coroutine and converts each API MessageInfo into a
 * domain Message. It stores the list as JSON in shared preferences and returns it through a Play
 * services Task. getMessagesListTask drives the work: translateMessageList runs translateMessage
 * on each item, and translateMessage in turn uses fetchOfferForType, getMessageType and
 * getImageUrl. An item whose timestamps fail to parse, whose type is unknown or whose translation
 * throws is dropped on its own, so it never fails the whole list.
 */
package com.renvodex.android.te2.messages.dataprovider

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.renvodex.android.te2.messages.commerce.model.OfferResponse
import com.renvodex.android.te2.messages.commerce.webservice.CommerceWebService
import com.renvodex.android.te2.messages.util.SharedPrefsUtils
import com.renvodex.te2.core.api.messages.AsyncMessagesWebService
import com.renvodex.te2.core.api.messages.model.MessageInfo
import com.renvodex.te2.core.api.messages.model.MessageLink
import com.renvodex.te2.core.model.Barcode
import com.renvodex.te2.core.model.Image
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageAction
import com.renvodex.te2.core.model.MessageType
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FetchMessagesAsync(private val context: Context,
                         private val messagesWebService: AsyncMessagesWebService,
                         private val commerceWebService: CommerceWebService,
                         private val venueId: String?) {

    // Gets translated messagesList, caches it in the preferences and returns it through the task
    fun getMessagesListTask(): Task<List<Message>> {
        val source: TaskCompletionSource<List<Message>> = TaskCompletionSource()
        // GlobalScope ties this coroutine to no caller lifecycle, so it runs to the end even if
        // the caller goes away. The task completes once, with either the list or the exception
        // thrown by the web call or the cache write.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val messagesResponse = messagesWebService.getMessages(venueId)
                var translatedMessages: List<Message>? = null
                // Convert from API transfer objects to app domain models
                messagesResponse?.let {
                    translatedMessages = translateMessageList(messagesResponse)
                    // MessagesDataProvider reads this same key, its request venue id plus
                    // MESSAGES_ID, from the same preferences file when a later fetch fails, so
                    // this write is what makes that offline fallback possible.
                    prefs.edit().putString(messagesId, Gson().toJson(translatedMessages)).apply()
                }
                // When the service returns null, nothing is cached and the task succeeds with a
                // null result rather than an empty list.
                source.setResult(translatedMessages)
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private fun translateMessageList(messagesResponse: List<MessageInfo>): List<Message> {
        // Convert from API transfer objects to app domain models
        val messages = Collections.synchronizedList(ArrayList<Message>())
        messagesResponse.forEach { buildMessage(it, messages) }
        return messages
    }

    private fun buildMessage(te2Message: MessageInfo, messages: MutableList<Message>) {
        val tempMessage = translateMessage(te2Message)
        // We might return a null message if we don't know what to do with it
        tempMessage?.let {
            messages.add(it)
        }
    }

    @Suppress("ComplexMethod")
    private fun translateMessage(messageResponse: MessageInfo): Message? {
        // Get our dates
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        try {
            simpleDateFormat.timeZone = TimeZone.getDefault()
            val startDate = simpleDateFormat.parse(messageResponse.publishTimestamp)
            if (startDate == null) {
                return null
            }
            simpleDateFormat.timeZone = TimeZone.getDefault()
            val endDate = simpleDateFormat.parse(messageResponse.expireTimestamp)
            if (endDate == null) {
                return null
            }

            // Offer
            val offer = fetchOfferForType(messageResponse)
            val offerBarcode = offer?.barcode
            val barcodeValue = offerBarcode?.data
            val barcodeFormat = offerBarcode?.format?.uppercase(Locale.getDefault())
            // A barcode is built only when the offer's barcode has both data and a format. The
            // format is upper-cased first, so "qr" becomes "QR", and it must then equal a
            // Barcode.Type constant name. Otherwise valueOf throws and the whole message is
            // dropped.
            val barcode = if (offerBarcode != null && barcodeValue != null && barcodeFormat != null) Barcode(
                    offerBarcode.label,
                    barcodeValue,
                    Barcode.Type.valueOf(barcodeFormat))
                  else null
            val offerId: String? = offer?.id ?: null
            val finePrint: String? = offer?.finePrint ?: null

            // A null type skips the let block below and falls through to return null.
            val type = getMessageType(messageResponse.type, messageResponse.links)
            val id = messageResponse.id
            type?.let {
                // The API's msgId is passed on as messageId, and subject becomes the title.
                val title = messageResponse.msgId
                val subject = messageResponse.subject
                val body = messageResponse.body
                val subTitle = messageResponse.subTitle

                val experienceId = messageResponse.experienceId
                val experienceTitle = messageResponse.experienceTitle

                // Map through link buttons for clickable action lists
                val messageActions = mutableListOf<MessageAction>()
                // Every link becomes an action, including "offer" and "poiDetail" links.
                for (link in messageResponse.links) {
                    messageActions.add(MessageAction(link.type, link.label, link.target, appNav = link.appNav))
                }
                // Header and thumbnail both get the same density-chosen URL.
                val headerImage = getImageUrl(messageResponse.images)
                val logoImage = getImageUrl(messageResponse.images)
                val venueId = messageResponse.venueId
                // Now let's send it back
                return Message(id = id,
                               publishedTime = startDate,
                               expiresTime = endDate,
                               title = subject,
                               description = body,
                               headerImageUrl = headerImage,
                               thumbnailImageUrl = logoImage,
                               savingsLabel = subTitle,
                               messageType = it,
                               barcode = barcode,
                               messageActions = messageActions,
                               finePrint = finePrint,
                               messageId = title,
                               venueId = venueId,
                               couponId = offerId,
                               experienceId = experienceId,
                               experienceTitle = experienceTitle)
            }
        } catch (e: Exception) {
            // Messages that fail to translate are skipped
        }
        return null
    }

    /**
     * Types 1 to 3 become POI when any link has type "poiDetail" and INFO otherwise. Types 4, 5
     * and 9 map directly. Any other value, for example 6, gives null, and the message is skipped.
     */
    private fun getMessageType(type: Int, links: List<MessageLink>?): MessageType? {
        return when (type) {
            1,
            2,
            3 -> if (links != null && linksContainPoi(links)) {
                MessageType.POI
            } else {
                MessageType.INFO
            }
            4 -> MessageType.COUPON
            5 -> MessageType.PRODUCT
            9 -> MessageType.RECOMMENDATION
            else -> null
        }
    }

    private fun fetchOfferForType(messageResponse: MessageInfo): OfferResponse? {
        var offer: OfferResponse? = null
        // Only the first "offer" link is used, and the loop breaks even if that fetch failed. A
        // failure is logged and leaves offer null, so the message is kept without barcode, coupon
        // id or fine print.
        if (messageResponse.links.isNotEmpty()) {
            for (link in messageResponse.links) {
                if (link.type == "offer") {
                    try {
                        offer = commerceWebService.fetchOfferByIdForVenue(messageResponse.venueId,
                                                                          link.target,
                                                                          HashMap())
                    } catch (t: Throwable) {
                        Log.e(TAG, "error:", t)
                    }
                    break
                }
            }
        }
        return offer
    }

    /**
     * Returns "" rather than null when no image has both a resolution and a src. When two images
     * share a resolution, the later one wins.
     */
    private fun getImageUrl(imageList: List<Image>): String? {
        // Make a list of our accepted densities in order
        val densities = LinkedList<String>()
        densities.add("MDPI")
        densities.add("HDPI")
        densities.add("XHDPI")
        densities.add("XXHDPI")
        densities.add("XXXHDPI")

        val densityMap = HashMap<String, String>()

        // Load up our map with any valid densities that we find
        for (image in imageList) {
            val resolution = image.resolution
            val src = image.src
            if (resolution != null && src != null) {
                densityMap[resolution] = src
            }
        }

        if (densityMap.isEmpty()) {
            return ""
        }

        // Get our current display density (as a String) -- MUST be in the list above so can get the index
        val displayDensity = getDensity()
        // getDensity only returns names in this list, so the index is always between 0 and 4.
        val indexOfDensity = densities.indexOf(displayDensity)

        // Try our density and higher ones first, then fall back to lower ones
        var url: String? = null
        // Example: on an XHDPI device (index 2) with HDPI and XXXHDPI images, the upward pass
        // checks XHDPI, XXHDPI and XXXHDPI and picks XXXHDPI. With only an MDPI image, the upward
        // pass finds nothing and the downward pass checks indices 2, 1 and 0 and finds MDPI.
        // Resolution keys outside the list, such as "LDPI", are never matched, and null is
        // returned.
        for (i in indexOfDensity until densities.size) {
            if (url == null) {
                if (densityMap.containsKey(densities[i])) {
                    url = densityMap[densities[i]]
                }
            }
        }
        if (url == null) {
            for (i in indexOfDensity downTo 0) {
                if (url == null) {
                    if (densityMap.containsKey(densities[i])) {
                        url = densityMap[densities[i]]
                    }
                }
            }
        }
        return url
    }

    private fun getDensity(): String {
        val resources = context.resources
        val density = resources.displayMetrics.density
        // The thresholds sit just above whole and half steps. For example, a density of 2.0 is not
        // above 2.01 but is above 1.51, so it gives XHDPI; 2.625 gives XXHDPI; and 3.5 gives
        // XXXHDPI.
        return if (density > 3.01) {
            "XXXHDPI"
        } else if (density > 2.01) {
            "XXHDPI"
        } else if (density > 1.51) {
            "XHDPI"
        } else if (density > 1.01) {
            "HDPI"
        } else {
            "MDPI"
        }
    }

    private fun linksContainPoi(links: List<MessageLink>): Boolean {
        return links.any { it.type == "poiDetail" }
    }

    /**
     * Fixed at construction. A null venueId is turned into the text "null", so the key becomes
     * "nullmessages", which matches the way MessagesDataProvider builds its read key.
     */
    private val messagesId = venueId + MESSAGES_ID
    /**
     * Opened lazily, so the file is first touched on the IO coroutine when the result is cached.
     * The name is built the same way as in MessagesDataProvider, so both classes use one
     * preferences file.
     */
    private val prefs: SharedPreferences by lazy {
        val sharedPrefsPath = SharedPrefsUtils::class.java.getPackage()?.name + ".preferences"
        context.getSharedPreferences(sharedPrefsPath, Context.MODE_PRIVATE)
    }

    companion object {
        const val TAG = "FetchMessagesTask"
        const val MESSAGES_ID = "messages"
    }
}
