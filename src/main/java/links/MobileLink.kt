/*
 * Reads and writes MobileLink as a JSON object by hand: decoding takes the object's primitives by
 * name, and encoding writes only the fields that are set. Both directions cast to the
 * JSON-specific encoder and decoder, so any other format fails with a ClassCastException.
 */
package links

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** One link of a mobile link list as the content service sends it. */
class MobileLink(val id: String, val title: String, val url: String, val icon: String?, val type: String?, val productId: String? = null)

object MobileLinkSerializer : KSerializer<MobileLink> {
    /**
     * The three nullable fields are marked optional, matching serialize, which omits them when
     * null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("MobileLink") {
        element<String>("id")
        element<String>("title")
        element<String>("url")
        element<String?>("icon", isOptional = true)
        element<String?>("type", isOptional = true)
        element<String?>("productId", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): MobileLink {
        // An element that is not a JSON object makes jsonObject throw IllegalArgumentException.
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        fun text(name: String) = json[name]?.jsonPrimitive?.contentOrNull
        // id, title and url must be present and non-null: a missing key or JSON null fails the !!
        // with a NullPointerException. Extra keys are ignored.
        return MobileLink(text("id")!!, text("title")!!, text("url")!!, text("icon"), text("type"), text("productId"))
    }

    override fun serialize(encoder: Encoder, value: MobileLink) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            put("id", value.id)
            put("title", value.title)
            put("url", value.url)
            value.icon?.let { put("icon", it) }
            value.type?.let { put("type", it) }
            value.productId?.let { put("productId", it) }
        })
    }
}
