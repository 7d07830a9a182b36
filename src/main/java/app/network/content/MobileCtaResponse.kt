/*
 * Turns one JSON call-to-action object into a MobileCtaResponse and then into content.MobileCta
 * through toMobileCta. The companion's serializer() hands kotlinx.serialization the
 * MobileCtaResponseSerializer object. Its deserialize reads the element as a JsonObject, requires
 * screenPlacement, gives the other fields defaults and decodes any link with MobileLinkSerializer.
 * Encoding is refused.
 */
package app.network.content

import content.Link
import content.MobileCta
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import links.MobileLink
import links.MobileLinkSerializer

/**
 * A call to action as the content service sends it (the chosen park's `mobile-cta` list, fetched by MobileCtaLoader and
 * mapped to content.MobileCta, which the home and More screens show): where it is placed, its order, link, texts, colours
 * and image.
 */
class MobileCtaResponse(
    val screenPlacement: String,
    val order: Int,
    val link: MobileLink?,
    val heading: String,
    val subheading: String,
    val textPosition: String,
    val textColor: String,
    val buttonColor: String,
    val image: String,
    val imageAltText: String,
) {
    /**
     * The link keeps its title, url and productId, with a null productId becoming "", and both
     * other Link arguments are null. A response without a link gives a null Link.
     */
    fun toMobileCta() = MobileCta(screenPlacement, order, link?.let { Link(it.title, it.url, null, it.productId ?: "", null) },
        heading, subheading, textPosition, textColor, buttonColor, image, imageAltText)

    companion object {
        fun serializer(): KSerializer<MobileCtaResponse> = MobileCtaResponseSerializer
    }
}

object MobileCtaResponseSerializer : KSerializer<MobileCtaResponse> {
    /**
     * The descriptor marks screenPlacement and order as required, but deserialize reads the JSON
     * tree directly, so only screenPlacement is enforced.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("MobileCtaResponse") {
        element<String>("screenPlacement")
        element<Int>("order")
        element("link", MobileLinkSerializer.descriptor, isOptional = true)
        for (name in listOf("heading", "subheading", "textPosition", "textColor", "buttonColor", "image", "imageAltText")) {
            element<String>(name, isOptional = true)
        }
    }

    override fun deserialize(decoder: Decoder): MobileCtaResponse {
        // Works only with a JSON decoder; any other Decoder fails this cast with
        // ClassCastException.
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        fun text(name: String) = json[name]?.jsonPrimitive?.contentOrNull ?: ""
        // The link is decoded with the default Json instance rather than with the caller's
        // configuration.
        val link = json["link"]?.let { Json.decodeFromJsonElement(MobileLinkSerializer, it) }
        // A missing screenPlacement throws NoSuchElementException. An order that is absent or not
        // an integer, such as 2.5, becomes 0.
        return MobileCtaResponse(json.getValue("screenPlacement").jsonPrimitive.content, json["order"]?.jsonPrimitive?.intOrNull ?: 0, link,
            text("heading"), text("subheading"), text("textPosition"), text("textColor"), text("buttonColor"), text("image"), text("imageAltText"))
    }

    override fun serialize(encoder: Encoder, value: MobileCtaResponse) = throw SerializationException("Only the content service sends calls to action")
}
