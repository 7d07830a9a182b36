/*
 * Maps a Message to and from a JSON object of nineteen keys, some named differently from the
 * properties: publishTimestamp and expireTimestamp feed publishedTime and expiresTime. fromJson
 * reads keys in any order into locals, skips unknown ones and tracks in mask0 which optional keys
 * appeared. The keys id, publishTimestamp and expireTimestamp are required, and their presence is
 * checked only after the object ends. The object is then built through a reflected constructor
 * cached in constructorRef, and toJson writes every property back under the same JSON names, so
 * its output can be read again by fromJson.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class MessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message>() {
    /**
     * The position of each name is its branch number in fromJson, so adding or reordering names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "publishTimestamp", "expireTimestamp",
        "title", "description", "headerImageUrl", "thumbnailImageUrl", "savingsLabel", "messageType", "barcode",
        "messageActions", "finePrint", "messageId", "linkType", "linkId", "couponId", "venueId", "experienceId",
        "experienceTitle")

    /**
     * All adapters are fetched from moshi when this adapter is built, so a Moshi that cannot
     * supply one of these types fails here rather than on the first parse.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by both timestamp keys.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "publishedTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableMessageTypeAdapter: JsonAdapter<MessageType?> = moshi.adapter(MessageType::class.java,
        emptySet(), "messageType")

    private val nullableBarcodeAdapter: JsonAdapter<Barcode?> = moshi.adapter(Barcode::class.java, emptySet(),
        "barcode")

    private val nullableListOfMessageActionAdapter: JsonAdapter<List<MessageAction>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MessageAction::class.java),
        emptySet(), "messageActions")

    /**
     * Looked up on the first fromJson call and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<Message>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Message").append(')')
    }

    override fun fromJson(reader: JsonReader): Message {
        // Locals start as null even for required properties, so that a missing key can be detected
        // after the loop.
        var id: String? = null
        var publishedTime: Date? = null
        var expiresTime: Date? = null
        var title: String? = null
        var description: String? = null
        var headerImageUrl: String? = null
        var thumbnailImageUrl: String? = null
        var savingsLabel: String? = null
        var messageType: MessageType? = null
        var barcode: Barcode? = null
        var messageActions: List<MessageAction>? = null
        var finePrint: String? = null
        var messageId: String? = null
        var linkType: String? = null
        var linkId: String? = null
        var couponId: String? = null
        var venueId: String? = null
        var experienceId: String? = null
        var experienceTitle: String? = null
        // Bits 3 to 18 match option indexes 3 to 18. For example, title (index 3) ANDs with
        // 0xfffffff7, which clears bit 3, so -1 becomes -9. Indexes 0 to 2 are the required keys
        // and never clear a bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails at once, while a missing key is only
                    // detected after endObject.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // The error names both the property and its JSON key, which differ here.
                    publishedTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedTime",
                        "publishTimestamp", reader)
                }
                2 -> {
                    expiresTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresTime",
                        "expireTimestamp", reader)
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // For optional keys, an explicit JSON null still clears the bit, so the
                    // property becomes null instead of taking its default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    headerImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    thumbnailImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    savingsLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    messageType = nullableMessageTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    barcode = nullableBarcodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // A repeated key overwrites the earlier value and clears the same bit again,
                    // so the last occurrence wins.
                    messageActions = nullableListOfMessageActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    finePrint = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    messageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    linkType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    linkId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    couponId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    venueId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    experienceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    experienceTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        // Construction waits until the whole object is read, because keys may arrive in any order.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        var localConstructor: Constructor<Message>? = this.constructorRef
        // The signature is the nineteen properties in declaration order, then the Int mask and the
        // defaults marker. It must change whenever Message's constructor parameters change, or
        // getDeclaredConstructor throws NoSuchMethodException.
        if (localConstructor == null) {
            localConstructor = Message::class.java.getDeclaredConstructor(String::class.java, Date::class.java,
                Date::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, MessageType::class.java, Barcode::class.java, List::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            // A race on the first call only repeats the lookup, and every thread ends up with an
            // equivalent constructor.
            this.constructorRef = localConstructor
        }
        // The required checks run in argument order, so when several required keys are missing,
        // only the first one in the order id, publishedTime, expiresTime is reported. The trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            publishedTime ?: throw Util.missingProperty("publishedTime", "publishTimestamp", reader),
            expiresTime ?: throw Util.missingProperty("expiresTime", "expireTimestamp", reader),
            title,
            description,
            headerImageUrl,
            thumbnailImageUrl,
            savingsLabel,
            messageType,
            barcode,
            messageActions,
            finePrint,
            messageId,
            linkType,
            linkId,
            couponId,
            venueId,
            experienceId,
            experienceTitle,
            mask0,
            null
        )
    }

    /**
     * Writes keys in the same order as options, with the timestamps under their JSON names, so the
     * result reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value: Message?) {
        // A null Message is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("publishTimestamp")
        // The same dateAdapter writes both timestamps, so their JSON format is whatever that
        // adapter produces.
        dateAdapter.toJson(writer, value.publishedTime)
        writer.name("expireTimestamp")
        dateAdapter.toJson(writer, value.expiresTime)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("headerImageUrl")
        nullableStringAdapter.toJson(writer, value.headerImageUrl)
        writer.name("thumbnailImageUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailImageUrl)
        writer.name("savingsLabel")
        nullableStringAdapter.toJson(writer, value.savingsLabel)
        writer.name("messageType")
        nullableMessageTypeAdapter.toJson(writer, value.messageType)
        writer.name("barcode")
        nullableBarcodeAdapter.toJson(writer, value.barcode)
        writer.name("messageActions")
        nullableListOfMessageActionAdapter.toJson(writer, value.messageActions)
        writer.name("finePrint")
        nullableStringAdapter.toJson(writer, value.finePrint)
        writer.name("messageId")
        nullableStringAdapter.toJson(writer, value.messageId)
        writer.name("linkType")
        nullableStringAdapter.toJson(writer, value.linkType)
        writer.name("linkId")
        // Here linkId is a String, unlike the Int linkId in MessageAction.
        nullableStringAdapter.toJson(writer, value.linkId)
        writer.name("couponId")
        nullableStringAdapter.toJson(writer, value.couponId)
        writer.name("venueId")
        nullableStringAdapter.toJson(writer, value.venueId)
        writer.name("experienceId")
        nullableStringAdapter.toJson(writer, value.experienceId)
        writer.name("experienceTitle")
        nullableStringAdapter.toJson(writer, value.experienceTitle)
        writer.endObject()
    }
}
